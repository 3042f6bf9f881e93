/*
 * Runs in-app purchases between the Play billing data source and the game server. buyProduct
 * checks that billing is ready, creates a server order and opens the billing flow. orderComplete
 * then verifies the returned purchase, checks and consumes it, closes the order on the server and
 * polls its status. Results go out through callbacks and shared flows. The product ids live in
 * companion state set by setPaymentIds, and every order shares the polling counters.
 */
package com.tallatra.skycastle.data.billing

import android.app.Activity
import androidx.lifecycle.LifecycleObserver
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.dallafen.track.utilities.applicationScope
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.libcore.utilities.Utils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.api.AppHttpException
import com.tallatra.skycastle.api.SkyCastleService
import com.tallatra.skycastle.api.UserDefinitionException
import com.tallatra.skycastle.utilities.Logger
import com.tallatra.skycastle.utilities.SingleEvent
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

const val REPEATED_SUBMIT = 96000
const val NOT_FOUNT_RECHARGE_ORDER = 96001
const val RECHARGE_ORDER_INFO_ERROR = 96002
const val RECHARGE_ORDER_STATUS_ERROR = 96003
const val AUTH_DATA_SUBMIT_ERROR = 96004
const val PRODUCT_ID_IS_BLANK = 96005
const val NOT_FOUNT_VC_COUNT = 96006
const val ORDER_CODE_IS_BLANK = 96007
const val USER_CODE_IS_BLANK = 96008
const val GET_VERIFY_RECHARGE_ORDER_ERROR = 96009
const val VERIFY_RECHARGE_ORDER_ERROR = 96010
const val VERIFY_RECHARGE_ORDER_PARAM_ERROR = 96011
private const val ORDER_RECONNECT_TIMER_START_MILLISECONDS = 1000L
private const val ORDER_RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 2000L
private const val STATUS_SUCCESS = 6

