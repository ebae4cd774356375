/*
 * Drives the settings screen under Robolectric. The first test checks that the expected preference
 * keys exist and unticks four checkboxes, then reads them back through Settings and through the
 * default shared preferences. It then sets the timer through its dialog and follows the privacy
 * entry to the web screen. The second test installs an InterstitialAd shadow and sets StandIn.fill
 * before the screen is built, then counts calls to show. Both tests idle the main looper after
 * setup so posted work has run before anything is checked.
 */
package com.dorvolin.core.activity

import android.app.Activity
import android.os.Looper.getMainLooper
import android.preference.CheckBoxPreference
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import app.network.ApiUrls
import com.dorvolin.core.R
import com.dorvolin.core.dialogs.TimerDialog
import com.dorvolin.core.prefs.Settings
import com.google.android.gms.ads.StandIn
import com.google.android.gms.ads.interstitial.InterstitialAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun changedSettingsAreWhatTheQuizAndWorkersReadAndPrivacyOpensTheBackendPage() {
        val screen = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // Idling here lets work posted during setup run before the preference fragment is looked
        // up in the container.
        shadowOf(getMainLooper()).idle()
        @Suppress("DEPRECATION")
        val prefs = screen.fragmentManager.findFragmentById(R.id.fragmentContainer) as PreferenceFragment
        listOf("set_timer", "sound_key", "privacy", "credits", "feedback_app", "more_apps", "app_version")
            .forEach { assertNotNull(it, prefs.findPreference(it)) }

        // Each checkbox is unticked through the preference object itself, so the value is stored
        // the way the preference stores it and not written into the preferences directly.
        for (key in listOf(R.string.pref_sound, R.string.pref_vibration, R.string.pref_notify_question, R.string.pref_notify_test)) {
            (prefs.findPreference(screen.getString(key)) as CheckBoxPreference).isChecked = false
        }
        val settings = Settings.get(screen)
        assertFalse(settings.isSoundEnabled || settings.isVibrationEnabled || settings.shouldNotifyQuestion() || settings.shouldNotifyTest())
        // The default of true makes this pass only if false was actually stored under
        // "sound_answer_key".
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("sound_answer_key", true))

        // The click listener is invoked directly rather than through the list view, and the dialog
        // it opens is then the latest one ShadowDialog tracks.
        prefs.findPreference("set_timer").let { it.onPreferenceClickListener.onPreferenceClick(it) }
        val timer = ShadowDialog.getLatestDialog() as TimerDialog
        timer.timerInput.setText("30")
        timer.okButton.performClick()
        // Typing 30 gives 30000 ms, so the dialog's input is read as seconds.
        assertEquals(30000L, Settings.get(screen).timerMillis)
        assertFalse(timer.isShowing)

        prefs.findPreference("privacy").let { it.onPreferenceClickListener.onPreferenceClick(it) }
        val web = shadowOf(screen).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        // The expected address is ApiUrls.baseUrl with the privacy path appended, carried in the
        // "WebLink" extra.
        assertEquals(ApiUrls.baseUrl + "site/privacy-policy", web.getStringExtra("WebLink"))
    }

    /** Counts the interstitials shown (the stand-in's show leaves no trace). */
    @Implements(InterstitialAd::class, isInAndroidSdk = false)
    class ShownInterstitials {
        @Implementation
        fun show(activity: Activity) {
            // The counter lives in the companion object, so it is shared by every shadow instance
            // and is not reset by this class. Only the test configured with this shadow increments
            // it.
            shown++
        }

        companion object {
            var shown = 0
        }
    }

    @Test
    @Config(shadows = [ShownInterstitials::class])
    fun theInterstitialShowsOnceItHasLoaded() {
        // The flag is global, so the finally block resets it and later tests in the same process
        // see false again.
        StandIn.fill = true
        try {
            Robolectric.buildActivity(SettingActivity::class.java).setup()
            shadowOf(getMainLooper()).idle()
            // Exactly one call after idling means the screen showed the ad once, after the queued
            // callbacks had run.
            assertEquals(1, ShownInterstitials.shown)
        } finally {
            StandIn.fill = false
        }
    }
}
