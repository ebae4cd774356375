package billing

import com.android.billingclient.api.Purchase

/** What BillingManager reports to the screen that started it. */
interface PurchaseListener {
    fun onSetupFinished()

    fun onPurchaseFailed()

    fun onInitConnectionFail(failReason: String)

    fun onPurchaseSuccess(purchase: Purchase)
}
