/*
 * Wraps a Play Billing client for one-time ("inapp") products and reports outcomes through an
 * optional PurchaseListener. startConnection must run and report onSetupFinished before the query
 * and purchase methods are used, because they all go through the same client. Purchases reach
 * consumePurchase when they are purchased but not yet acknowledged. They arrive either from
 * queryInAppPurchases or, after fetchPurchases launches a flow, from the client's update listener.
 * A successful acknowledgement then reaches onPurchaseSuccess.
 */
package billing

import android.app.Activity
import android.content.Context

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryProductDetails

import logging.Log

import kotlinx.coroutines.withContext

import kotlinx.coroutines.Dispatchers

class BillingManager(
    private val context: Context,
    private val activity: Activity,
    private val listener: PurchaseListener?
) {
    /**
     * Receives the results of flows launched by fetchPurchases. A non-OK code or a null list is
     * reported as one failure, while pending or already acknowledged purchases in an OK result get
     * no callback here.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                Log.i("purchase " + purchase)
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                    // Acknowledge the purchase
                    consumePurchase(purchase)
                }
            }
        } else {
            listener?.onPurchaseFailed()
        }
    }

    /**
     * Built once per manager with the update listener above, so every flow result from this client
     * passes through purchasesUpdatedListener.
     */
    private val billingClient = BillingClient.newBuilder(context)
        .enablePendingPurchases()
        .setListener(purchasesUpdatedListener)
        .build()

    fun startConnection() {
        // The setup result arrives asynchronously. Only an OK code triggers onSetupFinished, and
        // any other code passes the client's debug message to onInitConnectionFail.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    listener?.onSetupFinished()
                } else {
                    // Handle error
                    listener?.onInitConnectionFail(billingResult.debugMessage)
                }
            }

            // Nothing is reported to the listener here, so callers are not told that the
            // connection dropped.
            override fun onBillingServiceDisconnected() {
                // Connection lost; no retry is attempted
            }
        })
    }

    //endConnection
    fun endConnection() {
        billingClient.endConnection()
    }

    // Query owned in-app purchases and handle them
    fun queryInAppPurchases() {
        val queryPurchaseParams = QueryPurchasesParams.newBuilder()
            .setProductType("inapp")
            .build()

        // Owned purchases come back on this asynchronous callback, and handlePurchases then
        // decides for each one whether to acknowledge it or grant it.
        billingClient.queryPurchasesAsync(queryPurchaseParams) { billingResult, purchasesList ->
            handlePurchases(
                billingResult,
                purchasesList
            )
        }
    }

    private fun handlePurchases(billingResult: BillingResult, purchases: List<Purchase>) {
        Log.i("purchase " + purchases)
        Log.i("billingResult " + billingResult.responseCode)

        // A purchased, unacknowledged item is acknowledged first and granted only from
        // consumePurchase's callback, while an acknowledged one is granted at once. Calling this
        // again therefore reports the same owned items again, and items in any other
        // unacknowledged state get no callback.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            for (purchase in purchases) {
                if (purchase.purchaseState == 1 && !purchase.isAcknowledged) {
                    consumePurchase(purchase)
                } else if (purchase.isAcknowledged) {
                    // Purchase is already acknowledged
                    // Grant the user their item
                    listener?.onPurchaseSuccess(purchase)
                }
            }
        } else {
            listener?.onPurchaseFailed()
        }
    }

    /**
     * Acknowledges by purchase token, so the item stays owned and later queries return it again.
     * An OK code grants it, and any other code reports a failure.
     */
    private fun consumePurchase(purchase : Purchase) {
        val params = AcknowledgePurchaseParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient.acknowledgePurchase(params) { billingResult ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                listener?.onPurchaseSuccess(purchase)
            } else {
                // Handle error
                listener?.onPurchaseFailed()
            }
        }
    }

    // Fetch product details and launch the purchase flow
    suspend fun fetchPurchases(productId: String) {
        val productList = listOf(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build()
        )
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build()

        // The suspending product query runs on the IO dispatcher. After withContext returns,
        // execution resumes on the caller's dispatcher, so launchBillingFlow runs there.
        val productDetailsResult = withContext(Dispatchers.IO) {
            billingClient.queryProductDetails(params)
        }

        val productDetailsList = productDetailsResult.productDetailsList
        // If no details come back for productId, the result is treated as a failure and no flow
        // starts.
        if (productDetailsList.isNullOrEmpty()) {
            listener?.onPurchaseFailed()
            return
        }

        // Only one product is requested, so the first details entry is the one for productId.
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productDetailsList.first())
                .build()
        )

        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The purchase outcome is not returned here; it arrives later through
        // purchasesUpdatedListener.
        billingClient.launchBillingFlow(activity, flowParams)
    }

}
