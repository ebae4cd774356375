/*
 * Walks the favourites flow under Robolectric. After the database is cleared, FavoriteListActivity
 * shows its empty text. Once FavoriteQuestionStore holds a question, a fresh list shows it, and
 * tapping the row starts FavoriteDetailActivity. The intent from that tap builds the detail
 * screen, where clicking an option marks the answers and shows the explanation. A second detail
 * screen is built with its question put straight into the intent, to cover image questions.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import app.database.PrepDatabase
import app.ui.home.QuestionAdapter
import app.storage.FavoriteQuestionStore
import com.dorvolin.core.R
import com.dorvolin.core.models.Question
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavoritesTest {
    @Test
    fun savedFavouriteOpensInTheDetailWhereAnswersAreMarked() {
        // Opens the shared database and empties it, so rows left by other tests do not appear in
        // the list.
        PrepDatabase.getInstance(RuntimeEnvironment.getApplication()).apply { openDatabase(); clearTables() }
        val empty = Robolectric.buildActivity(FavoriteListActivity::class.java).setup().get()
        // The empty state shows the message and hides the list container.
        assertEquals(View.VISIBLE, empty.findViewById<View>(R.id.empty_txt).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(R.id.frame_container).visibility)

        FavoriteQuestionStore().addFavorite(Question().apply {
            // The question text holds bold tags, and the row must show it as plain text.
            id = "7"; question = "<b>Capital</b> of Pakistan?"; optionA = "Lahore"; optionB = "Islamabad"
            optionC = "Karachi"; optionD = "Quetta"; answer = "Islamabad"; explanation = "Since 1967."
        })
        // A second activity is built because the first one read the store while it was empty.
        val list = Robolectric.buildActivity(FavoriteListActivity::class.java).setup().get()
        // measure(0, 0) passes UNSPECIFIED specs, and the 480x800 layout then binds the first
        // row's holder.
        val rows = list.findViewById<RecyclerView>(R.id.question_list).apply { measure(0, 0); layout(0, 0, 480, 800) }
        val row = rows.findViewHolderForAdapterPosition(0) as QuestionAdapter.QuestionViewHolder
        assertEquals("Capital of Pakistan?", row.textView.text.toString())
        row.cardView.performClick()

        // The intent started by the row tap is used unchanged to build the detail screen.
        val intent = shadowOf(list).nextStartedActivity
        assertEquals(FavoriteDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(FavoriteDetailActivity::class.java, intent).setup().get()
        val wrong = detail.findViewById<Button>(R.id.button_option_a)
        // Clicking option A, which is wrong, marks A wrong, marks B (the answer) correct, and
        // reveals the explanation.
        wrong.performClick()
        assertEquals(R.drawable.wrong_answer_background, shadowOf(wrong.background).createdFromResId)
        assertEquals(R.drawable.correct_answer_background,
            shadowOf(detail.findViewById<Button>(R.id.button_option_b).background).createdFromResId)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.explanation_layout).visibility)
        assertEquals("Since 1967.", detail.findViewById<TextView>(R.id.explanation_text).text.toString())

        // An image question shows its image and its four options, and the right one is marked right.
        val withImage = Question().apply { id = "8"; question = "Which river?"; image = "http://127.0.0.1:8093/img.png?q=8"
            optionA = "Indus"; optionB = "Ravi"; optionC = "Chenab"; optionD = "Jhelum"; answer = "Indus" }
        // The image question is put into the intent under "question" directly, instead of going
        // through the list.
        val imageDetail = Robolectric.buildActivity(FavoriteDetailActivity::class.java,
            Intent(list, FavoriteDetailActivity::class.java).putExtra("question", withImage)).setup().get()
        val right = imageDetail.findViewById<Button>(R.id.button_option_a)
        assertEquals(View.VISIBLE, imageDetail.findViewById<View>(R.id.question_image).visibility)
        assertEquals(listOf("Indus", "Ravi", "Chenab", "Jhelum"), listOf(R.id.button_option_a, R.id.button_option_b,
            R.id.button_option_c, R.id.button_option_d).map { imageDetail.findViewById<Button>(it).text.toString() })
        // A correct pick gets the correct background on the clicked button.
        right.performClick()
        assertEquals(R.drawable.correct_answer_background, shadowOf(right.background).createdFromResId)
    }
}
