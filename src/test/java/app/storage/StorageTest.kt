/*
 * Checks the two SQLite stores and PrepDatabase.clearTables. FavoriteQuestionStore keeps one full
 * Question row per id, and SolvedStore keeps one Question2 row per title, overwriting it on a
 * later save. clearTables must empty the favorites, solved and levels tables of the database
 * already opened. Stores are created freshly for each step, so every assertion reads back what was
 * written to the database rather than anything held in a store object.
 */
package app.storage

import android.content.ContentValues
import app.ads.AppContext
import app.database.PrepDatabase
import app.database.Question2
import com.dorvolin.core.models.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    /**
     * The fixed options and answer are shared by every question built here. The id, the text and
     * the image carry the id, so a stored row can be matched to the question it came from.
     */
    private fun question(id: String) = Question().apply {
        this.id = id; question = "Q$id"; image = "img$id"; optionA = "a"; optionB = "b"; optionC = "c"; optionD = "d"
        answer = "b"; explanation = "because"
    }

    @Test
    fun favouriteIsStoredOnceWithEveryField() {
        val store = FavoriteQuestionStore()
        assertFalse(store.isFavorite("7"))
        store.addFavorite(question("7"))
        // A second add with the same id must not create a second row; getAll below still holds
        // one.
        store.addFavorite(question("7"))
        assertTrue(store.isFavorite("7"))
        val all = store.getAll()
        assertEquals(1, all.size)
        with(all[0]) {
            assertEquals(listOf("7", "Q7", "img7", "a", "b", "c", "d", "b", "because"),
                listOf(id, question, image, optionA, optionB, optionC, optionD, answer, explanation))
        }
    }

    @Test
    fun solvedAnswerIsInsertedThenUpdatedAndFilteredByLevel() {
        val store = SolvedStore()
        store.save(Question2("q1", "correct", "12", "L1"))
        store.save(Question2("q2", "wrong", "5", "L2"))
        // Saving title q1 again updates its row, so getAllSolved keeps 2 rows and q1 now reads
        // question "wrong" and answer "30". The fourth argument is the level that getSolvedByLevel
        // filters on.
        store.save(Question2("q1", "wrong", "30", "L1"))
        assertTrue(store.isSolved("q1"))
        assertFalse(store.isSolved("q3"))
        val all = store.getAllSolved()
        assertEquals(2, all.size)
        val first = all.first { it.title == "q1" }
        assertEquals("wrong", first.question)
        assertEquals("30", first.answer)
        assertEquals(listOf("q2"), store.getSolvedByLevel("L2").map { it.title })
    }

    @Test
    fun clearTablesEmptiesTheOpenedDatabase() {
        val db = PrepDatabase.getInstance(AppContext.getContext())
        // Cleared first, so rows other tests left in the shared database do not count.
        db.clearTables()
        FavoriteQuestionStore().addFavorite(question("1"))
        SolvedStore().save(Question2("q1", "correct", "1", "L1"))
        // The levels table has no store here, so a row goes in through the raw database to check
        // that clearTables reaches it too.
        db.openDatabase().insert("levels", null, ContentValues().apply { put("level_data", "[]") })
        db.clearTables()
        assertTrue(FavoriteQuestionStore().getAll().isEmpty())
        assertTrue(SolvedStore().getAllSolved().isEmpty())
        // use closes the cursor once the count has been read.
        db.openDatabase().rawQuery("select * from levels", null).use { assertEquals(0, it.count) }
    }
}
