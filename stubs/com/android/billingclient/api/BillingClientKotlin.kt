// Stand-in for billing-ktx's queryProductDetails extension, answered from the BillingClient stand-in's products.
package com.android.billingclient.api

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), productDetails(params))
