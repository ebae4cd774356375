package app.support

import android.content.Context
import app.ads.StringRes
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** Remote config: the defaults of the flags the screens read (all on), then fetch and activate. */
class RemoteConfigManager(private val context: Context) {
    fun initialize() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        remoteConfig.setDefaultsAsync(
            mapOf<String, Any>(
                context.getString(StringRes.remoteBannerFlagKey) to true,
                context.getString(StringRes.remoteShareFlagKey) to true,
                context.getString(StringRes.exitDialogKey) to true
            )
        )
        remoteConfig.fetchAndActivate()
    }
}
