/*
 * Maps Google Play Billing response codes to string resource ids for user-facing billing messages.
 * Because the object is a function, each call builds a new map.
 */
package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.BillingClient
import com.tallatra.skycastle.R

/**
 * 錯誤狀態的訊息映射
 * */
internal object BillStateMapping : () -> Map<Int, Int> {
    /**
     * Codes not listed here, such as OK, have no entry, so a caller reading this map must supply
     * its own fallback message.
     */
    override fun invoke() = mapOf(
        BillingClient.BillingResponseCode.SERVICE_TIMEOUT to R.string.bill_service_timeout,
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED to R.string.bill_feature_not_supported,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED to R.string.bll_service_disconnected,
        BillingClient.BillingResponseCode.USER_CANCELED to R.string.bill_user_canceled,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE to R.string.bill_service_unavailable,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE to R.string.billing_unavailable,
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE to R.string.bill_item_unavailable,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR to R.string.bill_developer_error,
        BillingClient.BillingResponseCode.ERROR to R.string.billing_error,
        BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED to R.string.bill_item_already_owned,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED to R.string.bill_item_not_owned,
    )
}
