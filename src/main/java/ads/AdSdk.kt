package ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

/** Start-up of the Mobile Ads SDK. */
object AdSdk {
    fun initialize(context: Context) {
        MobileAds.initialize(context) { }
    }

    /** The app sets no request configuration of its own (no test devices, no content rating). */
    fun configure(context: Context) {
    }
}
