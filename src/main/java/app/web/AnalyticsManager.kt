/*
 * Sends select_content events to Firebase Analytics through one shared instance. The instance is
 * created lazily, and collection is switched on the first time it is built. Both logEvent and
 * logSelectContent build the event bundle and send it.
 */
package app.web

import android.os.Bundle
import app.ads.AppContext
import com.google.firebase.analytics.FirebaseAnalytics

abstract class AnalyticsManager {
    companion object {
        private var analytics: FirebaseAnalytics? = null

        // Initialize analytics on first use
        val analyticsInstance : FirebaseAnalytics?
            get() {
                if (analytics == null) {
                    // The !! throws when the application context is null. logSelectContent catches
                    // that, but a call through getAnalytics does not.
                    analytics = FirebaseAnalytics.getInstance(AppContext.applicationContext()!!)
                    analytics!!.setAnalyticsCollectionEnabled(true)
                }
                return analytics
            }

        fun getAnalytics(): FirebaseAnalytics? = analyticsInstance
        @JvmStatic fun logEvent(itemId: String?, itemName: String?, contentType: String?) = logSelectContent(itemId, itemName, contentType)

        // Log a select_content event
        fun logSelectContent(itemId: String?, itemName: String?, contentType: String?) {
            try {
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId)
                bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName)
                bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType)
                // Null item values go into the bundle unchanged.
                analyticsInstance?.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
