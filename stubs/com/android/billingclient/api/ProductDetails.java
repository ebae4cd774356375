// Stand-in for Play Billing's ProductDetails.
package com.android.billingclient.api;

/**
 * Carries only the product id, with no price or offers.
 */
public final class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
