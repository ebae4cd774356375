/*
 * Launches MainActivity under Robolectric and checks the bottom tabs, the drawer menu, back
 * handling, the push-message dialog and ads. Each test starts Backend. Remote config defaults are
 * cleared before and after each test, and reset also resets the billing and ads state and unpauses
 * the choreographer, so a flag, purchase or fill set in one test does not leak into the next.
 * launch builds a fresh activity through resume, and idle moves the main looper's clock. settled
 * lets a drawer finish sliding before its state is read. The ads test reads the AppOpenAdManager
 * log lines to tell whether app-open ads were requested.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.consent.ConsentChecker
import com.android.billingclient.api.StandIn as BillingStandIn
import com.dorvolin.core.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.StandIn as AdsStandIn
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    /** The remote flags start off here (the app's defaults turn them all on). */
    @Before
    fun start() {
        Backend.start()
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
    }

    @After
    fun reset() {
        // Cleared after as well, because the back test turns on the exit dialog flag on the shared
        // FirebaseRemoteConfig instance.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(emptyMap())
        // Drops the remove_ads purchase the ads test owns, so later launches show ads again.
        BillingStandIn.reset()
        AdsStandIn.fill = false
        // The ads test pauses the choreographer; unpausing here keeps later tests' frame callbacks
        // running.
        ShadowChoreographer.setPaused(false)
    }

    /**
     * setup() runs create through resume. A null intent leaves Robolectric to supply its default.
     */
    private fun launch(intent: Intent? = null) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    /**
     * Unlike in the other screen tests, the argument here is in seconds.
     */
    private fun idle(seconds: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Lets the drawer's slide finish (a frame after the animation time). */
    private fun settled(drawer: DrawerLayout): DrawerLayout {
        // One second covers the slide. computeScroll then applies the finished position, and a
        // last idle runs whatever that posts.
        idle(1)
        drawer.computeScroll()
        idle()
        return drawer
    }

    @Test
    fun opensOnHomeAndEachBottomItemShowsItsTabAndTitle() {
        val activity = launch().get()
        val title = activity.findViewById<TextView>(R.id.toolbarTitle)
        val fm = activity.supportFragmentManager
        // The screen starts on Home with the drawer closed.
        assertEquals("Home", title.text)
        assertFalse(activity.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START))
        val tabs = linkedMapOf(R.id.navVideos to "VideosFragment", R.id.navCurrentAffairs to "CurrentAffairs",
            R.id.navJobs to "JobsFragment", R.id.navHome to "MainFragment")
        val titles = listOf("Videos", "Current Affairs", "Jobs", "Home")
        // reversed() gives Home, Jobs, CurrentAffairs, Videos. Only MainFragment is visible, so
        // all four tab fragments exist from launch and the other three are hidden rather than
        // absent.
        assertEquals(listOf(false, true, true, true), tabs.values.reversed().map { fm.findFragmentByTag(it)!!.isHidden })
        // Selecting each bottom item in the map's insertion order sets the toolbar title and
        // leaves exactly one tab fragment unhidden.
        tabs.entries.forEachIndexed { i, (item, tag) ->
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = item
            idle()
            assertEquals(titles[i], title.text)
            assertEquals(listOf(tag), tabs.values.filter { !fm.findFragmentByTag(it)!!.isHidden })
        }
    }

    @Test
    fun aRecreatedScreenKeepsOneOfEachTabAndSwitchesBetweenThem() {
        val controller = launch()
        // Videos is selected before recreate, so the screen being restored is not on its default
        // tab.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navVideos
        idle()
        val activity = controller.recreate().get()
        val fm = activity.supportFragmentManager
        val tags = listOf("MainFragment", "VideosFragment", "CurrentAffairs", "JobsFragment")
        // After recreate each tag is present exactly once, so the restored fragments are not
        // joined by duplicates.
        assertEquals(tags.sorted(), fm.fragments.mapNotNull { it.tag }.filter { it in tags }.sorted())
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navJobs
        idle()
        // Switching tabs still hides all but one of the restored fragments.
        assertEquals(listOf("JobsFragment"), tags.filter { !fm.findFragmentByTag(it)!!.isHidden })
    }

    @Test
    fun drawerItemsOpenTheirScreensAndCloseTheDrawer() {
        val activity = launch().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        val menu = activity.findViewById<NavigationView>(R.id.navigationView).menu
        // Opens the drawer without animation and runs the menu item. It then checks the drawer has
        // closed and returns the activity started, or null.
        fun pick(item: Int): Intent? {
            drawer.openDrawer(GravityCompat.START, false)
            idle()
            menu.performIdentifierAction(item, 0)
            assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START))
            return shadowOf(activity).nextStartedActivity
        }
        // Add Question starts nothing and shows a choice dialog. Item 0 opens
        // AddQuestionCopyActivity and item 1 opens AddQuestionActivity.
        for (choice in 0..1) {
            assertEquals(null, pick(R.id.menuAddQuestion))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.listView.performItemClick(null, choice, 0)
            val expected = if (choice == 0) AddQuestionCopyActivity::class.java else AddQuestionActivity::class.java
            assertEquals(expected.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
        val screens = mapOf(R.id.menuFavorite to FavoriteListActivity::class.java, R.id.menuHelp to HelpActivity::class.java,
            R.id.menuFeedback to FeedbackActivity::class.java)
        screens.forEach { (item, screen) -> assertEquals(screen.name, pick(item)!!.component!!.className) }
        // Share wraps a send intent in a chooser, and its text ends with the app's store link.
        val share = pick(R.id.menuShare)!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
            .endsWith("https://play.google.com/store/apps/details?id=com.dorvolin.pakstudies"))
        // Rate, Facebook and YouTube start view intents. Their data is the market URI or the page
        // URL from resources.
        assertEquals("market://details?id=com.dorvolin.pakstudies", pick(R.id.menuRate)!!.dataString)
        assertEquals(activity.getString(R.string.facebook_page_url), pick(R.id.menuFacebook)!!.dataString)
        assertEquals(activity.getString(R.string.youtube_channel_url), pick(R.id.menuYoutube)!!.dataString)
        // From here on, starting an intent with no matching installed activity fails. The market
        // URI has no handler, so Rate falls back to a toast.
        shadowOf(activity.application).checkActivities(true)
        pick(R.id.menuRate)
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast())
        // The toolbar settings icon opens SettingActivity.
        activity.findViewById<View>(R.id.settingsIcon).performClick()
        assertEquals(SettingActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun backClosesTheDrawerElseShowsTheExitMessageOrWithTheFlagTheRateAndExitDialog() {
        val activity = launch().get()
        val drawer = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        drawer.openDrawer(GravityCompat.START, false)
        idle()
        // With the drawer open, back only closes it and shows no dialog.
        activity.onBackPressed()
        assertFalse(settled(drawer).isDrawerOpen(GravityCompat.START))
        assertEquals(null, ShadowDialog.getLatestDialog())
        // With the flag off, a second back shows the plain exit dialog, and its positive button
        // finishes.
        activity.onBackPressed()
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Thank you for using the app.", exit.findViewById<TextView>(android.R.id.message)!!.text)
        exit.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)

        // The exit dialog flag switches later launches to the rate dialog. Both buttons finish the
        // screen, but only positive opens the market URI.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf(activity.getString(R.string.exit_dialog_key) to true))
        for (button in listOf(AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE)) {
            val next = launch().get()
            next.onBackPressed()
            val rate = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("If you enjoy the app, please take a moment to rate it.", rate.findViewById<TextView>(android.R.id.message)!!.text)
            rate.getButton(button).performClick()
            idle()
            assertTrue(next.isFinishing)
            // ?. is needed because the negative button starts nothing, so nextStartedActivity is
            // null.
            val rated = shadowOf(next).nextStartedActivity?.dataString
            assertEquals(if (button == AlertDialog.BUTTON_POSITIVE) "market://details?id=com.dorvolin.pakstudies" else null, rated)
        }
    }

    @Test
    fun aPushMessageShowsTheMessageDialogOnStartAndOnNewIntent() {
        // The push data arrives as title and message extras on the launch intent.
        val controller = launch(Intent().putExtra("title", "Exam news").putExtra("message", "Results are out"))
        // Reads the dialog's title and message, closes it with dialogClose, and returns the two
        // texts.
        fun shown(): List<CharSequence> {
            val dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            val texts = listOf(R.id.dialogTitle, R.id.dialogMessage).map { dialog.findViewById<TextView>(it).text }
            dialog.findViewById<View>(R.id.dialogClose).performClick()
            assertFalse(dialog.isShowing)
            return texts
        }
        assertEquals(listOf("Exam news", "Results are out"), shown())
        // A message delivered through onNewIntent shows the dialog too. With no title extra the
        // title text is empty.
        controller.newIntent(Intent().putExtra("message", "New quiz added"))
        assertEquals(listOf("", "New quiz added"), shown())
    }

    @Test
    fun adsLoadWithoutTheRemoveAdsPurchaseAndCollapseOnceItIsOwned() {
        AdsStandIn.fill = true
        ShadowChoreographer.setPaused(true)
        val activity = launch().get()
        val container = activity.findViewById<LinearLayout>(R.id.ad_container)
        val banner = container.getChildAt(0) as AdView
        // ad_container holds exactly one AdView, and its unit id is the banner id from resources.
        assertEquals(listOf(1, activity.getString(R.string.banner_ad_unit_id)), listOf(container.childCount, banner.adUnitId))
        fun adLogs() = ShadowLog.getLogsForTag("AppOpenAdManager").map { it.msg }
        // No app-open ad log line appears in the first second. By the second second the manager
        // has logged its load calls and one onAdLoaded.
        idle(1)
        assertEquals(emptyList<String>(), adLogs())
        idle(1)
        assertEquals(listOf("loadAd in", "loadAd in", "loadAd in return", "onAdLoaded in"), adLogs())

        // Once remove_ads is owned, a new launch picks it up, and ConsentChecker reports ads
        // removed.
        BillingStandIn.ownPurchase("remove_ads")
        val owner = launch().get()
        idle(3)
        assertTrue(ConsentChecker(owner).isAdsRemoved())
        // The log is read after the owner's launch, so the next launch must add no lines, meaning
        // it requests no app-open ad.
        val logged = adLogs()
        val again = launch().get()
        idle(3)
        // All three screens collapse ad_container: invisible, 1 px high and disabled. That
        // includes the first, which was launched before the purchase.
        for (screen in listOf(activity, owner, again)) {
            val collapsed = screen.findViewById<LinearLayout>(R.id.ad_container)
            assertEquals(listOf(View.INVISIBLE, 1, false), listOf(collapsed.visibility, collapsed.layoutParams.height, collapsed.isEnabled))
        }
        // A launch with the purchase already owned never adds the banner view.
        assertEquals(0, again.findViewById<LinearLayout>(R.id.ad_container).childCount)
        assertEquals(logged, adLogs())
    }
}
