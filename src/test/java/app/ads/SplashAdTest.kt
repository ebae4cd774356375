/*
 * Opens MainActivity under Robolectric, advances the main looper past the ad delay, and counts the
 * app-open ad's show log lines. The fill flag is off, or switched on at different points.
 */
package app.ads

import android.os.Looper.getMainLooper
import com.dorvolin.core.activity.MainActivity
import com.google.android.gms.ads.StandIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/** The app-open ad MainActivity shows 2 s after it opens (AppContext.adsManager). */
@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    private fun openMainAndCountShownAds(): Int {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        // ShadowLog keeps every line since the test began, so the count is a running total. For
        // example, 0 then 1 means the second opening showed an ad.
        return ShadowLog.getLogsForTag("AppOpenAdManager").count { it.msg == "onAdShowedFullScreenContent in" }
    }

    @Test
    fun withoutFillNoAdShows() {
        assertEquals(0, openMainAndCountShownAds())
        assertEquals(0, openMainAndCountShownAds())
    }

    @Test
    fun anAdMadeAvailableShowsOnce() {
        StandIn.fill = true
        try {
            assertEquals(0, openMainAndCountShownAds())
            // With fill on from the start, the first opening is expected to show nothing and the
            // second to show the ad it loaded.
            assertEquals(1, openMainAndCountShownAds())
        } finally {
            // The flag is reset so that later tests start without fill.
            StandIn.fill = false
        }
    }

    @Test
    fun afterAFailedFirstLoadTheNextShowLoadsAnAdThatShowsAfter() {
        try {
            assertEquals(0, openMainAndCountShownAds())
            StandIn.fill = true
            assertEquals(0, openMainAndCountShownAds())
            // After one opening without fill, the next opening is expected only to load, and the
            // third to show.
            assertEquals(1, openMainAndCountShownAds())
        } finally {
            StandIn.fill = false
        }
    }
}
