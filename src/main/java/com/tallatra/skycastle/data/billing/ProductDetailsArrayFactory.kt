/*
 * Creates an all-null ProductDetails array with one slot for each flow in the given array.
 */
package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.flow.Flow

/**
 * 用於初始化 [ProductDetails] 物件陣列
 * */
internal class ProductDetailsArrayFactory(
    private val flowArray: Array<Flow<Any?>>
) : () -> Array<ProductDetails?> {
    override fun invoke(): Array<ProductDetails?> {
        return arrayOfNulls(flowArray.size)
    }
}
