/*
 * Exercises the level lists of a quiz category against the test backend: LevelActivity2 in grid
 * and list form, recovery when offline, free and locked levels, and the older LevelsActivity grid.
 * Every screen is built through start, which records its controller so @After can stop and destroy
 * it, and levels sends the current screens to the background before opening a new one. A tap on a
 * level is followed by reading the next started intent. Launching MockPlayActivity with that
 * intent yields the quiz screen's intent and its question list. AppState's isEnabled switches
 * between practice mode (false) and test mode (true), which asks for a timer first.
 */
package com.dorvolin.core.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.consent.ConsentChecker
import app.support.AppState
import app.support.CategoryState
import com.android.billingclient.api.StandIn as BillingStandIn
import com.dorvolin.core.R
import com.dorvolin.core.dialogs.TimerDialog
import com.dorvolin.core.models.Category
import com.dorvolin.core.models.Question
import com.dorvolin.core.prefs.Settings
import com.google.android.gms.ads.StandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class QuizLevelsTest {
    private val controllers = mutableListOf<ActivityController<*>>()
    /**
     * Controllers still in the foreground. leaveAll empties this list, so no screen is paused or
     * stopped twice.
     */
    private val live = mutableListOf<ActivityController<*>>()

    @Before
    fun backendAndPracticeMode() {
        // Each test begins with the backend running and in practice mode.
        Backend.start()
        AppState.getInstance().isEnabled = false
    }

    @After
    fun standInsOff() {
        // Foreground screens are paused and stopped before every controller is destroyed.
        // runCatching keeps one failing controller from skipping the rest. After that,
        // StandIn.fill, the billing purchases and test mode return to their starting values for
        // the next test.
        leaveAll()
        controllers.forEach { runCatching { it.destroy() } }
        StandIn.fill = false
        BillingStandIn.reset()
        AppState.getInstance().isEnabled = false
    }

    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).also { controllers += it; live += it }.setup().get()

    /** The screens so far go to the background, as when the user opens another one. */
    private fun leaveAll() {
        // runCatching lets a controller that cannot pause or stop still be cleared from the list.
        live.forEach { runCatching { it.pause() }; runCatching { it.stop() } }
        live.clear()
    }

    /**
     * With loaded false, this returns as soon as the screen is set up, for checks made before the
     * levels arrive.
     */
    private fun levels(grid: String, loaded: Boolean = true): LevelActivity2 {
        leaveAll()
        // isGrid "1" gives the grid with number labels, and "0" gives the list with level names.
        // Level ids in this category begin with its id "23", as in "2301" for the first level.
        val category = Category().apply { categoryId = "23"; name = "General Knowledge"; isGrid = grid }
        val screen = start(LevelActivity2::class.java, Intent().putExtra("Category", category))
        // The test treats the recycler gaining an adapter as the sign that the levels have
        // arrived.
        if (loaded) Backend.await { screen.findViewById<RecyclerView>(R.id.recycler_view).adapter }
        return screen
    }

    private fun rows(screen: Activity, list: Int = R.id.recycler_view): List<View> {
        val recycler = screen.findViewById<RecyclerView>(list)
        // RecyclerView adds its row views only during layout, so it is measured and laid out at a
        // fixed 1080 by 1920 size before its children are read.
        recycler.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun label(row: View) = row.findViewById<TextView>(R.id.level_text)

    /**
     * Returns and removes the next intent the screen started, or null, so a second call does not
     * return the same intent again.
     */
    private fun opened(screen: Activity) = shadowOf(screen).nextStartedActivity

    /** MockPlayActivity started as the level screen starts it: the reply names the quiz screen and its questions. */
    private fun quizOpenedBy(mockPlay: Intent): Intent {
        // The loader is recorded like any other screen so @After stops and destroys it. await
        // polls until the loader has started the next screen.
        val loader = start(MockPlayActivity::class.java, mockPlay)
        return Backend.await { opened(loader) }!!
    }

    @Test
    fun levelsLoadIntoTheGridWithOnlyFreeLevelsOpen() {
        // In the grid, the two free levels show "01" and "02", and the two locked ones show an
        // empty label.
        val screen = levels(grid = "1")
        assertTrue(screen.findViewById<RecyclerView>(R.id.recycler_view).layoutManager is GridLayoutManager)
        assertEquals(listOf("01", "02", "", ""), rows(screen).map { label(it).text.toString() })
        assertEquals("General Knowledge Levels", screen.findViewById<TextView>(R.id.toolbar_title).text.toString())
    }

    @Test
    fun offlineShowsTheErrorAndTapOrPullLoadsTheLevels() {
        val network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // With no active network, the screen shows the error text instead of loading.
        shadowOf(network).setActiveNetworkInfo(null)
        val tapped = levels(grid = "1", loaded = false)
        val error = tapped.findViewById<TextView>(R.id.error_text)
        assertEquals(View.VISIBLE, error.visibility)
        // Tapping the error text retries the load. The four rows match the four levels the backend
        // serves for this category.
        error.performClick()
        Backend.await { tapped.findViewById<RecyclerView>(R.id.recycler_view).adapter }
        assertEquals(View.GONE, error.visibility)
        assertEquals(4, rows(tapped).size)

        val pulled = levels(grid = "0", loaded = false)
        val swipe = pulled.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        // SwipeRefreshLayout has no public getter for its refresh listener, so the private
        // mListener field is read by reflection and called the way a pull gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Backend.await { pulled.findViewById<RecyclerView>(R.id.recycler_view).adapter }
        assertEquals(listOf("Level 1: Basics", "Level 2: Intermediate", "Level 3: Advanced", "Level 4: Expert"),
            rows(pulled).map { label(it).text.toString() })
        // The spinner stops once the pulled load has finished.
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun freeLevelOpensItsQuestionsInPracticeOrAfterTheTimerInTestMode() {
        val screen = levels(grid = "1")
        rows(screen)[0].performClick()
        // In practice mode, the tap starts MockPlayActivity, which replies with the practice
        // screen and the twelve questions of level "2301".
        val practice = quizOpenedBy(opened(screen))
        assertEquals(PlayQuizPrepActivity::class.java.name, practice.component!!.className)
        val questions = practice.getParcelableArrayListExtra<Question>("questions")!!
        assertEquals(12, questions.size)
        assertTrue(questions.all { it.levelId == "2301" && it.question!!.contains("General Knowledge") })

        // In test mode, tapping the second free level shows the timer dialog instead of starting
        // anything.
        AppState.getInstance().isEnabled = true
        rows(screen)[1].performClick()
        val timer = ShadowDialog.getLatestDialog() as TimerDialog
        // Non-numeric input sets an error on the field, keeps the dialog open and starts no
        // screen.
        timer.timerInput.setText("abc")
        timer.okButton.performClick()
        assertEquals("Please enter correct value", timer.timerInput.error)
        assertNull(opened(screen))
        timer.timerInput.setText("30")
        timer.okButton.performClick()
        assertFalse(timer.isShowing)
        // The entered 30 seconds is stored as 30 × 1000 = 30000 ms before the quiz opens.
        assertEquals(30000L, Settings.getInstance(screen).timerMillis)
        val test = quizOpenedBy(opened(screen))
        assertEquals(PlayQuizActivity::class.java.name, test.component!!.className)
        assertTrue(test.getParcelableArrayListExtra<Question>("questions")!!.all { it.levelId == "2302" })
    }

    @Test
    fun lockedLevelOpensOnlyThroughARewardedAdOrTheRemoveAdsPurchase() {
        val noAd = levels(grid = "0")
        // Row 2 is the third level, the first locked one. With StandIn.fill false, the tap neither
        // opens a level nor shows a dialog.
        rows(noAd)[2].performClick()
        // The block never yields a value, so this call only lets queued work run for a while
        // before the checks.
        Backend.await(300) { null }
        assertNull(opened(noAd))
        assertNull(ShadowDialog.getLatestDialog())

        StandIn.fill = true
        val screen = levels(grid = "0")
        val locked = rows(screen)
        // compoundDrawables[2] is the right-hand drawable. The free second row has none, and the
        // locked third row has one.
        assertNull(label(locked[1]).compoundDrawables[2])
        assertNotNull(label(locked[2]).compoundDrawables[2])
        locked[2].performClick()
        // Watching the ad opens the locked level and records its id "2303" as the current level.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.watch_ad_button).performClick()
        Backend.await { opened(screen) }
        assertEquals("2303", CategoryState.levelId)

        // The looper is idled so the previous dialog's work is finished before the fourth row,
        // also locked, is tapped and its remove-ads button pressed.
        fun removeAds() {
            shadowOf(getMainLooper()).idle()
            rows(screen)[3].performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.remove_ads_button).performClick()
        }
        removeAds()
        Backend.await(500) { null }
        // Without an owned "remove_ads" purchase, consent is not granted (both null and false
        // pass), the ad container stays visible and nothing opens.
        assertNotEquals(true, ConsentChecker(screen).isGranted())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.ad_container).visibility)
        assertNull(opened(screen))

        // Once the purchase is owned, the same button grants consent and hides the ad container.
        // await waits until isGranted returns true.
        BillingStandIn.ownPurchase("remove_ads")
        removeAds()
        Backend.await { ConsentChecker(screen).isGranted()?.takeIf { it } }
        assertEquals(View.GONE, screen.findViewById<View>(R.id.ad_container).visibility)

        // A new list built after the purchase shows no right-hand drawable on any row, and the
        // locked fourth level opens MockPlayActivity directly.
        val bought = levels(grid = "0")
        val all = rows(bought)
        assertTrue(all.all { label(it).compoundDrawables[2] == null })
        all[3].performClick()
        assertEquals(MockPlayActivity::class.java.name, opened(bought).component!!.className)
    }

    @Test
    fun olderLevelGridShowsTheCategoryLevelsAndOpensATappedFreeLevel() {
        // LevelsActivity reads its category and title from CategoryState rather than from an
        // intent extra.
        CategoryState.category = "24"
        CategoryState.subjectName = "Pakistan Studies"
        val screen = start(LevelsActivity::class.java)
        Backend.await { screen.findViewById<RecyclerView>(R.id.gridview).adapter }
        val tiles = rows(screen, R.id.gridview)
        assertEquals(listOf("01", "02", "", ""), tiles.map { label(it).text.toString() })
        // The third tile is locked, and tapping it starts nothing.
        tiles[2].performClick()
        assertNull(opened(screen))
        // In test mode OK on an empty timer field stores nothing, so the next tap asks again.
        AppState.getInstance().isEnabled = true
        tiles[0].performClick()
        val empty = ShadowDialog.getLatestDialog() as TimerDialog
        empty.okButton.performClick()
        assertEquals("Please enter correct value", empty.timerInput.error)
        empty.dismiss()
        // Tapped again after the empty attempt, the tile brings up a new dialog, and still nothing
        // has started.
        tiles[0].performClick()
        assertNull(opened(screen))
        val timer = ShadowDialog.getLatestDialog() as TimerDialog
        assertTrue(timer !== empty && timer.isShowing)
        timer.timerInput.setText("30")
        timer.okButton.performClick()
        assertEquals(MockPlayActivity::class.java.name, opened(screen).component!!.className)
        // The first level of category "24" gets the id "2401".
        assertEquals("2401", CategoryState.levelId)
    }
}
