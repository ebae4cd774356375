/*
 * Keeps one lazily created Volley request queue for the app. Requests are tagged before they are
 * queued, and queued requests can be cancelled by tag.
 */
package app.web

import android.text.TextUtils
import app.ads.AppContext
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley

abstract class VolleyManager {
    companion object instance {
        private val TAG = "VolleyManager"
        private var requestQueue: RequestQueue? = null

        fun getTag() : String {
            return TAG
        }

        val getRequestQueue : RequestQueue?
            get() {
                if (requestQueue == null) {
                    requestQueue = Volley.newRequestQueue(AppContext.applicationContext())
                }

                return requestQueue
            }

        fun addToRequestQueue(req: Request<*>, tag: String?) {
            val volleyTag: String?
            if (TextUtils.isEmpty(tag)) {
                volleyTag = getTag()
            } else {
                volleyTag = tag
            }
            req.setTag(volleyTag)
            getRequestQueue?.add(req)
        }

        fun cancelPendingRequests(tag: Any?) {
            // Reads the field rather than the getter, so cancelling never creates a queue.
            if (requestQueue != null) {
                requestQueue?.cancelAll(tag)
            }
        }
    }
}
