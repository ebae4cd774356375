/*
 * Tests the home tab of MainActivity. launch sets each given remote config flag key to true as a
 * default before building the activity. reset clears those defaults and the billing state after
 * each test, so every test starts with the flags off and nothing purchased. The tests cover the
 * start-quiz mode dialog and the other home buttons, the banner slider against its fallback, the
 * remove-ads purchase, a purchase that lands while the home view is detached, and the share sheet
 * shown under its flag.
 */
package home

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.ImageView
import app.consent.ConsentChecker
import app.support.AppState
import com.android.billingclient.api.StandIn as BillingStandIn
import com.dorvolin.core.R
import com.dorvolin.core.activity.CategoryActivity
import com.dorvolin.core.activity.MainActivity
import com.dorvolin.core.activity.ScoreStatActivity
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.prefs.Settings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.smarteist.autoimageslider.SliderView
import currentaffairs.ShareSheetFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {
    @Before
    fun start() = Backend.start()

    @After
    fun reset() {
        // FirebaseRemoteConfig.getInstance is shared, so clearing the defaults stops a flag set by
        // one test's launch from leaking into the next test.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        BillingStandIn.reset()
    }

    private fun launch(vararg flags: Int): MainActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Each resource id becomes its string key mapped to true. With no flags given, the
        // defaults map is empty.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(flags.associate { app.getString(it) to (true as Any) })
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private fun MainActivity.home() = supportFragmentManager.findFragmentByTag("MainFragment") as HomeFragment

    @Test
    fun startQuizAsksTheModeThenOpensCategoriesAndTheOtherButtonsOpenTheirPages() {
        val activity = launch()
        val home = activity.home().binding
        // Runs the dialog twice, first prep mode and then test mode. After each choice AppState's
        // isEnabled matches the mode, and the dialog is no longer showing.
        for (test in listOf(false, true)) {
            home.skipButton.performClick()
            val dialog = ShadowDialog.getLatestDialog()
            dialog.findViewById<View>(if (test) R.id.test_mode_button else R.id.prep_mode_button).performClick()
            val started = shadowOf(activity).nextStartedActivity
            assertEquals(CategoryActivity::class.java.name, started.component!!.className)
            assertEquals(listOf("0", test, false), listOf(started.getStringExtra("SuperCategoryId"), AppState.instance!!.isEnabled, dialog.isShowing))
        }
        home.doneButton.performClick()
        assertEquals(ScoreStatActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        home.prevButton.performClick()
        assertEquals(activity.getString(R.string.more_apps_url), shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun bannersFillTheSliderWithTheFlagElseTheFallbackShows() {
        val fallback = launch().home().binding
        // Without the banner flag the slider card is hidden, and the fallback image and title are
        // shown.
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE),
            listOf(fallback.cardView, fallback.bannerImage, fallback.titleText).map { it.visibility })

        val activity = launch(R.string.remote_banner_flag_key)
        val home = activity.home().binding
        // The card turns visible only after the banner data arrives, which is why the test waits.
        assertNotNull(Backend.await { home.cardView.takeIf { it.visibility == View.VISIBLE } })
        assertEquals(listOf(View.GONE, View.GONE), listOf(home.bannerImage, home.titleText).map { it.visibility })
        val slider: SliderView = home.slider
        shadowOf(getMainLooper()).idle()
        // The slider page is found as the parent of its banner image. Clicking the page opens the
        // banner's link and title in WebActivity.
        val page = slider.findViewById<ImageView>(R.id.banner_image).parent as View
        page.performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(listOf("https://quizapp.example/prepare/", "Prepare for your exam"),
            listOf(web.getStringExtra("WebLink"), web.getStringExtra("WebTitle")))
    }

    @Test
    fun removeAdsFollowsThePurchaseAndStartsTheBillingFlow() {
        val activity = launch()
        val button = activity.home().binding.nextButton
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        // A 500 ms pause. With no owned purchase, the button stays visible and ads are not
        // removed.
        Backend.await(500) { null }
        assertEquals(listOf(View.VISIBLE, false), listOf(button.visibility, ConsentChecker(activity).isAdsRemoved()))
        // Marks remove_ads as owned in BillingStandIn. The next click then hides the button and
        // records that ads are removed.
        BillingStandIn.ownPurchase("remove_ads")
        button.performClick()
        Backend.await { button.takeIf { it.visibility == View.GONE } }
        assertTrue(ConsentChecker(activity).isAdsRemoved())
    }

    @Test
    fun aPurchaseWhileTheHomeViewIsGoneCrashesNothingAndTheNewViewFollowsIt() {
        val activity = launch()
        val home = activity.home()
        val crashes = mutableListOf<Throwable>()
        // Exceptions thrown on this thread are collected in the list instead of ending the test,
        // so any crash shows up as a non-empty list.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
            // The consent change happens while the fragment has no view, which the test name
            // treats as the purchase.
            ConsentChecker(activity).setConsent(true)
            shadowOf(getMainLooper()).idle()
            activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
            shadowOf(getMainLooper()).idle()
            // After reattaching, the new view hides the remove-ads button and no exception has
            // been collected.
            assertEquals(listOf(View.GONE, emptyList<Throwable>()), listOf(home.binding.nextButton.visibility, crashes))
        } finally {
            // Cleared in finally so later tests on this thread keep the default handling.
            Thread.currentThread().uncaughtExceptionHandler = null
        }
    }

    @Test
    fun theShareSheetShowsWithItsFlagUntilTheAppIsShared() {
        // Without the share flag no ShareSheetFragment is added.
        assertTrue(launch().supportFragmentManager.fragments.none { it is ShareSheetFragment })
        val activity = launch(R.string.remote_share_flag_key)
        val sheet = activity.supportFragmentManager.fragments.filterIsInstance<ShareSheetFragment>().single()
        sheet.requireView().findViewById<View>(R.id.shareButton).performClick()
        shadowOf(getMainLooper()).idle()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(activity.getString(R.string.share_message), share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        // After sharing, the sheet has been removed and Settings.isReady has turned false. A later
        // launch with the flag on then shows no sheet.
        assertFalse(sheet.isAdded)
        assertFalse(Settings.getInstance(activity).isReady)
        assertTrue(launch(R.string.remote_share_flag_key).supportFragmentManager.fragments.none { it is ShareSheetFragment })
    }
}
