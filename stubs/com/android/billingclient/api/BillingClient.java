// Stand-in for Play Billing's BillingClient: connects, knows "remove_ads", owns only what StandIn.ownPurchase gave.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
    private static final List<String> PRODUCTS = Collections.singletonList("remove_ads");
    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup is reported OK on the main looper every time; no Play service is bound, so
        // onBillingServiceDisconnected is never called, unlike Play Billing.
        post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        // Ignores the product type in params and returns every purchase a test has owned through
        // StandIn.
        List<Purchase> purchases = new ArrayList<>(StandIn.owned.values());
        post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK, ""), purchases));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase purchase : StandIn.owned.values()) {
            if (purchase.getPurchaseToken().equals(params.purchaseToken)) {
                purchase.acknowledged = true;
                code = BillingResponseCode.OK;
            }
        }
        BillingResult result = new BillingResult(code, "");
        post(() -> responseListener.onAcknowledgePurchaseResponse(result));
    }

    /** The flow ends at once: with the owned purchase if a test owns the product, else cancelled by the user. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Ignores the activity and opens no purchase screen; only the first product in the params
        // list is looked up.
        Purchase purchase = StandIn.owned.get(params.productDetailsParamsList.get(0).productDetails.getProductId());
        post(() -> {
            if (purchase != null) {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
            } else {
                listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            }
        });
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** Answers the billing-ktx queryProductDetails extension. */
    List<ProductDetails> productDetails(QueryProductDetailsParams params) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            if (PRODUCTS.contains(product.productId)) {
                details.add(new ProductDetails(product.productId));
            }
        }
        return details;
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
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

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public @interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }
}
