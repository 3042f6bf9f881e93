/*
 * Carries the order code and the status that come back when the server creates an order.
 */
package com.tallatra.skycastle.data.billing

data class OrderInfo(
    val orderCode: Long,
    val status: Int
)
