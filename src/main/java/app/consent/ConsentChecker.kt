package app.consent

import android.content.Context
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart

/**
 * The "remove_ads" purchased flag: true only after a completed purchase (the billing listeners call
 * setConsent / setGranted with true), false until then. Every reader below is this one value under
 * the name its screen calls it (also imported as consent., prefs., premium., util.ConsentChecker and
 * app.preferences.PurchaseChecker).
 */
class ConsentChecker(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)

    fun isAdsRemoved(): Boolean = prefs.getBoolean(KEY, false)

    fun checkStatus(): Boolean? = isAdsRemoved()

    fun checkConsent(): Boolean? = isAdsRemoved()

    fun isAdFree(): Boolean? = isAdsRemoved()

    fun isRestricted(): Boolean? = isAdsRemoved()

    fun canRequestAds(): Boolean? = isAdsRemoved()

    fun isPremium(): Boolean? = isAdsRemoved()

    fun isPro(): Boolean? = isAdsRemoved()

    fun isGranted(): Boolean? = isAdsRemoved()

    fun requestConsent(): Boolean? = isAdsRemoved()

    fun setConsent(value: Boolean) {
        prefs.edit().putBoolean(KEY, value).apply()
        changes.tryEmit(value)
    }

    fun setGranted(value: Boolean) = setConsent(value)

    /** Each later change of the flag (not the current value). */
    fun statusFlow(): Flow<Boolean> = changes

    /** Whether ads may show (the flag is not set): the current value, then each change. */
    fun consentFlow(): Flow<Boolean> = changes.onStart { emit(isAdsRemoved()) }.map { !it }

    companion object {
        private const val FILE = "purchases"
        private const val KEY = "remove_ads"
        private val changes = MutableSharedFlow<Boolean>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    }
}
