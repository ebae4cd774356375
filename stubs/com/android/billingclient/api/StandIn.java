// Test switch of the Play Billing stand-in (no Play Billing class): only a test's call makes a purchase owned.
package com.android.billingclient.api;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StandIn {
    static final Map<String, Purchase> owned = new LinkedHashMap<>();

    /** Owns the product: purchased, not yet acknowledged. */
    public static void ownPurchase(String productId) {
        owned.put(productId, new Purchase(productId));
    }

    /** Owns nothing again (tests call it after their own ownPurchase). */
    public static void reset() {
        owned.clear();
    }
}
