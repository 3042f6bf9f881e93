package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.Purchase
import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.utilities.SingleEvent

/**
 * 履約失敗回復
 * @param purchase [Purchase] 對象.
 * @param e an exception is thrown during the [orderComplete] process.
 * */
internal suspend fun BillingRepository.orderCompleteError(
    purchase: Purchase,
    e: Throwable?,
) {
    // The billing process is completed before the failure is reported, as on success.
    billingDataSource.completeBillingProcess()
    billingResult.emit(
        SingleEvent(
            BillingRespondResult(
                id = getPurchaseProductId(purchase),
                code = 1,
                msg = e?.message ?: StringUtils.getString(R.string.billing_error)
            )
        )
    )
}
