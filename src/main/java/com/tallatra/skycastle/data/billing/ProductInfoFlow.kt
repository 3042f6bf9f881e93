/*
 * Turns each list from the wrapped flow into display records and passes one list downstream for
 * each input list.
 */
package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ProductInfoFlow(
    private val flow: Flow<List<ProductDetails?>>
) : Flow<List<ProductInfo>> {
    override suspend fun collect(collector: FlowCollector<List<ProductInfo>>) {
        flow.collect(object :FlowCollector<List<ProductDetails?>>{
            override suspend fun emit(value: List<ProductDetails?>) {
                // Null entries are dropped, so the output can be shorter than the input. Products
                // without one-time offer details, such as subscriptions, get an empty price.
                val list = value.filterNotNull().map {
                    ProductInfo(
                        id = it.productId,
                        name = it.name,
                        price = it.oneTimePurchaseOfferDetails?.formattedPrice.orEmpty(),
                        description = it.description
                    )
                }
                collector.emit(list)
            }

        })
    }

}
