/*
 * Drives the onboarding screen in Robolectric through its three pages. It checks the page
 * position, the indicator drawables, button visibility and page text. It then checks that Get
 * Started or Skip opens MainActivity, and that Get Started sets the "first_run" preference to
 * false.
 */
package com.dorvolin.core.activity

import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.dorvolin.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnBoardingTest {
    /**
     * Returns the drawable resource id that the indicator's background was created from, read
     * through its Robolectric shadow.
     */
    private fun indicatorRes(screen: OnBoardingActivity, id: Int) =
        shadowOf(screen.findViewById<View>(id).background).createdFromResId

    /**
     * Collects the text of every attached page fragment. The pager keeps neighbouring pages
     * attached as well, so callers check with contains rather than equality.
     */
    private fun pageTexts(screen: OnBoardingActivity) = screen.supportFragmentManager.fragments
        .mapNotNull { it.view?.findViewById<TextView>(R.id.onboarding_text)?.text?.toString() }

    @Test
    fun nextWalksThreePagesAndGetStartedOrSkipOpensTheMainScreen() {
        val screen = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        val pager = screen.findViewById<ViewPager>(R.id.view_pager)
        val next = screen.findViewById<View>(R.id.nextButton)
        // Runs queued main-thread work so the pager's fragments have views before their text is
        // read.
        shadowOf(getMainLooper()).idle()
        assertTrue(pageTexts(screen).contains("Welcome to Pak Studies MCQs"))
        next.performClick()
        next.performClick()
        shadowOf(getMainLooper()).idle()
        assertEquals(2, pager.currentItem)
        assertEquals(R.drawable.indicator_active, indicatorRes(screen, R.id.indicator3))
        assertEquals(R.drawable.indicator_inactive, indicatorRes(screen, R.id.indicator1))
        assertEquals(View.GONE, next.visibility)
        assertTrue(pageTexts(screen).contains(screen.getString(R.string.onboarding_text_3)))
        // performClick runs the listener even though the button is GONE. From the last page, the
        // pager goes back to page 0.
        next.performClick()
        assertEquals(0, pager.currentItem)
        pager.currentItem = 2
        screen.findViewById<View>(R.id.get_started_button).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
        assertFalse(PreferenceManager.getDefaultSharedPreferences(screen).getBoolean("first_run", true))

        // A fresh screen checks the Skip path on its own, without the state left by the first
        // screen's clicks.
        val again = Robolectric.buildActivity(OnBoardingActivity::class.java).setup().get()
        again.findViewById<View>(R.id.skipButton).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }
}
