// Stand-in for Play Billing's Purchase.
package com.android.billingclient.api;

public class Purchase {
    final String productId;
    boolean acknowledged;

    Purchase(String productId) {
        this.productId = productId;
    }

    /**
     * Always PURCHASED here, while Play Billing can also report PENDING.
     */
    public int getPurchaseState() {
        return PurchaseState.PURCHASED;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return "token-" + productId;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
