/*
 * Checks the application object that Robolectric creates from the manifest. Once the main looper
 * drains, start-up has created the notification channel and set up the injectors. Remote config
 * reports the banner flag as on, and Firebase Messaging holds the "all" topic, with its token
 * copied into default preferences under "fcm_token".
 */
package com.dorvolin.pakstudies

import android.app.NotificationManager
import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import app.ads.StringRes
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Application as the manifest starts it (the launcher and its home tab: start.Start). */
@RunWith(RobolectricTestRunner::class)
class PrepAppTest {
    @Test
    fun onCreateRunsStartupInjectsItselfAndStartsFirebaseAndRemoteConfig() {
        val app = RuntimeEnvironment.getApplication() as PrepApp
        // Draining the looper lets the work posted from onCreate finish before the assertions run.
        shadowOf(getMainLooper()).idle()

        assertNotNull(app.getSystemService(NotificationManager::class.java).getNotificationChannel("important_channel_01"))
        // The property and the method return the same injector object.
        assertSame(app.androidInjector, app.androidInjector())
        assertNotNull(app.serviceInjector)
        assertTrue(FirebaseRemoteConfig.getInstance().getBoolean(app.getString(StringRes.remoteBannerFlagKey)))
        assertTrue("all" in FirebaseMessaging.getInstance().topics)
        assertEquals(
            FirebaseMessaging.getInstance().token.result,
            PreferenceManager.getDefaultSharedPreferences(app).getString("fcm_token", null)
        )
    }
}
