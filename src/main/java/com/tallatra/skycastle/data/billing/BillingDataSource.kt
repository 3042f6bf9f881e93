package com.tallatra.skycastle.data.billing

import android.app.Activity
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.data.user.UserRepository
import java.util.LinkedList
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 15L * 60L * 1000L // 15 minutes
private const val PRODUCT_DETAILS_REQUERY_TIME = 4L * 60L * 60L * 1000L // 4 hours

/**
 * BillingDataSource wraps the Play [BillingClient]. It connects to the billing service, queries
 * product details and purchases, consumes purchases and launches the BillingFlow.
 */
class BillingDataSource private constructor(
    application: Application,
    defaultScope: CoroutineScope,
    localInAppProductIds: Array<String>? = BillingRepository.INAPP_PRODUCT_IDS,
    localSubscriptionProductIds: Array<String>?,
    autoConsumeProductIds: Array<String>? = localInAppProductIds
) : DefaultLifecycleObserver, PurchasesUpdatedListener,
    BillingClientStateListener {

    companion object {
        internal const val TAG = "BillingDataSource"

        private val handler = Handler(Looper.getMainLooper())

        @Volatile
        private var sInstance: BillingDataSource? = null

        @JvmStatic
        fun getInstance(
            application: Application,
            defaultScope: CoroutineScope,
            localInAppProductIds: Array<String>? = BillingRepository.INAPP_PRODUCT_IDS,
            localSubscriptionProductIds: Array<String>? = arrayOf(),
            autoConsumeProductIds: Array<String>? = null,
        ): BillingDataSource {
            return sInstance ?: synchronized(this) {
                sInstance ?: BillingDataSource(
                    application,
                    defaultScope,
                    localInAppProductIds,
                    localSubscriptionProductIds,
                    autoConsumeProductIds
                ).also { sInstance = it }
            }
        }

    }

    private val defaultScope = defaultScope
    private var reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS
    private var productDetailsResponseTime = -PRODUCT_DETAILS_REQUERY_TIME

    private val productStateMap = HashMap<String, MutableStateFlow<ProductState>>()
    private val productDetailsMap = HashMap<String, MutableStateFlow<ProductDetails?>>()
    private val purchaseConsumptionInProcess = HashSet<Purchase>()

    private val newPurchaseFlow = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
    private val purchaseConsumedFlow = MutableSharedFlow<List<String>>()
    private val billingFlowInProcess = MutableStateFlow(false)

    val productDetailsFlow = mutableListOf<MutableStateFlow<ProductDetails?>>()
    val billingFlowInfo =
        MutableStateFlow(BillingInfo(productId = "", billingState = BillingState.NORMAL))

    enum class ProductState {
        PRODUCT_STATE_UNPURCHASED,
        PRODUCT_STATE_PENDING,
        PRODUCT_STATE_PURCHASED,
        PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
    }

    enum class BillingState {
        NORMAL, PENDING, SUCCESS, CANCEL, ERROR,
    }

    data class BillingInfo(
        val productId: String?,
        val billingState: BillingState,
        val purchases: List<Purchase>? = null,
        val message: String? = "",
        val billingResponseCode: Int? = null,
    )

    private var localInAppProductIds: List<String>?
    private var localSubscriptionProductIds: List<String>?

    // Products that are consumed automatically
    @Deprecated(message = "unUse")
    private val localAutoConsumeProductIds: MutableSet<String>
    private val billingClient: BillingClient

    init {

        this.localInAppProductIds = when (localInAppProductIds) {
            null -> mutableListOf()
            else -> listOf(*localInAppProductIds)
        }
        this.localSubscriptionProductIds = when (localSubscriptionProductIds) {
            null -> mutableListOf()
            else -> listOf(*localSubscriptionProductIds)
        }
        this.localAutoConsumeProductIds = HashSet<String>()

        autoConsumeProductIds?.let {
            localAutoConsumeProductIds.addAll(listOf(*autoConsumeProductIds))
        }
        billingClient =
            BillingClient.newBuilder(application).setListener(this).enablePendingPurchases()
                .build()
        billingClient.startConnection(this)
    }

    /**
     * Connecting to GPlay.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        Log.d(TAG, "onBillingSetupFinished: $responseCode $debugMessage")
        if (responseCode == BillingClient.BillingResponseCode.OK) {
            // The billing client is ready. You can now query product details.
            reconnectMilliseconds = RECONNECT_TIMER_START_MILLISECONDS

            defaultScope.launch {
                queryProductDetailsAsync()
                refreshPurchases()
            }
        } else {
            retryBillingServiceConnectionWithExponentialBackoff()
        }
    }

    /**
     * Retry the billing service connection with exponential backoff, up to 15 minutes.
     *
     * The wait time is doubled for each try, so the app does not queue up many repeated
     * requests to connect to the billing client.
     */
    override fun onBillingServiceDisconnected() {
        retryBillingServiceConnectionWithExponentialBackoff()
    }

    private fun retryBillingServiceConnectionWithExponentialBackoff() {

        handler.postDelayed(
            {
                billingClient.startConnection(this)
            },
            reconnectMilliseconds
        )
        reconnectMilliseconds =
            min(reconnectMilliseconds * 2, RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
    }

    /**
     * Create all the flows for all the SKUs.
     * All SKU state will default to unpurchased,
     * All SKUDetails will default to null, indicating that they haven't been loaded from the server
     */
    private fun addProductFlows(productList: List<String>?) {
        for (product in productList!!) {
            val productState = MutableStateFlow(ProductState.PRODUCT_STATE_UNPURCHASED)
            val details = MutableStateFlow<ProductDetails?>(null)

            // Requery product details when the details flow gets subscribers and they are stale
            details.subscriptionCount.map { count -> count > 0 }
                .distinctUntilChanged()
                .onEach { hasSubscribers ->
                    if (hasSubscribers && SystemClock.elapsedRealtime() - productDetailsResponseTime > PRODUCT_DETAILS_REQUERY_TIME) {
                        productDetailsResponseTime = SystemClock.elapsedRealtime()
                        Log.v(TAG, "Products not fresh, requerying")
                        queryProductDetailsAsync()
                    }
                }
                .launchIn(defaultScope)
            productStateMap[product] = productState
            productDetailsMap[product] = details
        }
        productDetailsFlow.clear()
        productDetailsFlow.addAll(productDetailsMap.map { it.value })
    }

    @Deprecated(message = "unUse")
    private fun initializeFlows() {
        addProductFlows(localInAppProductIds)
        addProductFlows(localSubscriptionProductIds)
    }

    fun initializeFlows(localInAppProductIds: List<String>?, localSubscriptionProductIds: List<String>?) {
        this.localInAppProductIds = localInAppProductIds
        this.localSubscriptionProductIds = localSubscriptionProductIds
        // Only the in-app product flows are created here
        addProductFlows(localInAppProductIds)
    }

    fun singleProductUpdateFlows(productId: String) {
        val productIds: List<String> = mutableListOf(productId).apply {
            localInAppProductIds?.let { addAll(it) }
        }

        localInAppProductIds = productIds
        localSubscriptionProductIds = productIds

        addProductFlows(productIds)

        addProductFlows(localSubscriptionProductIds)
    }

    /**
     * Returns whether or not the user has purchased a SKU. It does this by returning
     * a [Flow<Boolean>] that tracks the SKUState and
     * maps it to true if the state is PURCHASED_AND_ACKNOWLEDGED,
     * and maps it to false otherwise.
     */
    fun isPurchased(product: String): Flow<Boolean> {
        return productStateMap[product]!!.map { productState ->
            productState == ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED
        }
    }

    /**
     * Returns whether or not the user can purchase a SKU. It does this by returning a
     * [Flow<Boolean>] that tracks the SKUState and SKUDetails
     * and maps it to true if SKUDetails is not null and SKUState is UNPURCHASED,
     * and maps it to false if the state is PENDING, PURCHASED, or PURCHASED_ACKNOWLEDGED.
     *
     * This Flow can be used to know if something is loading, out of stock, or purchasable.
     */
    fun canPurchase(product: String): Flow<Boolean> {
        val detailsFlow =
            productDetailsMap[product]!!
        val productStateFlow =
            productStateMap[product]!!
        return productStateFlow.combine(detailsFlow) { productState, productDetails ->
            productState == ProductState.PRODUCT_STATE_UNPURCHASED && productDetails != null
        }
    }

    /**
     * queryProductDetailsAsync is referred to as a "Secondary Destination" in the Billing Flow
     * The Product Details Request spans from when you call queryProductDetailsAsync, to when
     * we are told about the price and content to put in front of your user.
     *
     * This is used to populate your UI with all the updated state.
     *
     * @param billingResult the result of [queryProductDetailsAsync]
     */
    private fun onProductDetailsResponse(
        billingResult: BillingResult,
        productDetailsList: List<ProductDetails>?,
    ) {

        val responseCode = billingResult.responseCode
        val debugMessage = billingResult.debugMessage

        when (responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
                if (productDetailsList == null || productDetailsList.isEmpty()) {
                    Log.e(
                        TAG,
                        "onProductDetailsResponse: " +
                            "Found null or empty ProductDetails. " +
                            "Check to see if the ProductIds you requested are correctly " +
                            "published in the Google Play Console."
                    )
                } else {
                    for (productDetails in productDetailsList) {
                        val productId = productDetails.productId

                        val productDetailsFlow = productDetailsMap[productId]
                        if (productDetailsFlow != null) {
                            productDetailsFlow.tryEmit(productDetails)
                        } else {
                            Log.e(TAG, "Unknown product: $productId")
                        }
                    }
                }
            }

            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED,
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
            -> {
                Log.wtf(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.ERROR,
            -> {
                Log.e(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
            }
            // These response codes are not expected.
            else -> Log.wtf(TAG, "onProductDetailsResponse: $responseCode $debugMessage")
        }

        if (responseCode == BillingClient.BillingResponseCode.OK) {
            productDetailsResponseTime = SystemClock.elapsedRealtime()
        } else {
            productDetailsResponseTime = -PRODUCT_DETAILS_REQUERY_TIME
        }
    }

    private suspend fun queryProductDetailsAsync() {
        if (!localInAppProductIds.isNullOrEmpty()) {
            queryProductDetailsAsync(localInAppProductIds, BillingClient.ProductType.INAPP)
        }
        if (!localSubscriptionProductIds.isNullOrEmpty()) {
            queryProductDetailsAsync(localSubscriptionProductIds, BillingClient.ProductType.SUBS)
        }
    }

    /**
     * [queryProductDetailsAsync] has three components.  To get the item's product details,
     * you'll need to pass in a List of productIds (the IDs from the Google Play Developer Console).
     * Find the ProductType (INAPP or SUBS) that corresponds to the productId.
     * And then call queryDetailsAsync.
     *
     * Since both inapp and subscriptions should be queried here, this helper function calls
     * queryProductDetailsAsync with the given productType.
     *
     */
    private suspend fun queryProductDetailsAsync(
        productIds: List<String>?,
        @BillingClient.ProductType
        productType: String,
    ) {
        // Creates a QueryProductDetailsParams instance with the given product list.
        if (!productIds.isNullOrEmpty()) {
            val params =
                QueryProductDetailsParams.newBuilder()
                    .setProductList(
                        productIds.map { product ->
                            QueryProductDetailsParams.Product.newBuilder().setProductId(product)
                                .setProductType(productType).build()
                        }
                    ).build()

            val productDetailsResult = withContext(Dispatchers.IO) {
                billingClient.queryProductDetails(params)
            }
            onProductDetailsResponse(
                productDetailsResult.billingResult,
                productDetailsResult.productDetailsList
            )
        }
    }

    suspend fun queryProductDetailAsync(
        productId: String,
        @BillingClient.ProductType productType: String,
    ): ProductDetailsResult {
        // Creates a QueryProductDetailsParams instance with the given product list.
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(productId).map { product ->

                    QueryProductDetailsParams.Product.newBuilder().setProductId(product)
                        .setProductType(productType).build()
                }
            ).build()

        return withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params)
        }
    }

    fun queryProductList() {
        defaultScope.launch {
            queryProductDetailsAsync()
            refreshPurchases()
        }
    }

    /**
     * Refreshes the in-app and subscription purchases. Called when the billing setup
     * finishes, from [queryProductList] and from [onResume].
     */
    private suspend fun refreshPurchases() {
        Log.d(TAG, "Refreshing purchases.")
        refreshInAppPurchases()
        refreshTypePurchases(BillingClient.ProductType.SUBS, localSubscriptionProductIds)
        Log.d(TAG, "Refreshing purchases finished.")
    }

    /**
     * Calls the billing client functions to query inapp purchase info for
     * all known SKUs.
     */
    suspend fun refreshInAppPurchases(onComplete: ((List<Purchase>) -> Unit)? = null) {
        refreshTypePurchases(BillingClient.ProductType.INAPP, localInAppProductIds, onComplete)
    }

    /**
     * Queries the purchases of [productType]. Acknowledged purchases are consumed,
     * the remaining ones are passed to [onComplete] or published through [billingFlowInfo].
     */
    private suspend fun refreshTypePurchases(
        @BillingClient.ProductType productType: String,
        productIds: List<String>?,
        onComplete: ((List<Purchase>) -> Unit)? = null
    ) {

        val purchasesResult =
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            )

        val billingResult = purchasesResult.billingResult
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchasesList = purchasesResult.purchasesList
            val consumablePurchaseList = purchasesList.filter { !it.isAcknowledged }
            purchasesList.filter { it.isAcknowledged }.forEach {
                consumePurchase(it)
            }
            Log.d(TAG, "purchases size is ${consumablePurchaseList.size}")
            onComplete?.invoke(consumablePurchaseList) ?: run {
                if (consumablePurchaseList.isNotEmpty() && UserRepository.isLoggedIn()) {
                    billingFlowInfo.emit(
                        billingFlowInfo.value.copy(
                            billingState = BillingState.NORMAL,
                            purchases = consumablePurchaseList
                        )
                    )
                }
            }
        } else {
            Log.e(TAG, "Problem getting purchases: " + billingResult.debugMessage)
            onComplete?.invoke(emptyList())
        }
    }

    private suspend fun getPurchases(
        products: Array<out String>,
        productType: String
    ): List<Purchase> {
        val purchasesResult =
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(productType).build()
            )

        val billingResult = purchasesResult.billingResult

        val filteredPurchases = LinkedList<Purchase>()

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val purchasesList = purchasesResult.purchasesList

            purchasesList.forEach { purchase ->

                products.forEach { product ->

                    purchase.products.forEach { purchaseProduct ->

                        if (purchaseProduct == product) {
                            filteredPurchases.add(purchase)
                        }
                    }
                }
            }
        } else {
            Log.e(TAG, "Problem getting purchases: " + billingResult.debugMessage)
        }

        return filteredPurchases
    }

    fun billingIsReady(): Boolean = billingClient.isReady

    fun getProduct(productId: String): Flow<ProductDetails?>? {
        return productDetailsMap[productId]
    }

    /**
     * Queries the inapp purchases and consumes the first purchase that contains [product].
     */
    suspend fun consumeInappPurchase(product: String) {
        // Query Google Play Billing for inapp purchases.
        // Although we are only going to deal with one purchase, we still need to know which one
        // we need to match.
        val purchasesResult =
            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
        val billingResult = purchasesResult.billingResult
        val purchasesList = purchasesResult.purchasesList

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchasesList) {

                // If the purchase contains this particular product
                if (purchase.products.contains(product)) {
                    consumePurchase(purchase)
                    return
                }
            }
        } else {
            Log.e(TAG, "Problem getting purchases: " + billingResult.debugMessage)
        }
        Log.e(TAG, "Unable to consume SKU: $product Product not found.")
    }

    /**
     * Updates the state flows of the products in [purchase] from its purchase state.
     */
    private fun setProductStateFromPurchase(purchase: Purchase) {
        purchase.products.forEach { product ->
            val productStateFlow =
                productStateMap[product]
            if (productStateFlow == null) {
                Log.e(
                    TAG,
                    "Unknown SKU $product. Check to make sure SKU matches SKUS " +
                        "in the Play developer console."
                )
                return@forEach
            }
            when (purchase.purchaseState) {
                Purchase.PurchaseState.PURCHASED -> {
                    if (purchase.isAcknowledged) {
                        productStateFlow.tryEmit(ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)
                    } else {
                        productStateFlow.tryEmit(ProductState.PRODUCT_STATE_PURCHASED)
                    }
                }
                Purchase.PurchaseState.PENDING ->
                    productStateFlow.tryEmit(ProductState.PRODUCT_STATE_PENDING)

                Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                    productStateFlow.tryEmit(ProductState.PRODUCT_STATE_UNPURCHASED)
                }
                else ->
                    Log.e(TAG, "Purchase in unknown state: " + purchase.purchaseState)
            }
        }
    }

    /**
     * Updates the product states from [purchases]. Purchased items with auto consumable
     * products are consumed. Products in [productsToUpdate] that are not part of any purchase
     * are set to unpurchased.
     */
    private fun processPurchaseList(purchases: List<Purchase>?, productsToUpdate: List<String>?) {
        val updatedProducts = HashSet<String>()
        if (purchases != null) {
            for (purchase in purchases) {
                for (product in purchase.products) {
                    if (productStateMap[product] == null) {
                        Log.e(
                            TAG,
                            "Unknown SKU $product. Check to make sure SKU matches SKUS in the Play developer console."
                        )
                        continue
                    }
                    updatedProducts.add(product)
                }
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (!isSignatureValid(purchase)) {
                        Log.e(TAG, "Invalid signature. Check to make sure your public key is correct.")
                        continue
                    }
                    setProductStateFromPurchase(purchase)
                    var isConsumable = false
                    defaultScope.launch {
                        for (product in purchase.products) {
                            if (localAutoConsumeProductIds.contains(product)) {
                                isConsumable = true
                            }
                        }
                        if (isConsumable) {
                            consumePurchase(purchase)
                            newPurchaseFlow.emit(purchase.products)
                        }
                    }
                } else {
                    setProductStateFromPurchase(purchase)
                }
            }
        } else {
            Log.d(TAG, "Empty purchase list.")
        }
        if (productsToUpdate != null) {
            for (product in productsToUpdate) {
                if (!updatedProducts.contains(product)) {
                    setProductState(product, ProductState.PRODUCT_STATE_UNPURCHASED)
                }
            }
        }
    }

    fun canConsumePurchase(purchase: Purchase): Result<Unit> {
        return when (purchase.purchaseState) {
            Purchase.PurchaseState.PURCHASED ->
                Result.success(Unit)

            else -> Result.failure(Throwable(getPurchaseStateString(purchase.purchaseState)))
        }
    }

    /**
     * Consumes [purchase], which lets Play know to let the user buy the item again.
     * On success the products of the purchase are set to unpurchased.
     *
     * CAREFUL: Consumption is final.
     *
     * @param purchase a newly purchased SKU.
     * @return the result of the consumption.
     */
    suspend fun consumePurchase(purchase: Purchase): Result<Unit> {
        // weak check to make sure we're not already consuming the purchaseToken
        if (!purchaseConsumptionInProcess.contains(purchase)) {
            purchaseConsumptionInProcess.add(purchase)
        } else {
            return Result.failure(RuntimeException("already consuming"))
        }
        val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
        val result = billingClient.consumePurchase(consumeParams)
        purchaseConsumptionInProcess.remove(purchase)

        when (result.billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d(TAG, "Consumption successful. Emitting product.")
                defaultScope.launch {
                    purchaseConsumedFlow.emit(purchase.products)
                }

                purchase.products.forEach { product ->
                    setProductState(product, ProductState.PRODUCT_STATE_UNPURCHASED)
                }
                return Result.success(Unit)
            }

            else -> {
                val errorMessage =
                    result.billingResult.debugMessage + " " + getPurchaseStateString(purchase.purchaseState)

                Log.e(
                    TAG,
                    errorMessage
                )

                return Result.failure(RuntimeException(errorMessage))
            }
        }
    }

    private fun getPurchaseStateString(
        @Purchase.PurchaseState purchaseState: Int,
    ): String = when (purchaseState) {
        Purchase.PurchaseState.PURCHASED -> {
            "PurchaseState.PURCHASED"
        }

        Purchase.PurchaseState.PENDING -> {
            "PurchaseState.PENDING"
        }

        Purchase.PurchaseState.UNSPECIFIED_STATE -> "PurchaseState.UNSPECIFIED_STATE"
        else -> {
            "Purchase in unknown state: $purchaseState"
        }
    }

    private fun setProductState(product: String, newProductState: ProductState) {
        val stateFlow =
            productStateMap[product]
        if (stateFlow != null) {
            stateFlow.tryEmit(newProductState)
        } else {
            Log.e(
                TAG,
                "Unknown SKU $product. Check to make sure SKU matches SKUS in the Play developer console."
            )

            return
        }
    }

    fun getNewPurchases(): SharedFlow<List<String>> = newPurchaseFlow.asSharedFlow()

    fun getConsumedPurchases(): SharedFlow<List<String>> = purchaseConsumedFlow.asSharedFlow()

    /**
     * Launch the billing flow. This will launch an external Activity for a result, so it requires
     * an Activity reference. For subscriptions, it supports upgrading from one SKU type to another
     * by passing in SKUs to be upgraded.
     *
     * @param activity active activity to launch our billing flow from
     * @param product SKU (product ID) to be purchased
     */
    fun launchBillingFlow(activity: Activity?, product: String, vararg upgradeProductsVarargs: String) {
        val productDetails = productDetailsMap[product]?.value
        if (productDetails == null) {
            // 商品未加载，依然设置部分错误信息到流，或者直接记录日志
            billingFlowInfo.tryEmit(
                billingFlowInfo.value.copy(
                    productId = product,
                    billingState = BillingState.ERROR,
                    message = "not find product info"
                )
            )
            Log.e(TAG, "ProductDetails not found for: $product")
            return
        }


        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(productDetails)
                    .build()
            )

        val billingFlowParamsBuilder =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)

        val upgradeProducts = upgradeProductsVarargs.copyOf()
        // Have to launch coroutine in order to get existing purchases.
        defaultScope.launch {
            val upgradePurchases = getPurchases(products = upgradeProducts, BillingClient.ProductType.SUBS)
            when (upgradePurchases.size) {
                0 -> {
                    // There are no subscriptions to upgrade
                }

                1 -> {
                    // Only allow upgrades/downgrades for one subscription,
                    // Though android allows multiple SKUs to be upgraded,
                    // we are only allowing single SKU upgrade/downgrades.
                    billingFlowParamsBuilder
                        .setSubscriptionUpdateParams(
                            BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                                .setOldPurchaseToken(upgradePurchases[0].purchaseToken)
                                .build()
                        )
                }

                else -> {
                    Log.e(
                        TAG, "${upgradePurchases.size} subscriptions subscribed to. Upgrade not possible."
                    )
                }
            }
            val billingResult =
                billingClient.launchBillingFlow(
                    activity!!,
                    billingFlowParamsBuilder.build()
                )
            val responseCode =
                billingResult.responseCode

            // Handle the result.
            when (responseCode) {
                BillingClient.BillingResponseCode.OK ->
                    billingFlowInProcess.emit(true).also {
                        billingFlowInfo.emit(
                            billingFlowInfo.value.copy(
                                productId = product,
                                billingState = BillingState.PENDING
                            )
                        )
                    }
                // The billing flow is in process, and you will receive a result within
                // onPurchasesUpdated.

                else ->
                    billingFlowInfo.emit(
                        billingFlowInfo.value.copy(
                            productId = product,
                            billingState = BillingState.ERROR,
                            message = billingResult.debugMessage
                        )
                    ).also {
                        Log.e(TAG, "Billing failed: + " + billingResult.debugMessage)
                    }
            }
        }
    }

    suspend fun completeBillingProcess() {
        billingFlowInProcess.emit(false)
    }

    fun getBillingFlowInProcess(): Flow<Boolean> {
        return billingFlowInProcess
    }

    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        var billingState = BillingState.ERROR
        var message = "BillingResult ${billingResult.responseCode} ${billingResult.debugMessage}"
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.apply { billingState = BillingState.SUCCESS } ?: run {
                    Log.d(TAG, "Null Purchase List Returned from OK response!")
                }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase")
                billingState = BillingState.CANCEL
                message = StringUtils.getString(R.string.billing_cancel)
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item")
            }
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> {
                Log.e(
                    TAG,
                    "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                )
            }
            else -> {
                Log.d(TAG, "$message")
                // Handle any other error responses.
            }
        }
        defaultScope.launch {
            billingFlowInfo.emit(
                billingFlowInfo.value.copy(
                    billingState = billingState,
                    purchases = purchases,
                    message = message,
                    billingResponseCode = billingResult.responseCode
                )
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // this avoids an extra purchase refresh while a billing flow is in process
        if (!billingFlowInProcess.value && billingIsReady()) {
            defaultScope.launch {
                refreshPurchases()
            }
        }
    }

    // Signature verification is not performed locally.
    private fun isSignatureValid(purchase: Purchase): Boolean {
        return true
    }
}
