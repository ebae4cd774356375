/*
 * Warms up a Custom Tabs browser for a list of URLs and later opens pages in it. On construction
 * it picks the first installed browser that offers a Custom Tabs service. It then binds one
 * connection per URL, and each connection warms the browser and hints its URL. launchUrl pins a
 * tinted, titled intent to that browser, and unbindAll releases the connections. Both use a weakly
 * held context, so they must be called while that context is still alive.
 */
package app.web

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.net.Uri
import app.ads.AnimRes
import com.dorvolin.core.R
import java.lang.ref.WeakReference

class CustomTabClientManager(context: Context, customTabUrls: List<String>) {
    /**
     * Held weakly so the manager does not keep the context alive. Every use unwraps it with !!,
     * which throws once the context has been collected.
     */
    private var contextRef: WeakReference<Context>?
    private var connections: MutableList<androidx.browser.customtabs.CustomTabsServiceConnection>?
    private var packageName: String? = null

    private fun createConnection(url: String): androidx.browser.customtabs.CustomTabsServiceConnection {
        val customTabServiceConnection = CustomTabServiceConnection(url)
        // Each connection is recorded here so that unbindAll can later unbind it.
        connections!!.add(customTabServiceConnection)
        return customTabServiceConnection
    }

    // Pick the first browser that supports Custom Tabs
    private fun resolvePackageName(context: Context): String? {
        val customTabsPackages = queryCustomTabPackages(context)
        if (customTabsPackages.size > 0)
            // If two browsers qualify, the one the package manager lists first is chosen.
            return customTabsPackages[0].activityInfo.packageName
        return null
    }

    // Bind to our custom tab urls
    private fun bindCustomTabServices(customTabUrls: List<String>, context: Context) {
        // Must be set here, because launchUrl skips launching entirely when this stays null or
        // empty. With no Custom Tabs browser nothing is bound, so unbindAll has nothing to release.
        packageName = resolvePackageName(context) ?: return
        for (url in customTabUrls) {
            androidx.browser.customtabs.CustomTabsClient.bindCustomTabsService(context, packageName, createConnection(url))
        }
    }

    // isReversed swaps the two animation pairs used when the tab opens and when it closes.
    fun launchUrl(url: String, shouldAnimate: Boolean, isReversed: Boolean) {
        if (contextRef != null) {
            val customTabsIntentBuilder = androidx.browser.customtabs.CustomTabsIntent.Builder()
            customTabsIntentBuilder.setToolbarColor(androidx.core.content.ContextCompat.getColor(contextRef!!.get()!!, R.color.colorPrimary))
            customTabsIntentBuilder.setShowTitle(true)
            if (shouldAnimate) {
                // When reversed, the tab opens with the backward pair and closes with the forward
                // pair; otherwise the pairs are the other way round.
                if (isReversed) {
                    customTabsIntentBuilder.setStartAnimations(contextRef!!.get()!!, AnimRes.backwardEnter, AnimRes.backwardExit)
                    customTabsIntentBuilder.setExitAnimations(contextRef!!.get()!!, AnimRes.forwardEnter, AnimRes.forwardExit)
                } else {
                    customTabsIntentBuilder.setStartAnimations(contextRef!!.get()!!, AnimRes.forwardEnter, AnimRes.forwardExit)
                    customTabsIntentBuilder.setExitAnimations(contextRef!!.get()!!, AnimRes.backwardEnter, AnimRes.backwardExit)
                }
            }
            val customTabsIntent = customTabsIntentBuilder.build()
            // Pinning the package opens the tab in the bound browser. If no package was resolved,
            // nothing is launched and the call returns silently.
            if (packageName != null && !packageName!!.isEmpty()) {
                customTabsIntent.intent.setPackage(packageName)
                customTabsIntent.launchUrl(contextRef!!.get()!!, Uri.parse(url))
            }
        }
    }

    fun unbindAll() {
        // The list is cleared afterwards, so a second call unbinds nothing.
        if (connections != null && contextRef != null) {
            for (connection in connections!!) {
                contextRef!!.get()!!.unbindService(connection)
            }
            connections!!.clear()
        }
    }

    class CustomTabServiceConnection internal constructor(private val url: String) : androidx.browser.customtabs.CustomTabsServiceConnection() {

        override fun onCustomTabsServiceConnected(name: ComponentName, client: androidx.browser.customtabs.CustomTabsClient) {
            // Asks the browser to start up before any page is requested; 0 is the flags argument.
            client.warmup(0)

            // If the browser gives no session, the URL hint is skipped.
            val customTabsSession = client.newSession(androidx.browser.customtabs.CustomTabsCallback()) ?: return

            // Only this one URL is hinted; the extras and the list of other likely URLs are null.
            customTabsSession.mayLaunchUrl(Uri.parse(url), null, null)
        }

        override fun onServiceDisconnected(name: ComponentName) {}
    }

    companion object {
        private val TAG = "CustomTabClientManager"

        // List the browsers that handle web links and offer a Custom Tabs service
        fun queryCustomTabPackages(context: Context): ArrayList<ResolveInfo> {
            val pm = context.packageManager
            // A bare http URI makes the query return every app that handles web links.
            val activityIntent = Intent(Intent.ACTION_VIEW, Uri.parse("http://"))
            val resolvedActivityList = pm.queryIntentActivities(activityIntent, 0)
            val packagesSupportingCustomTabs = ArrayList<ResolveInfo>()

            for (info in resolvedActivityList) {
                val serviceIntent = Intent()
                serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
                serviceIntent.setPackage(info.activityInfo.packageName)
                // Keeps only the apps that also resolve the Custom Tabs service action.
                if (pm.resolveService(serviceIntent, 0) != null) {
                    packagesSupportingCustomTabs.add(info)
                }
            }
            return packagesSupportingCustomTabs
        }
    }

    /**
     * This block is declared last, so it runs after packageName's null initializer. Otherwise that
     * default would overwrite the package set during binding.
     */
    init {
        contextRef = WeakReference(context)
        // The list must exist before binding, because createConnection adds to it with !!.
        connections = ArrayList()
        bindCustomTabServices(customTabUrls, context)
    }
}