@Singleton
class BillingRepository @Inject constructor(
    internal val skyCastleService: SkyCastleService,
    internal val billingDataSource: BillingDataSource
) {
    /**
     * setPaymentIds replaces INAPP_PRODUCT_IDS for the whole process, while the two subscription
     * ids are fixed and buyProduct swaps each one for the other.
     */
    companion object {
        val TAG = BillingRepository::class.simpleName
        const val PRODUCT_INFINITE_GAS_MONTHLY = "infinite_gas_monthly"
        const val PRODUCT_INFINITE_GAS_YEARLY = "infinite_gas_yearly"
        var INAPP_PRODUCT_IDS = emptyArray<String>()
        val SUBSCRIPTION_IDS = arrayOf(PRODUCT_INFINITE_GAS_MONTHLY, PRODUCT_INFINITE_GAS_YEARLY)
        val AUTO_CONSUME_PRODUCT_IDS = INAPP_PRODUCT_IDS
    }

    /**
     * Every order shares this polling state because the repository is a singleton. The count
     * returns to 0 when a poll ends. The delay doubles up to 2000 ms and is never set back, so
     * only the first poll of the repository's life waits 1000 ms.
     */
    private var retryLoopCount = 0
    private var retryDelayMilliseconds = 1_000L
    /**
     * Holds the newest server order code for each product id, and each successful createOrder
     * overwrites it.
     */
    internal val productOrderMap = mutableMapOf<String, Long>()

    @Deprecated(message = "no use")
    private val gameMessages = MutableSharedFlow<String>()
    /**
     * Carries the pending notice from orderComplete. It has no replay, so a notice sent while
     * nothing collects is lost.
     */
    private val messageFlow = MutableSharedFlow<String>()

    val billingFlowInfo: MutableStateFlow<BillingDataSource.BillingInfo> = billingDataSource.billingFlowInfo

    /**
     * buyProduct emits code 1 with a message here when billing is not ready or the order fails; a
     * launched flow emits nothing here.
     */
    val billingResult = MutableSharedFlow<SingleEvent<BillingRespondResult>>()

    // Maps billing response codes to message string resources
    internal val billStateMapping: Map<Int, Int> by lazy(BillStateMapping)

    val billingFlowInProcess = billingDataSource.getBillingFlowInProcess()

    init {
        Utils.getApp().applicationScope.launch {
            billingDataSource.billingFlowInfo.collect(BillingInfoCollector(this@BillingRepository))
        }
    }

    /*define payment list*/
    fun setPaymentIds(ids: Array<String>) {
        // Call this before debugConsumePremium, which reads the first id. It registers flows for
        // the new ids and then queries the product list again.
        INAPP_PRODUCT_IDS = ids
        billingDataSource.initializeFlows(INAPP_PRODUCT_IDS.toList(), ids.toList())
        billingDataSource.queryProductList()
    }

    /**
     * Suspends until the data source's flow for the id emits. It gives null when there is no flow
     * or when the first value is null.
     */
    suspend fun getProduct(productId: String): ProductDetails? =
        billingDataSource.getProduct(productId)?.firstOrNull()

    fun consumeProductFlow(): SharedFlow<List<String>> =
        billingDataSource.getConsumedPurchases()

    /*has pay*/
    fun isPurchased(product: String) = billingDataSource.isPurchased(product)

    fun canPurchase(product: String) = billingDataSource.canPurchase(product)

    /**
     * Takes the flows that exist at call time, so flows added later by queryProductDetailById only
     * appear on the next call.
     */
    fun productsFlow(): Flow<List<ProductInfo>> {
        val flows = billingDataSource.productDetailsFlow.toList().toTypedArray<Flow<ProductDetails?>>()
        return ProductInfoFlow(ProductDetailsCombineFlow(flows))
    }

    /*create order and purchase product*/
    suspend fun buyProduct(
        activity: Activity, productId: String
    ) {
        // Each subscription maps to the other one, which launchBillingFlow gets as a third
        // argument. In-app products get null and the two-argument call.
        val updateToProductId: String? = when (productId) {
            PRODUCT_INFINITE_GAS_MONTHLY -> PRODUCT_INFINITE_GAS_YEARLY
            PRODUCT_INFINITE_GAS_YEARLY -> PRODUCT_INFINITE_GAS_MONTHLY
            else -> null
        }

        if(!billingDataSource.billingIsReady()) {
            val message = StringUtils.getString(R.string.billing_not_enable)
            billingResult.emit(SingleEvent(BillingRespondResult(productId, 1, message)))
            return
        }

        // The server order must exist before the purchase screen opens. On failure, billingResult
        // gets the exception message or the generic billing error string.
        val createOrderResult = createOrder(productId)
        if (createOrderResult.isSuccess) {
            if (updateToProductId == null) {
                billingDataSource.launchBillingFlow(
                    activity, productId
                )
            } else {
                billingDataSource.launchBillingFlow(
                    activity, productId, updateToProductId
                )
            }
        } else {
            val message = createOrderResult.exceptionOrNull()?.message
            billingResult.emit(
                SingleEvent(
                    BillingRespondResult(
                        productId,
                        1,
                        message ?: StringUtils.getString(R.string.billing_error)
                    )
                )
            )
        }
    }

    /**
     * The empty-list shortcut only applies when a callback is given. Without one,
     * refreshInAppPurchases runs even when billing is not ready.
     */
    suspend fun refreshPurchases(onComplete: ((List<Purchase>) -> Unit)? = null) {
        if (!billingDataSource.billingIsReady() && onComplete != null) {
            onComplete.invoke(emptyList())
            return
        }
        billingDataSource.refreshInAppPurchases(onComplete)
    }

    fun getBillingLifecycleObserver(): LifecycleObserver = billingDataSource

    @Deprecated(message = "no Use")
    val messages: Flow<String>
        get() = gameMessages

    fun getMessage(): Flow<String> = messageFlow

    suspend fun sendMessage(stringId: Int) {
        gameMessages.emit(StringUtils.getString(stringId))
    }

    /**
     * Needs at least one id from setPaymentIds, because the index throws inside the coroutine when
     * the array is empty.
     */
    fun debugConsumePremium() {
        CoroutineScope(Dispatchers.Main).launch {
            billingDataSource.consumeInappPurchase(INAPP_PRODUCT_IDS[0])
        }
    }

    internal fun getPurchaseProductId(purchase: Purchase, default: String = ""): String {
        purchase.products.forEach { product ->
            return product
        }
        return default
    }

    /**
     * The steps run in order and any failure ends the chain: verify, permission check, consume,
     * server complete, poll. Failures in verify, consume or complete post to gameMessages and call
     * onError. A failed permission check sends the pending notice and ends the billing process
     * without calling either callback.
     */
    suspend fun orderComplete(
        orderId: String, purchase: Purchase,
        onError: suspend (error: Throwable?) -> Unit = { error ->
            printLog("order ${purchase.orderId} fail: ${error?.message}")
        },
        onComplete: suspend () -> Unit = {
            printLog("order ${purchase.orderId} complete")
        }
    ) {
        val productId = getPurchaseProductId(purchase)
        val pendingTips = pendingTips(orderId)

        // Prices are looked up only when orderId is empty. With an orderId, the currency and price
        // are sent as empty strings.
        val price = if (orderId.isEmpty()) getProduct(productId) else null
        val priceCurrency =
            price?.oneTimePurchaseOfferDetails?.priceCurrencyCode
        // Keeps only the digits, so "$4.99" becomes "499".
        val priceFormatVal = price?.oneTimePurchaseOfferDetails?.formattedPrice?.filter { it.isDigit() }
        val orderToken = purchase.orderId
        val purchaseToken = purchase.purchaseToken
        val result = skyCastleService.orderVerify(
            orderId, orderToken, productId, purchaseToken, priceCurrency ?: "", priceFormatVal ?: ""
        )
        // A server error equal to REPEATED_SUBMIT (96000) lets the order go on. Any other failure
        // stops here, including one that is not an AppHttpException.
        if (result.isFailure && (result.exceptionOrNull() as? AppHttpException)?.code != 96000) {
            val failure = result.exceptionOrNull()
            gameMessages.emit(failure?.message ?: "")
            onError(failure)
            return
        }

        // 先检查是否具有权限
        if(billingDataSource.canConsumePurchase(purchase).isFailure) {
            // For an empty orderId this notice is empty text, and the purchase is left unconsumed.
            messageFlow.emit(pendingTips)
            billingDataSource.completeBillingProcess()
            return
        }

        val consumeResult = billingDataSource.consumePurchase(purchase)
        if (consumeResult.isFailure) {
            gameMessages.emit(consumeResult.exceptionOrNull()?.message ?: "")
            onError(consumeResult.exceptionOrNull())
            return
        }

        // Uses the Play order id from the purchase, not the orderId argument.
        val orderCompleteResult = skyCastleService.orderComplete(orderToken)
        if (orderCompleteResult.isFailure) {
            gameMessages.emit(orderCompleteResult.exceptionOrNull()?.message ?: "")
            onError(orderCompleteResult.exceptionOrNull())
            return
        }

        val orderCode = orderCompleteResult.getOrNull()?.orderCode
        // When the order code is null the method ends without calling either callback.
        if (orderCode != null) retryGetOrderStatus(orderCode.toString(), onComplete, onError)
    }

    private fun pendingTips(orderId: String) =
        if (orderId.isEmpty()) "" else StringUtils.getString(R.string.payment_rechargeing)


    internal fun printLog(msg: String?) {
        Logger.d(TAG + "," + "============== $msg =====================")
    }


    /**
     * Each call waits, queries the status and calls itself again when the order is not done.
     * Success needs a successful query with status 6. On a fresh repository the waits are 1000 ms
     * and then 2000 ms four times, across five queries. A sixth call then finds the count at 5,
     * resets it and calls onError.
     */
    private suspend fun retryGetOrderStatus(
        orderId: String, onSuccess: suspend () -> Unit,
        onError: suspend (error: Throwable?) -> Unit
    ) {
        printLog("CHECK order")
        if (retryLoopCount >= 5) {
            retryLoopCount = 0
            printLog("get order state fail")
            onError(RuntimeException(StringUtils.getString(R.string.billing_error)))
            return
        }
        delay(retryDelayMilliseconds)
        retryDelayMilliseconds = minOf(retryDelayMilliseconds * 2, 2_000L)
        val result = skyCastleService.orderStatus(orderId)
        if (result.isSuccess && result.getOrNull()?.status == 6) {
            retryLoopCount = 0
            printLog("CHECK order success")
            onSuccess()
            return
        }
        retryLoopCount++
        retryGetOrderStatus(orderId, onSuccess, onError)
    }

    /**
     * A UserDefinitionException from the query becomes a failure, while other exceptions
     * propagate. Because fold is inline, the return in onSuccess leaves createOrder with a
     * not-found failure when there are no details.
     */
    private suspend fun createOrder(productId: String): Result<OrderInfo> =
        try {
            Result.success(getProduct(productId) ?: queryProductDetailById(productId))
        } catch (e: UserDefinitionException) {
            Result.failure(e)
        }.fold(
            onSuccess = { productDetails ->
                if (productDetails == null) return Result.failure(RuntimeException(StringUtils.getString(R.string.billing_product_not_found)))
                val result = skyCastleService.orderCreate(
                    productDetails.productId,
                    productDetails.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                    productDetails.oneTimePurchaseOfferDetails?.formattedPrice?.filter { it.isDigit() } ?: "",
                )
                if (result.isSuccess) {
                    productOrderMap[productId] = result.getOrThrow().orderCode
                }
                result
            },
            onFailure = {
                Result.failure(it)
            },
        )

    /**
     * Queries the product as an in-app type. On OK it registers a flow for the first entry and
     * queries the list again, so that getProduct can find the product later, and it returns an
     * empty list as null. Other response codes throw with the mapped string, or with the debug
     * message when no string is mapped.
     */
    private suspend fun queryProductDetailById(productId: String): ProductDetails? {
        val result = billingDataSource.queryProductDetailAsync(
            productId, BillingClient.ProductType.INAPP
        )
        with(result) {
            return when (billingResult.responseCode) {
                BillingClient.BillingResponseCode.OK -> {
                    if (productDetailsList.isNullOrEmpty()) null else {
                        val productDetails = productDetailsList!![0]
                        billingDataSource.singleProductUpdateFlows(productDetails.productId)
                        billingDataSource.queryProductList()
                        productDetails
                    }
                }

                else -> {
                    val messageId = billStateMapping[billingResult.responseCode]
                    val message = if (messageId == null) billingResult.debugMessage else StringUtils.getString(messageId) ?: billingResult.debugMessage
                    throw UserDefinitionException(msg = message)
                }
            }
        }
    }
}
