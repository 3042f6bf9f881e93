// Stand-in for Google Play Billing (com.android.billingclient): a store with no payment made.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
