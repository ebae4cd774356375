/*
 * Opens MainActivity on one bottom navigation tab at a time and checks the current affairs, jobs
 * and videos lists against the backend. The two paged feeds share one routine. It waits for the
 * first page, scrolls to the end for the next page, and checks that a further scroll adds nothing.
 * It then refreshes back to page one, posts an ErrorModel on the default EventBus and taps the
 * error text to retry. Each feed test then clicks its first row and reads the next started
 * activity, to see whether the row opens WebActivity or a view intent aimed at a browser that
 * offers custom tabs. The videos tests cover their own paging, retry and view recreation.
 */
package currentaffairs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.net.Uri
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvolin.core.R
import com.dorvolin.core.activity.MainActivity
import com.dorvolin.core.activity.WebActivity
import com.dorvolin.core.activity.YoutubeActivity
import com.dorvolin.core.models.ErrorModel
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FeedTabsTest {
    @Before
    fun start() = Backend.start()

    private fun open(tab: Int): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId runs the same selection as tapping that tab.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = tab
        return activity
    }

    /**
     * Moves the main looper clock forward 100 ms and runs the UI and scroll work that falls due.
     */
    private fun frame() = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun View.list(id: Int) = findViewById<RecyclerView>(id)

    private fun RecyclerView.awaitCount(count: Int) =
        Backend.await { frame(); adapter!!.itemCount.takeIf { it == count } }

    private fun RecyclerView.toEnd() {
        // The tests rely on scrolling to the last row to load the next page.
        scrollToPosition(adapter!!.itemCount - 1)
        frame()
    }

    /** A page comes, refresh reloads page 1, the end loads the next page up to the total, an error shows and a tap retries. */
    private fun pagesRefreshAndErrors(root: View, swipe: Int, pageTwoTotal: Int) {
        val list = root.list(R.id.recyclerView)
        val error = root.findViewById<TextView>(R.id.errorText)
        // After the second page the adapter count is one more than the pageTwoTotal passed in, for
        // example 35 when 34 is passed.
        assertEquals(26, list.awaitCount(26))
        list.toEnd()
        assertEquals(pageTwoTotal + 1, list.awaitCount(pageTwoTotal + 1))
        list.toEnd()
        // The block never yields a value, so this acts as a 500 ms pause. Any extra page load
        // would land during it, before the count is checked again.
        Backend.await(500) { null }
        assertEquals(pageTwoTotal + 1, list.adapter!!.itemCount)
        val refresh = root.findViewById<SwipeRefreshLayout>(swipe)
        refresh.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertEquals(26, list.awaitCount(26))
        // Posting the ErrorModel on the default EventBus puts the fragment into its error state
        // without a network failure.
        EventBus.getDefault().post(ErrorModel("0", "Please check your internet connection."))
        assertEquals(listOf(View.VISIBLE, View.GONE, "Please check your internet connection."),
            listOf(error.visibility, list.visibility, error.text))
        error.performClick()
        // Waits for the list to become visible after the retry tap, and only then expects the
        // error text to be gone.
        Backend.await { list.takeIf { it.visibility == View.VISIBLE } }
        assertEquals(View.GONE, error.visibility)
    }

    @Test
    fun currentAffairsPageRefreshErrorAndAPostOpensInWebActivityWithoutABrowser() {
        val activity = open(R.id.navCurrentAffairs)
        val root = activity.supportFragmentManager.findFragmentByTag("CurrentAffairs")!!.requireView()
        pagesRefreshAndErrors(root, R.id.swipeRefreshLayout, 34)
        val row = root.list(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        val title = row.findViewById<TextView>(R.id.titleText).text.toString()
        assertTrue(row.findViewById<TextView>(R.id.dateText).text.isNotEmpty())
        row.performClick()
        val web = shadowOf(activity.application).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals(title, web.getStringExtra("WebTitle"))
        // The link opened keeps the post's address with the fixed query suffix added to the end.
        assertTrue(web.getStringExtra("WebLink")!!.endsWith("?utm_source=pakstudies_app&utm_medium=apporganic&utm_campaign=mobileorganic"))
    }

    @Test
    fun jobsPageRefreshErrorAndAJobOpensInACustomTabWhenABrowserOffersOne() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Binding to the custom tabs service now fails, but the resolve entries below still make
        // the service appear to be offered.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val pm = shadowOf(app.packageManager)
        // Registers a browser for http view intents and a custom tabs service in the same package.
        // Together these make a job row launch a view intent aimed at com.browser.
        pm.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.browser"; name = "Browser" } })
        pm.addResolveInfoForIntent(Intent("android.support.customtabs.action.CustomTabsService").setPackage("com.browser"),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = "com.browser"; name = "Tabs" } })
        val activity = open(R.id.navJobs)
        val root = activity.supportFragmentManager.findFragmentByTag("JobsFragment")!!.requireView()
        pagesRefreshAndErrors(root, R.id.swipeRefresh, 40)
        val row = root.list(R.id.recyclerView).findViewHolderForAdapterPosition(0)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.descriptionText).text.isNotEmpty())
        row.performClick()
        val tab = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(Intent.ACTION_VIEW, "com.browser"), listOf(tab.action, tab.`package`))
        assertTrue(tab.dataString!!.endsWith("?utm_source=pakstudies_app&utm_medium=apporganic&utm_campaign=mobileorganic"))
    }

    @Test
    fun videosShowTwentyFiveThenMoreOnScrollRetryAfterAnErrorAndATapPlaysTheVideo() {
        val activity = open(R.id.navVideos)
        val root = activity.supportFragmentManager.findFragmentByTag("VideosFragment")!!.requireView()
        val list = root.list(R.id.recyclerview)
        // Videos come 25 at a time: 25 at first, 50 after the scroll, and 75 after the retry.
        assertEquals(25, list.awaitCount(25))
        // A scroll far past the content reaches the last loaded row.
        list.scrollBy(0, 100000)
        assertEquals(50, list.awaitCount(50))
        val retry = root.findViewById<View>(R.id.retry_button)
        EventBus.getDefault().post(ErrorModel("0", "Server error"))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(retry.visibility, list.visibility))
        retry.performClick()
        // After the retry the list holds 75 items, one page more than before the error.
        assertEquals(75, list.awaitCount(75))
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(list.visibility, retry.visibility))
        list.scrollToPosition(0)
        frame()
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = shadowOf(activity).nextStartedActivity
        assertEquals(listOf(YoutubeActivity::class.java.name, "vid00000001"), listOf(play.component!!.className, play.getStringExtra("videoId")))
    }

    @Test
    fun videosLoadedOnceAreNotFetchedAgainWhenTheViewIsMadeAgain() {
        val fm = open(R.id.navVideos).supportFragmentManager
        val videos = fm.findFragmentByTag("VideosFragment")!!
        assertEquals(25, videos.requireView().list(R.id.recyclerview).awaitCount(25))
        // Detaching and attaching destroys and rebuilds the fragment's view but keeps the same
        // fragment instance and the data it has loaded.
        fm.beginTransaction().detach(videos).commitNow()
        fm.beginTransaction().attach(videos).commitNow()
        // The 500 ms pause gives any refetch time to land. The count stays at 25, and the
        // no-connection layout stays hidden.
        Backend.await(500) { null }
        assertEquals(25, videos.requireView().list(R.id.recyclerview).adapter!!.itemCount)
        assertEquals(View.GONE, videos.requireView().findViewById<View>(R.id.no_connection_layout).visibility)
    }
}
