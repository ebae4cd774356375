package app.network

import app.ads.AppContext
import com.dorvolin.core.R

/** The backend's base URLs, each ending in "/", all taken from the one setting R.string.backend_url. */
object ApiUrls {
    @JvmField
    val baseUrl: String = AppContext.getContext().getString(R.string.backend_url)

    @JvmField
    val wordpressUrl: String = baseUrl

    @JvmField
    val contentUrl: String = baseUrl
}
