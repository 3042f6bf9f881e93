// Stand-in for Google Play Billing (com.android.billingclient): a store with no payment made.
// Products are only those registered through registerProduct. A billing flow ends unpaid
// (USER_CANCELED) unless a test's own call to setPurchase(productId) paid for the next flow of that
// product; then the listener gets a Purchase with a token, owned until consumed.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class BillingClient {
    private static final Map<String, ProductDetails> products = new LinkedHashMap<>();
    private static final List<String> paidProducts = new ArrayList<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static int orderCount;

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    /** Puts a product in the store; formattedPrice/priceCurrencyCode are ignored for SUBS. */
    public static synchronized void registerProduct(String productId, String productType, String name,
            String description, String formattedPrice, String priceCurrencyCode) {
        ProductDetails.OneTimePurchaseOfferDetails offer = ProductType.INAPP.equals(productType)
                ? new ProductDetails.OneTimePurchaseOfferDetails(formattedPrice, priceCurrencyCode) : null;
        products.put(productId, new ProductDetails(productId, productType, name, description, offer));
    }

    /** For tests only: the next billing flow for productId ends paid. */
    public static synchronized void setPurchase(String productId) {
        paidProducts.add(productId);
    }

    /** For tests only: empties the store (products, pending payments, owned purchases). */
    public static synchronized void resetStore() {
        products.clear();
        paidProducts.clear();
        owned.clear();
    }

    /**
     * The context is ignored.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Setup always ends OK once the main looper runs; onBillingServiceDisconnected is never called
     * here, unlike Google Play Billing, whose service connection can fail or drop.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Answers at once on the calling thread, where the real client calls back later.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        if (!ready) {
            listener.onProductDetailsResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<ProductDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (QueryProductDetailsParams.Product p : params.products) {
                ProductDetails details = products.get(p.productId);
                if (details != null && details.getProductType().equals(p.productType)) {
                    found.add(details);
                }
            }
        }
        listener.onProductDetailsResponse(result(BillingResponseCode.OK, ""), found);
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        if (!ready) {
            listener.onQueryPurchasesResponse(disconnected(), new ArrayList<>());
            return;
        }
        List<Purchase> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase purchase : owned) {
                if (purchase.productType.equals(params.productType)) {
                    found.add(purchase);
                }
            }
        }
        listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found);
    }

    /** Opens the (absent) purchase screen; its outcome reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return disconnected();
        }
        // Only the first product is read. No purchase screen opens: setPurchase alone decides the
        // outcome.
        ProductDetails details = params.productDetailsParamsList.get(0).productDetails;
        String productId = details.getProductId();
        Purchase purchase = null;
        BillingResult outcome;
        synchronized (BillingClient.class) {
            boolean alreadyOwned = false;
            for (Purchase p : owned) {
                alreadyOwned |= p.getProducts().contains(productId);
            }
            if (alreadyOwned) {
                outcome = result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item already owned.");
            } else if (paidProducts.remove(productId)) {
                purchase = new Purchase(String.format("GPA.0000-0000-0000-%05d", ++orderCount), productId,
                        details.getProductType(), UUID.randomUUID().toString(), System.currentTimeMillis());
                owned.add(purchase);
                outcome = result(BillingResponseCode.OK, "");
            } else {
                outcome = result(BillingResponseCode.USER_CANCELED, "User canceled.");
            }
        }
        List<Purchase> purchases = purchase == null ? null : Collections.singletonList(purchase);
        // The purchase screen answers once the user has acted on it, so never before the flow is under way.
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(outcome, purchases));
        }).start();
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        if (!ready) {
            listener.onConsumeResponse(disconnected(), params.purchaseToken);
            return;
        }
        boolean consumed = false;
        synchronized (BillingClient.class) {
            for (int i = 0; i < owned.size() && !consumed; i++) {
                if (owned.get(i).getPurchaseToken().equals(params.purchaseToken)) {
                    owned.remove(i);
                    consumed = true;
                }
            }
        }
        listener.onConsumeResponse(consumed ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.ITEM_NOT_OWNED, "Item not owned."), params.purchaseToken);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Accepts a null listener without enablePendingPurchases; the real builder throws on
         * either.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
