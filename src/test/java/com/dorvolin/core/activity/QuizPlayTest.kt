/*
 * Plays whole quiz levels on the timed test screen (PlayQuizActivity) and on the practice screen
 * (PlayQuizPrepActivity) against the test backend. selectLevel fills LevelActivity2's static level
 * list and CategoryState as a tap on a level of category "23" would. open then runs
 * MockPlayActivity, which loads that level's questions and starts the wanted screen, and the test
 * relaunches that intent itself. Virtual time on the main looper drives the countdown and the 1.5
 * s pause after an answer, and answers are checked through button colours, SolvedStore rows and
 * the result dialogs. Each test ends by asking for the next level: the level loads when it is free
 * or consent is granted, and otherwise a VIP alert appears.
 */
package com.dorvolin.core.activity

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.consent.ConsentChecker
import app.storage.FavoriteQuestionStore
import app.storage.SolvedStore
import app.support.AppState
import app.support.CategoryState
import com.dorvolin.core.R
import com.dorvolin.core.models.Level
import com.dorvolin.core.prefs.Settings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.Backend
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class QuizPlayTest {
    /**
     * A getter, so every use reads the shadow of the current main looper.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = screens.forEach { it.pause().stop().destroy() }

    /** What LevelActivity2 leaves behind when a level of "General Knowledge" (23) is tapped. */
    private fun selectLevel(index: Int) {
        Backend.start()
        val points = listOf("20", "20", "50")
        LevelActivity2.levels.clear()
        // Level ids are "230" plus the 1-based position, so index 0 gives "2301".
        // CategoryState.levelId below must match the selected index.
        points.forEachIndexed { i, p -> LevelActivity2.levels.add(Level().apply { levelId = "230${i + 1}"; levelName = "L${i + 1}"; levelRequirePoint = p }) }
        LevelActivity2.selectedLevelIndex = index
        CategoryState.category = "23"
        CategoryState.levelId = "230${index + 1}"
        CategoryState.setCategoryName("General Knowledge")
    }

    /** MockPlayActivity loads the level's questions and starts the quiz screen with them. */
    private fun <T : Activity> open(screen: Class<T>, testMode: Boolean): T {
        // Set before MockPlayActivity starts, because its reply names the test screen or the
        // practice screen to match the mode.
        AppState.getInstance().isEnabled = testMode
        val mock = Robolectric.buildActivity(MockPlayActivity::class.java).setup()
        val intent = Backend.await { shadowOf(mock.get()).nextStartedActivity }!!
        // The loader is torn down before the quiz opens, so only the quiz screen stays in the
        // foreground.
        mock.pause().stop().destroy()
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().also { screens.add(it) }.get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Reads the solid colour of a button's GradientDrawable background. color reads a drawable
     * resource the same way, so answers are compared by colour rather than by drawable object.
     */
    private fun Activity.fill(id: Int) = (findViewById<View>(id).background as GradientDrawable).color!!.defaultColor
    private fun Activity.color(drawable: Int) = (ContextCompat.getDrawable(this, drawable) as GradientDrawable).color!!.defaultColor
    private fun dialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id)
    private fun dialogText(id: Int) = (dialog(id) as TextView).text.toString()
    /**
     * Polls until the latest dialog is an androidx AlertDialog. The confirm dialogs are platform
     * android.app.AlertDialog instances and are read directly instead.
     */
    private fun awaitAlert(): AlertDialog = Backend.await { ShadowDialog.getLatestDialog() as? AlertDialog }!!

    @Test
    fun timedQuizScoresSkipsTimesOutAndGatesTheNextLevel() {
        selectLevel(0)
        val quiz = open(PlayQuizActivity::class.java, testMode = true)
        assertEquals("General Knowledge - Test", quiz.text(R.id.title_text_view_lower))
        assertEquals("1/12", quiz.text(R.id.question_progress))
        assertTrue(quiz.text(R.id.question_text).startsWith("Question 1 of Level 1: Basics"))

        // Q1 (right: A), answered after 35 s: marked green, scored, saved with the seconds used
        // (whole seconds, up to the end of the 1.5 s delay).
        val start = quiz.text(R.id.tvTimer).toInt()
        // With virtual time, idling 35 s lowers the shown countdown by exactly 35.
        looper.idleFor(Duration.ofSeconds(35))
        assertEquals(start - 35, quiz.text(R.id.tvTimer).toInt())
        quiz.click(R.id.button_option_a)
        assertEquals(quiz.color(R.drawable.correct_answer_background), quiz.fill(R.id.button_option_a))
        looper.idleFor(Duration.ofMillis(1500))
        assertEquals("2/12", quiz.text(R.id.question_progress))
        // single() also checks that exactly one row has been saved for the level so far. title
        // holds the question id, question holds the outcome, and answer holds the seconds used.
        val saved = SolvedStore().getSolvedByLevel("2301").single()
        assertEquals(listOf("230101", "correct", "38"), listOf(saved.title, saved.question, saved.answer))

        // Q2 (right: B), answered after 5 s: the tapped A turns red and B green; then the colours reset.
        looper.idleFor(Duration.ofSeconds(5))
        quiz.click(R.id.button_option_a)
        assertEquals(quiz.color(R.drawable.wrong_answer_background), quiz.fill(R.id.button_option_a))
        assertEquals(quiz.color(R.drawable.correct_answer_background), quiz.fill(R.id.button_option_b))
        looper.idleFor(Duration.ofMillis(1500))
        // After the delay, the red button is back to the plain option background.
        assertEquals(quiz.color(R.drawable.option_background), quiz.fill(R.id.button_option_a))
        assertEquals(listOf("230102", "wrong", "8"), SolvedStore().getSolvedByLevel("2301").last().let { listOf(it.title, it.question, it.answer) })

        // Q3 skipped; Q4 is an image question whose time runs out; Q5..Q12 skipped.
        quiz.click(R.id.skip_button)
        // The skip moves to Q4, which shows an image in place of the question text but keeps its
        // four text options.
        assertTrue(quiz.shown(R.id.question_image) && !quiz.shown(R.id.question_text))
        assertEquals("General Knowledge 2301-4 option D", quiz.text(R.id.button_option_d))
        // Letting 61 s pass on Q4 runs its time out and moves on to Q5 without any tap.
        looper.idleFor(Duration.ofSeconds(61))
        assertEquals("5/12", quiz.text(R.id.question_progress))
        repeat(8) { quiz.click(R.id.skip_button) }
        // The 12 questions split as 1 correct + 1 wrong + 10 skipped. The timed-out Q4 counts
        // among the skipped, together with Q3 and Q5 to Q12.
        assertEquals(listOf("Level Statistics", "1", "1", "10"),
            listOf(R.id.title_text, R.id.correct_value, R.id.wrong_value, R.id.skip_value).map { dialogText(it) })
        // Pausing and resuming under the results starts no timer (no stray "unanswered", no second dialog).
        val stats = ShadowDialog.getLatestDialog()
        screens.last().pause().resume()
        looper.idleFor(Duration.ofSeconds(61))
        assertSame(stats, ShadowDialog.getLatestDialog())

        // Next Level: level 2 is free, so its questions load; the level after it is VIP.
        dialog(R.id.next_level_button).performClick()
        // Waits until the text shows a question of the second level, which the backend loads after
        // the tap.
        Backend.await { quiz.text(R.id.question_text).takeIf { it.contains("Level 2: Intermediate") } }!!
        assertEquals("1/12", quiz.text(R.id.question_progress))
        // Skipping all twelve questions gives a skip count of 12.
        repeat(12) { quiz.click(R.id.skip_button) }
        assertEquals("12", dialogText(R.id.skip_value))
        dialog(R.id.next_level_button).performClick()
        val vip = awaitAlert()
        // L3 is third in selectLevel's list. With consent not granted, a VIP alert appears instead
        // of its questions.
        assertTrue(dialogText(android.R.id.message).startsWith("Next Level L3 is VIP"))
        // Confirming the alert finishes the quiz screen once the looper has run.
        vip.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun timedQuizBackMenuShareAndAnOwnedNextLevel() {
        selectLevel(1)
        ConsentChecker(RuntimeEnvironment.getApplication()).setGranted(true) // "remove_ads" bought
        Settings.getInstance(RuntimeEnvironment.getApplication()).setTimerValue(20) // the timer dialog's 20 s
        val quiz = open(PlayQuizActivity::class.java, testMode = true)

        // The first question counts down from the set limit; back asks first; the timer waits, and NO resumes it.
        val start = quiz.text(R.id.tvTimer).toInt()
        // With a 20 s setting, the first question shows 19.
        assertEquals(19, start)
        quiz.onBackPressed()
        // The confirm dialog is a platform android.app.AlertDialog, unlike the androidx dialogs
        // that awaitAlert waits for.
        val confirm = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals("Are you sure to end quiz?", dialogText(android.R.id.message))
        screens.last().pause().resume() // e.g. the screen turned off and on under the question
        looper.idleFor(Duration.ofSeconds(10))
        // The countdown has not moved after 10 s while the dialog is up, even across the pause and
        // resume.
        assertEquals(start, quiz.text(R.id.tvTimer).toInt())
        confirm.getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        looper.idleFor(Duration.ofSeconds(10))
        // After NO, the countdown runs again and the screen stays open.
        assertTrue(quiz.text(R.id.tvTimer).toInt() < start)
        assertFalse(quiz.isFinishing)

        shadowOf(quiz).clickMenuItem(R.id.action_save_question)
        // The save menu item stores the current question, "230201", which is the first question of
        // level "2302".
        assertTrue(FavoriteQuestionStore().isFavorite("230201"))
        quiz.click(R.id.share_button_upper)
        // The share button starts a chooser, and the text to share sits in the SEND intent that
        // the chooser wraps under EXTRA_INTENT.
        val share = shadowOf(quiz).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val option = "General Knowledge 2302-1 option"
        // The shared text is the question, the four numbered options and a fixed footer, in that
        // order.
        assertEquals("Question 1 of Level 2: Intermediate in General Knowledge \u2013 which option is right?" +
            "\n 1) $option A\n 2) $option B\n 3) $option C\n 4) $option D\n Shared via Pak Studies MCQs" +
            " - https://play.google.com/store/apps/details?id=com.dorvolin.pakstudies", share.getStringExtra(Intent.EXTRA_TEXT))

        repeat(12) { quiz.click(R.id.skip_button) }
        dialog(R.id.next_level_button).performClick()
        // With consent granted, the third level loads, where the first test got the VIP alert
        // instead.
        Backend.await { quiz.text(R.id.question_text).takeIf { it.contains("Level 3: Advanced") } }!!
    }

    @Test
    fun practiceShowsExplanationsMovesAndGatesTheNextLevel() {
        selectLevel(0)
        // The answer sounds play (Robolectric knows the clips); the background music is off.
        val players = mutableListOf<android.media.MediaPlayer>()
        // Every MediaPlayer source reports a 100 ms clip, and each created player is recorded so
        // its state can be checked later.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider { org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0) }
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sound_key", false).commit()
        val prep = open(PlayQuizPrepActivity::class.java, testMode = false)
        assertEquals("General Knowledge - Preparation", prep.text(R.id.toolbarTitle))
        // Back asks first, and NO keeps the quiz open.
        prep.onBackPressed()
        assertEquals("Are you sure to end quiz?", dialogText(android.R.id.message))
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(prep.isFinishing)
        prep.click(R.id.previous_button)
        // Previous on the first question opens an alert, which awaitAlert returns so it can be
        // dismissed.
        assertEquals("No Previous Question Available", dialogText(android.R.id.message))
        awaitAlert().dismiss()

        // Q1 (right: A) has an explanation.
        prep.click(R.id.button_option_a)
        assertEquals(prep.color(R.drawable.correct_answer_background), prep.fill(R.id.button_option_a))
        assertEquals("The right option is General Knowledge 2301-1 option A.", prep.text(R.id.explanationView))
        // The add-explanation button stays hidden when the question already has an explanation.
        assertFalse(prep.shown(R.id.explainButton))

        // Q2 (right: B) has none: the add-explanation button opens AddExplanationActivity.
        // Next before the answer sound ends releases that sound's player.
        prep.click(R.id.nextButton)
        // players.size > 1 ensures an answer sound existed besides the newest player before the
        // END states are checked.
        assertTrue(players.size > 1 && players.dropLast(1).all { shadowOf(it).state == org.robolectric.shadows.ShadowMediaPlayer.State.END })
        assertEquals("2/12", prep.text(R.id.question_counter))
        // The explanation area stays hidden until the question is answered.
        assertFalse(prep.shown(R.id.explanation_layout))
        prep.click(R.id.button_option_a)
        // Tapping the wrong option A on Q2 still marks the right option B green.
        assertEquals(prep.color(R.drawable.correct_answer_background), prep.fill(R.id.button_option_b))
        assertEquals("No Explanation Available.", prep.text(R.id.explanationView))
        prep.click(R.id.explainButton)
        val add = shadowOf(prep).nextStartedActivity
        assertEquals(AddExplanationActivity::class.java.name, add.component!!.className)
        // The extras carry the question id, its right answer and the question text.
        assertEquals(listOf("230102", "General Knowledge 2301-2 option B"), listOf(add.getStringExtra("questionId"), add.getStringExtra("answer")))
        assertTrue(add.getStringExtra("question")!!.startsWith("Question 2 of Level 1"))
        prep.click(R.id.previous_button)
        // Previous goes back from Q2 to Q1.
        assertEquals("1/12", prep.text(R.id.question_counter))

        // Q4 is an image question that shows its own options; then the level completes.
        repeat(3) { prep.click(R.id.nextButton) }
        assertTrue(prep.shown(R.id.question_image) && !prep.shown(R.id.question_text))
        assertEquals("General Knowledge 2301-4 option D", prep.text(R.id.button_option_d))

        // Level complete: level 2 is free and loads; the level after it is VIP.
        repeat(9) { prep.click(R.id.nextButton) }
        assertEquals("Level Finished", dialogText(R.id.dialogTitle))
        dialog(R.id.dialogNextButton).performClick()
        Backend.await { prep.text(R.id.question_text).takeIf { it.contains("Level 2: Intermediate") } }!!
        assertEquals("1/12", prep.text(R.id.question_counter))
        // From 1/12, eleven taps reach Q12, and the twelfth ends the level.
        repeat(12) { prep.click(R.id.nextButton) }
        dialog(R.id.dialogNextButton).performClick()
        val vip = awaitAlert()
        assertTrue(dialogText(android.R.id.message).startsWith("Next Level L3 is VIP"))
        vip.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        looper.idle()
        // As on the timed screen, L3 is VIP, and confirming the alert closes the practice screen.
        assertTrue(prep.isFinishing)
    }
}
