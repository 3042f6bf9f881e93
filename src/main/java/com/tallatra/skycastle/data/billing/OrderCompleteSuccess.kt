package com.tallatra.skycastle.data.billing

import com.android.billingclient.api.Purchase
import com.tallatra.skycastle.utilities.SingleEvent

/**
 * 處理履約結果，成功.
 * @param purchase [Purchase] 對象.
 * */
internal suspend fun BillingRepository.orderCompleteSuccess(
    purchase: Purchase,
) {
    // The process is completed first. The emitted result then carries code = 0 and no message.
    billingDataSource.completeBillingProcess()
    val successEvent = SingleEvent(
        BillingRespondResult(
            id = getPurchaseProductId(purchase),
            code = 0,
        )
    )
    billingResult.emit(successEvent)
}
