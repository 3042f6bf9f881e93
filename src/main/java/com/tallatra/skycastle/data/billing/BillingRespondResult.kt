package com.tallatra.skycastle.data.billing

/**
 * code and errorMsg default to null, so a result can carry only an id.
 */
data class BillingRespondResult(
    val id: String,
    val code: Int? = null,
    val errorMsg: String? = null
)
