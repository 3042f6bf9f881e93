// Stand-in for Google Play Billing (com.android.billingclient): a store with no payment made.
// Instances are made by BillingClient when a billing flow ends paid (only after a test's setPurchase).
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final String orderId;
    private final String productId;
    final String productType;
    private final String purchaseToken;
    private final long purchaseTime;

    Purchase(String orderId, String productId, String productType, String purchaseToken, long purchaseTime) {
        this.orderId = orderId;
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    @PurchaseState
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    /** Nothing here acknowledges a purchase; it stays owned until consumed. */
    public boolean isAcknowledged() {
        return false;
    }

    public String getOriginalJson() {
        try {
            return new JSONObject().put("orderId", orderId).put("productId", productId)
                    .put("purchaseTime", purchaseTime).put("purchaseState", 0)
                    .put("purchaseToken", purchaseToken).put("acknowledged", false).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
