package com.tallatra.skycastle.data.billing

/**
 * code and msg default to null, so a result can carry only an id.
 */
data class BillingRespondResult(
    val id: String,
    val code: Int? = null,
    val msg: String? = null
)
