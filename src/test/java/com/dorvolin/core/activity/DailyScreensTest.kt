/*
 * Runs QuestionOfDay and TestOfDayActivity under Robolectric and drives them with clicks, menu
 * items and back presses. The main looper's clock is moved by idle, which advances the countdown
 * and fires the delayed dialogs. Both screens take their questions from intent extras built with
 * question. Dialogs are found as the latest shown AlertDialog and answered through press, which
 * idles so the work a button posts has run before the test checks. Before each test every media
 * clip is given a length and the sound preference is set to false.
 */
package com.dorvolin.core.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper.getMainLooper
import android.preference.PreferenceManager
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.storage.FavoriteQuestionStore
import com.dorvolin.core.R
import com.dorvolin.core.models.Question
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyScreensTest {
    /**
     * The defaults give a text-only question with an explanation. Both image and explanation can
     * be overridden, including the literal string "null" used further down.
     */
    private fun question(image: String? = null, explanation: String? = "Islamabad is the capital.") = Question().apply {
        id = "5"; question = "Capital of Pakistan?"; optionA = "Lahore"; optionB = "Islamabad"; optionC = "Karachi"
        optionD = "Quetta"; answer = "Islamabad"; this.image = image; this.explanation = explanation
    }

    /**
     * Advances the main looper's clock by ms and runs whatever falls due. With 0 it runs only
     * tasks that are already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Returns the framework android.app.AlertDialog, which is the class this file imports, not the
     * androidx one.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    private fun title(dialog: AlertDialog) = shadowOf(dialog).title.toString()

    private fun press(button: Int) {
        dialog().getButton(button).performClick()
        // Lets the handler's posted work, such as starting an activity or finishing, run before
        // the caller checks.
        idle()
    }

    /**
     * Pops the next intent the screen started. Each call consumes one, so successive calls read
     * intents in start order.
     */
    private fun startedBy(screen: android.app.Activity): Intent = shadowOf(screen).nextStartedActivity

    /** The answer sounds play (Robolectric knows the clips); the looping background music is switched off. */
    @Before
    fun sounds() {
        // Every clip reports a 100 ms length and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        // commit rather than apply, so the value is written before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("sound_key", false).commit()
    }

    /**
     * Uses the "notification" action with the question extra. Without the extra the screen
     * finishes during create, as a later test shows.
     */
    private fun questionOfDay() = Robolectric.buildActivity(QuestionOfDay::class.java,
        Intent().setAction("notification").putExtra("question", question())).setup().get()

    @Test
    fun questionOfDayCountsDownMarksTheAnswerAndOffersMoreQuestions() {
        val screen = questionOfDay()
        val options = listOf(screen.optionAButton, screen.optionBButton, screen.optionCButton, screen.optionDButton)
        assertEquals("Capital of Pakistan?", screen.findViewById<TextView>(R.id.question_text).text.toString())
        assertEquals(listOf("Lahore", "Islamabad", "Karachi", "Quetta"), options.map { it.text.toString() })
        // The timer shows whole seconds, so two seconds of looper time must lower it by exactly 2.
        val secondsLeft = screen.timerView.text.toString().toInt()
        idle(2000)
        assertEquals(secondsLeft - 2, screen.timerView.text.toString().toInt())
        // Option A is wrong. It gets the wrong background at once, and option B, the answer, gets
        // the correct one.
        screen.optionAButton.performClick()
        assertEquals(listOf(R.drawable.wrong_answer_background, R.drawable.correct_answer_background),
            options.take(2).map { shadowOf(it.background).createdFromResId })
        // The answered dialog appears within 1.5 s of looper time after the click.
        idle(1500)
        assertEquals("Question Answered", title(dialog()))
        // Positive asks for more questions. It starts the top-level CategoryActivity with
        // SuperCategoryId "0" and finishes this screen.
        press(DialogInterface.BUTTON_POSITIVE)
        val more = startedBy(screen)
        assertEquals(listOf(CategoryActivity::class.java.name, "0"), listOf(more.component!!.className, more.getStringExtra("SuperCategoryId")))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun questionOfDayUnansweredInTimeSavesSharesAndAsksBeforeEnding() {
        val screen = questionOfDay()
        // 61 s with no answer runs past the countdown, so the unanswered dialog shows. Negative
        // leaves the screen open for the checks below.
        idle(61000)
        assertEquals("Question Unanswered", title(dialog()))
        press(DialogInterface.BUTTON_NEGATIVE)

        // The assertion reads FavoriteQuestionStore directly, so a toast shown without a saved row
        // would fail.
        screen.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Question Saved Successfully", ShadowToast.getTextOfLatestToast())
        assertTrue(FavoriteQuestionStore().all.any { it.question == "Capital of Pakistan?" })
        screen.findViewById<View>(R.id.shareButton).performClick()
        // The share intent is a chooser. Its wrapped intent carries the question, the four options
        // numbered 1 to 4, and a fixed suffix.
        val shared = startedBy(screen).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Capital of Pakistan?\n 1) Lahore\n 2) Islamabad\n 3) Karachi\n 4) Quetta\n shared via Pak Studies MCQs" +
            " - https://play.google.com/store/apps/details?id=com.dorvolin.pakstudies", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Back does not finish by itself. It asks first, and positive then opens CategoryActivity
        // and finishes.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
        assertEquals("Are you sure to end quiz?", shadowOf(dialog()).message.toString())
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(CategoryActivity::class.java.name, startedBy(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun questionOfDayAnsweredStaysFinishedAfterResume() {
        val screen = Robolectric.buildActivity(QuestionOfDay::class.java,
            Intent().setAction("notification").putExtra("question", question())).setup()
        screen.get().optionBButton.performClick()
        idle(1500)
        // Pausing and resuming after the answer must not restart the countdown. 61 s later the
        // latest dialog is still the answered one, not Question Unanswered.
        screen.pause().resume()
        idle(61000)
        assertEquals("Question Answered", title(dialog()))
    }

    @Test
    fun questionOfDayWithoutAQuestionFinishes() {
        // Only create() runs. A bare intent has no question extra, so the screen is already
        // finishing after onCreate.
        val screen = Robolectric.buildActivity(QuestionOfDay::class.java, Intent()).create()
        assertTrue(screen.get().isFinishing)
        screen.destroy()
    }

    @Test
    fun testOfTheDayShowsEachQuestionWithItsExplanationAndCompletes() {
        // The second question has an image and the literal string "null" as its explanation, which
        // the screen treats as having no explanation.
        val questions = arrayListOf(question(), question(image = "http://127.0.0.1:8093/img.png", explanation = "null").apply {
            id = "9"; optionA = "K2"; optionB = "Nanga Parbat"; optionC = "Tirich Mir"; optionD = "Rakaposhi"; answer = "K2"
        })
        // The questions travel as a parcelable ArrayList extra under "questions".
        val screen = Robolectric.buildActivity(TestOfDayActivity::class.java, Intent().putParcelableArrayListExtra("questions", questions)).setup().get()
        fun <T : View> view(id: Int) = screen.findViewById<T>(id)
        fun text(id: Int) = view<TextView>(id).text.toString()
        val options = listOf(R.id.option_a, R.id.option_b, R.id.option_c, R.id.option_d)
        assertEquals(listOf("Test of the Day", "1/2", "Capital of Pakistan?"), listOf(text(R.id.toolbar_title), text(R.id.question_counter), text(R.id.question_text)))
        // Previous on the first question shows a message dialog instead of moving.
        view<Button>(R.id.previous_button).performClick()
        assertEquals("No Previous Question Available", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())

        // B is right for question 1. The explanation shows, and add_explanation_button stays
        // hidden because an explanation exists.
        view<Button>(R.id.option_b).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.explanation_layout).visibility)
        assertEquals(listOf("Islamabad is the capital.", View.GONE), listOf(text(R.id.explanation_text), view<View>(R.id.add_explanation_button).visibility))

        // Moving to the image question shows its image, hides the text view and hides the
        // explanation panel again.
        view<Button>(R.id.next_button).performClick()
        assertEquals(listOf("2/2", View.VISIBLE, View.GONE, View.GONE), listOf(text(R.id.question_counter),
            view<View>(R.id.question_image).visibility, view<View>(R.id.question_text).visibility, view<View>(R.id.explanation_layout).visibility))
        assertEquals(listOf("K2", "Nanga Parbat", "Tirich Mir", "Rakaposhi"), options.map { text(it) })
        // B is wrong here, so B gets the wrong background and A, the answer K2, gets the correct
        // one.
        view<Button>(R.id.option_b).performClick()
        assertEquals(listOf(R.drawable.wrong_answer_background, R.drawable.correct_answer_background),
            listOf(R.id.option_b, R.id.option_a).map { shadowOf(view<Button>(it).background).createdFromResId })
        // With no explanation a placeholder text is shown, and add_explanation_button appears.
        assertEquals(listOf("No Explanation Available.", View.VISIBLE), listOf(text(R.id.explanation_text), view<View>(R.id.add_explanation_button).visibility))
        view<Button>(R.id.add_explanation_button).performClick()
        // The button passes this question's id, "9", and its answer to AddExplanationActivity.
        val add = startedBy(screen)
        assertEquals(listOf(AddExplanationActivity::class.java.name, "9", "K2"),
            listOf(add.component!!.className, add.getStringExtra("questionId"), add.getStringExtra("answer")))

        // Next on the last question shows the completed dialog. Positive then returns to
        // CategoryActivity and finishes.
        view<Button>(R.id.next_button).performClick()
        assertEquals("Wow Test Completed", title(dialog()))
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(CategoryActivity::class.java.name, startedBy(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun testOfTheDayMenuOpensEachScreenSavesAndAsksBeforeEnding() {
        val screen = Robolectric.buildActivity(TestOfDayActivity::class.java,
            Intent().putParcelableArrayListExtra("questions", arrayListOf(question()))).setup().get()
        // Each of these menu items starts one screen. The class names are collected in click
        // order.
        val opened = listOf(R.id.action_settings, R.id.action_report, R.id.action_add_question, R.id.action_help).map {
            shadowOf(screen).clickMenuItem(it)
            startedBy(screen).component!!.className
        }
        assertEquals(listOf(SettingActivity::class.java, ReportQuestion::class.java, AddQuestionActivity::class.java,
            HelpActivity::class.java).map { it.name }, opened)
        // Saving from the menu shows the same toast as QuestionOfDay's save button.
        shadowOf(screen).clickMenuItem(R.id.action_save_question)
        assertEquals("Question Saved Successfully", ShadowToast.getTextOfLatestToast())
        // Up (home) asks before ending, like back, and does not finish. action_home goes straight
        // to MainActivity and finishes.
        shadowOf(screen).clickMenuItem(android.R.id.home)
        assertEquals("Are you sure to end quiz?", shadowOf(dialog()).message.toString())
        assertFalse(screen.isFinishing)
        shadowOf(screen).clickMenuItem(R.id.action_home)
        assertEquals(MainActivity::class.java.name, startedBy(screen).component!!.className)
        assertTrue(screen.isFinishing)
    }
}
