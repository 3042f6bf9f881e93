/*
 * Handles each billing update from the data source by branching on its state. Successful and
 * refreshed purchases go to orderComplete under the order id looked up in the repository's
 * productOrderMap. Cancels and errors emit a failure result on billingResult, tell
 * skyCastleService to cancel or discard the order, and report a tracking event.
 */
package com.tallatra.skycastle.data.billing

import com.tallatra.libcore.utilities.StringUtils
import com.tallatra.skycastle.R
import com.tallatra.skycastle.utilities.SingleEvent
import com.dallafen.track.Tracker
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] 接口实现类，用於收集[BillingDataSource.BillingInfo]。
 */
internal class BillingInfoCollector(
    private val repository: BillingRepository,
) : FlowCollector<BillingDataSource.BillingInfo> {
    override suspend fun emit(value: BillingDataSource.BillingInfo) {
        // This is null when productId is null or has no mapping. In that case SUCCESS and NORMAL
        // pass "" as the order id, and CANCEL and ERROR skip the service call.
        val orderId = repository.productOrderMap[value.productId]
        when (value.billingState) {
            BillingDataSource.BillingState.SUCCESS -> {
                repository.printLog("SUCCESS order")
                // Every purchase in the batch is completed against the same order id, the one
                // taken from value.productId; the outcome goes to billingResult.
                value.purchases?.forEach {
                    // On failure, orderCompleteError ends the billing process and emits code 1
                    // with the exception message, or the billing_error text if there is none. On
                    // success, orderCompleteSuccess emits code 0.
                    repository.orderComplete(orderId?.toString() ?: "", it,
                        { e -> repository.orderCompleteError(it, e) }, { repository.orderCompleteSuccess(it) })
                }
            }

            BillingDataSource.BillingState.CANCEL -> {
                repository.printLog("CANCEL order")
                // CANCEL and ERROR both emit code = 1 before telling the service. Here the
                // source's own message wins over the billing_cancel text.
                repository.billingResult.emit(
                    SingleEvent(
                        BillingRespondResult(
                            id = value.productId ?: "",
                            code = 1,
                            msg = value.message ?: StringUtils.getString(R.string.billing_cancel)
                        )
                    )
                )
                // A cancel uses orderCancel, while ERROR below uses orderDiscard.
                orderId?.let { repository.skyCastleService.orderCancel(it.toString()) }
                // Only the first purchase of the batch is tracked.
                value.purchases?.get(0)?.let {
                    Tracker.reportLogExt("tb_0001","state:CANCEL orderId=${it.orderId}")
                }
            }

            // Nothing is emitted and the service is not called, so the order stays open until a
            // later state arrives.
            BillingDataSource.BillingState.PENDING -> {
                repository.printLog("PENDING order")
            }

            BillingDataSource.BillingState.ERROR -> {
                repository.printLog("ERROR order")
                // Unlike CANCEL, this ignores value.message. The text comes from the response code
                // instead: ITEM_ALREADY_OWNED gives bill_item_already_owned, and an unmapped code
                // falls back to billing_error.
                repository.billingResult.emit(
                    SingleEvent(
                        BillingRespondResult(
                            id = value.productId ?: "not find productId",
                            code = 1,
                            msg = StringUtils.getString(
                                repository.billStateMapping[value.billingResponseCode] ?: R.string.billing_error
                            )
                        )
                    )
                )
                orderId?.let {
                    repository.skyCastleService.orderDiscard(it.toString())
                }
                value.purchases?.get(0)?.let {
                    Tracker.reportLogExt("tb_0002","state:ERROR orderId=${it.orderId}")
                }
            }

            BillingDataSource.BillingState.NORMAL -> {
                repository.printLog("REFRESH order")
                // NORMAL passes two empty lambdas to orderComplete, so a refreshed purchase reports nothing.
                value.purchases?.forEach {
                    repository.orderComplete(orderId?.toString() ?: "", it, {}, {})
                }
            }
        }
    }
}
