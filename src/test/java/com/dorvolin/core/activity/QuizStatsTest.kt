/*
 * Seeds SolvedStore and FavoriteQuestionStore, opens ScoreStatActivity, and checks the shown
 * totals before and after its reset button.
 */
package com.dorvolin.core.activity

import android.view.View
import android.widget.TextView
import app.ads.AppContext
import app.database.PrepDatabase
import app.database.Question2
import app.storage.FavoriteQuestionStore
import app.storage.SolvedStore
import com.dorvolin.core.R
import com.dorvolin.core.models.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizStatsTest {
    @Test
    fun statisticsSumTheSolvedRowsAndResetEmptiesThem() {
        // Tables are cleared first, so the counts rest only on the rows saved below.
        PrepDatabase.getInstance(AppContext.getContext()).apply { openDatabase(); clearTables() }
        SolvedStore().apply {
            save(Question2("q1", "correct", "12", "2301"))
            save(Question2("q2", "WRONG", "8", "2301"))
            save(Question2("q3", "unanswered", "5", "2302"))
        }
        FavoriteQuestionStore().addFavorite(Question().apply { id = "q1"; question = "Q1" })

        val screen = Robolectric.buildActivity(ScoreStatActivity::class.java).setup().get()
        val ids = listOf(R.id.total_questions, R.id.attempted, R.id.correct, R.id.wrong, R.id.skipped, R.id.time_taken)
        fun shown() = ids.map { screen.findViewById<TextView>(it).text.toString() }
        // Three rows are attempted. "WRONG" in capitals still counts as wrong, "unanswered" counts
        // as skipped, and the times add up as 12 + 8 + 5 = 25 s.
        assertEquals(listOf("1", "3", "1", "1", "1", "25s"), shown())

        screen.findViewById<View>(R.id.reset_stats).performClick()
        // Reset empties both stores, while total_questions still shows "1" and zero time shows as
        // "0 s" with a space.
        assertEquals(listOf("1", "0", "0", "0", "0", "0 s"), shown())
        assertTrue(SolvedStore().getAllSolved().isEmpty())
        assertTrue(FavoriteQuestionStore().getAll().isEmpty())
    }
}
