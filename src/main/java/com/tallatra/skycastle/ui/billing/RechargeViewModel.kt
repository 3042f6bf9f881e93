/*
 * Feeds the recharge screen from the injected billing repository: billing state, messages, the
 * product list, the selected product index and a text log of consumed purchases. Repository flows
 * are turned into LiveData, while the init block collects consumed product IDs and appends each
 * product's formatted price to the balance text. Purchases run in viewModelScope with the caller's
 * activity, and the repository's lifecycle observer is passed through for the host to register.
 */
package com.tallatra.skycastle.ui.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.tallatra.skycastle.data.billing.BillingDataSource
import com.tallatra.skycastle.data.billing.BillingRepository
import com.tallatra.skycastle.data.billing.ProductInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@HiltViewModel
class RechargeViewModel @Inject constructor(
    private val purchaseRepository: BillingRepository
) : ViewModel() {

    /**
     * Only the billingState field of each emission is kept.
     */
    val billingState: LiveData<BillingDataSource.BillingState> =
        purchaseRepository.billingFlowInfo.map { it.billingState }.asLiveData()
    val messages: LiveData<String?> = purchaseRepository.messages.asLiveData()

    init {
        // Consume products are succeed
        viewModelScope.launch {
            // 监听已经消费成功的产品
            // Listen for successfully consumed products
            purchaseRepository.consumeProductFlow().collect { it ->
                it.forEach { id ->
                    // 更新对应的产品信息

                    // 尝试更新余额
                    // Update the corresponding product information
                    val product = purchaseRepository.getProduct(id)
                    // IDs the repository cannot resolve add nothing.
                    product?.let {
                        // Each consumed product adds one line: starting from "", a product priced
                        // "$0.99" gives "$0.99\n", and a second such product gives
                        // "$0.99\n$0.99\n".
                        _balance.value = "${_balance.value}${product.oneTimePurchaseOfferDetails?.formattedPrice}\n"
                    }
                }
            }
        }
    }

    private val _balance = MutableLiveData<String>("")
    val balance: LiveData<String> = _balance

    /**
     * Starts at 0, so the first product counts as selected until updateCheckProduct is called; the
     * index is stored without range checks.
     */
    private val _checkProductIndex = MutableLiveData<Int>(0)
    val checkProductIndex: LiveData<Int> = _checkProductIndex

    // Dynamic update product information
    fun getProducts() = purchaseRepository.productsFlow().asLiveData()

    // Select products
    fun updateCheckProduct(index: Int) {
        _checkProductIndex.value = index
    }

    fun pay(activity: FragmentActivity, product: ProductInfo) {
        viewModelScope.launch {
            // The launch belongs to viewModelScope, so it is cancelled when the ViewModel is
            // cleared.
            purchaseRepository.buyProduct(activity, product.id)
        }
    }

    fun getBillingLifecycleObserver(): LifecycleObserver =
        purchaseRepository.getBillingLifecycleObserver()

}
