/*
 * Builds CategoryActivity under Robolectric from an intent with a SuperCategoryId extra, where "0"
 * is the top level. The tests check the rows of its RecyclerView, the AppState cache and where
 * taps lead. Each test clears AppState.instance.items first, so its first top-level screen loads
 * from the backend. rows waits for the grid to become visible, then forces a measure and layout so
 * that each row has a view holder whose text can be read. Every controller built is recorded in
 * screens, so closeScreens can close each one even when a test fails midway.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ads.StringRes
import app.support.AppState
import app.ui.home.CategoryAdapter
import com.dorvolin.core.R
import com.dorvolin.core.drawer.NoteDrawerActivity
import com.dorvolin.core.models.Category
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.Backend

/** The category grid: loaded from the backend stand-in, cached for the top level, retried, tapped. */
@RunWith(RobolectricTestRunner::class)
class CategoryScreenTest {
    private val screens = mutableListOf<ActivityController<CategoryActivity>>()

    @Before
    fun setUp() {
        Backend.start()
        // Without this, a cached top-level list from an earlier test would fill the grid before
        // any request went out.
        AppState.instance.items = null
    }

    /** Closed screens stop listening on the event bus. */
    @After
    fun closeScreens() = screens.forEach { it.close() }

    /**
     * "0" opens the top level. Any other id opens that category's children; "25" lists English's
     * items.
     */
    private fun intent(superId: String) =
        Intent(RuntimeEnvironment.getApplication(), CategoryActivity::class.java).putExtra("SuperCategoryId", superId)

    /**
     * The controller is recorded before setup() runs create, start and resume, so it is closed
     * even if setup throws.
     */
    private fun open(superId: String) =
        Robolectric.buildActivity(CategoryActivity::class.java, intent(superId)).also { screens.add(it) }.setup()

    /** The grid's rows (headings and category names) once it shows. */
    private fun rows(screen: CategoryActivity): List<String> {
        val grid = screen.findViewById<RecyclerView>(R.id.category_list)
        // The lambda returns null while the grid is hidden, and Backend.await's result is asserted
        // non-null.
        assertNotNull(Backend.await { if (grid.visibility == View.VISIBLE) true else null })
        // A RecyclerView binds view holders only during layout. The exact 1080x4000 pass is tall
        // enough for all seven rows here; otherwise findViewHolderForAdapterPosition would return
        // null for rows left off screen.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        grid.layout(0, 0, 1080, 4000)
        return (0 until grid.adapter!!.itemCount).map {
            // Category rows use CategoryViewHolder. Any other holder is read as a heading whose
            // item view is a TextView, and it is reported with a "# " prefix.
            when (val holder = grid.findViewHolderForAdapterPosition(it)) {
                is CategoryAdapter.CategoryViewHolder -> holder.nameText.text.toString()
                else -> "# " + (holder!!.itemView as TextView).text
            }
        }
    }

    @Test
    fun categoriesShowUnderTheirHeadingsAndTheTopLevelListIsReused() {
        val top = open("0")
        assertEquals(listOf("# Subjects", "General Knowledge", "Pakistan Studies", "# Languages", "English", "# Sciences", "Computer Science"),
            rows(top.get()))
        top.pause().stop() // as when a sub-category screen opens over it
        // The child screen lists only its own heading and two items. AppState still holds the
        // three top-level groups, so a child load leaves the top-level cache alone.
        assertEquals(listOf("# English", "Grammar", "Vocabulary"), rows(open("25").get()))
        assertEquals(3, AppState.instance.items!!.size)
        // Before it listens for replies, a new top-level screen already shows the cached grid.
        val cached = Robolectric.buildActivity(CategoryActivity::class.java, intent("0")).also { screens.add(it) }.create().get()
        assertEquals(listOf(View.VISIBLE, View.GONE), listOf(R.id.category_list, R.id.shimmer_view_container).map { cached.findViewById<View>(it).visibility })
        // Seven rows means three headings plus four categories, the same as the first top-level
        // load.
        assertEquals(7, cached.findViewById<RecyclerView>(R.id.category_list).adapter!!.itemCount)
    }

    @Test
    fun retryLoadsAgainAfterAnError() {
        // This id makes the load fail. The screen then shows the retry button and toasts the
        // serverError text.
        val screen = open("bad%id").get()
        val retry = screen.findViewById<View>(R.id.btn_retry)
        assertNotNull(Backend.await { if (retry.visibility == View.VISIBLE) true else null })
        assertEquals(RuntimeEnvironment.getApplication().getString(StringRes.serverError), ShadowToast.getTextOfLatestToast())
        // Retry hides the button and shows the shimmer at once, before the new request answers.
        // The same id fails again, so the button comes back.
        retry.performClick()
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(retry, screen.findViewById(R.id.shimmer_view_container)).map { it.visibility })
        assertNotNull(Backend.await { if (retry.visibility == View.VISIBLE) true else null })
    }

    @Test
    fun aTapOpensSubCategoriesTheTypeChoiceOrTheLevels() {
        val screen = open("0").get()
        // Called only for its side effect: it waits for the grid and lays it out, so tap can find
        // the holders.
        rows(screen)
        val grid = screen.findViewById<RecyclerView>(R.id.category_list)
        // Clicks a category row's container and returns the activity that click started, or null
        // when none was started.
        fun tap(position: Int): Intent? {
            (grid.findViewHolderForAdapterPosition(position) as CategoryAdapter.CategoryViewHolder).container.performClick()
            return shadowOf(screen).nextStartedActivity
        }
        // Position 4 is English, after "# Subjects", two categories and "# Languages". It has
        // children, so it opens another CategoryActivity with id 25.
        tap(4)!!.let { assertEquals(listOf(CategoryActivity::class.java.name, "25"), listOf(it.component!!.className, it.getStringExtra("SuperCategoryId"))) }
        // Position 2, Pakistan Studies, opens LevelActivity2 directly, passing the Category
        // parcelable.
        tap(2)!!.let { assertEquals(listOf(LevelActivity2::class.java.name, "Pakistan Studies"), listOf(it.component!!.className, it.getParcelableExtra<Category>("Category")!!.name)) }
        // Position 1, General Knowledge, starts nothing and shows a Choose Type dialog instead.
        // Each pass taps it again and picks MCQs, then Notes, checking the screen each choice
        // opens.
        for ((row, screenName) in listOf(0 to LevelActivity2::class.java.name, 1 to NoteDrawerActivity::class.java.name)) {
            assertEquals(null, tap(1))
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            assertEquals("Choose Type", dialog.findViewById<TextView>(R.id.alertTitle)!!.text.toString())
            assertEquals(listOf("MCQs", "Notes"), (0 until dialog.listView.count).map { dialog.listView.getItemAtPosition(it).toString() })
            dialog.listView.performItemClick(null, row, row.toLong())
            assertEquals(screenName, shadowOf(screen).nextStartedActivity.component!!.className)
        }
    }
}
