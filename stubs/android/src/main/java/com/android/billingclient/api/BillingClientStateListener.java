// Stand-in for Google Play Billing (com.android.billingclient): a store with no payment made.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
