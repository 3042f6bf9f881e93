/*
 * Merges several product-detail flows into one. It emits a list in array order each time any
 * source emits, but only after every source has emitted once.
 */
package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ProductDetailsCombineFlow(
    private val flowArray: Array<Flow<ProductDetails?>>
) : Flow<List<ProductDetails?>> {
    override suspend fun collect(collector: FlowCollector<List<ProductDetails?>>) {
        combine(*flowArray) {
            it.toList()
        }.collect(collector)
    }

}
