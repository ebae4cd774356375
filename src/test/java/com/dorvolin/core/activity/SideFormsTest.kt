/*
 * Exercises the feedback, report, add-question(s) and add-explanation forms against the Backend
 * helper, which is started before each test. Every screen is opened through open, so its
 * controller is closed after the test. A successful submit is followed by a wait until the screen
 * finishes, a read of the latest toast, and a query of the form records the backend kept under
 * "_posted"; the last entry's fields are then compared. The negative cases check field errors, the
 * hidden progress layout and unchanged posted counts. A server-side error reply must leave the
 * form open and show the server's message.
 */
package com.dorvolin.core.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.ads.ViewIds
import com.dorvolin.core.R
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import testing.Backend
import java.net.URL

/** The feedback, report, add-question(s) and add-explanation forms, posted to the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class SideFormsTest {
    /**
     * Holds every controller built by open so that closeScreens can close each one after the test.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @Before
    fun startBackend() = Backend.start()

    /** Closed screens stop listening on the event bus. */
    @After
    fun closeScreens() = screens.forEach { it.close() }

    /**
     * Asks the backend for the records of one form name and turns the JSON array into objects in
     * array order. Callers take last() as the newest post.
     */
    private fun posted(form: String): List<JSONObject> {
        val url = RuntimeEnvironment.getApplication().getString(R.string.backend_url) + "_posted?form=" + form
        // readText makes a blocking HTTP GET from the test thread.
        val array = JSONArray(URL(url).readText())
        return (0 until array.length()).map { array.getJSONObject(it) }
    }

    /**
     * Extras are string pairs only. The controller is recorded by also() before setup, so it is
     * closed even if setup or a later step fails.
     */
    private fun <T : Activity> open(screen: Class<T>, vararg extras: Pair<String, String>): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), screen)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(screen, intent).also { screens.add(it) }.setup().get()
    }

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Waits until the screen closes on the server's reply; gives the toast it showed. */
    private fun closesWithToast(activity: Activity): String {
        // The block gives true once the activity is finishing and null until then, so a non-null
        // result means the screen closed before await gave up.
        assertNotNull(Backend.await { if (activity.isFinishing) true else null })
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun feedbackIsPosted() {
        val screen = open(FeedbackActivity::class.java)
        screen.type(R.id.edt_feedback, "Great app")
        screen.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("Feedback submitted Successfully!", closesWithToast(screen))
        val form = posted("submitFeedback").last()
        // The test never types an app id, yet "1" is posted, so the screen fills that field
        // itself.
        assertEquals(listOf("Great app", "1"), listOf(form.getString("feedback_message"), form.getString("app_id")))
    }

    @Test
    fun reportIsPostedWithTheChosenReason() {
        val screen = open(ReportQuestion::class.java, ReportQuestion.QUESTION_ID to "501")
        // Position 2 is selected without animation. The posted report_type "Spelling mistake"
        // shows which reason text that entry maps to.
        screen.findViewById<Spinner>(ViewIds.reasonSpinner).setSelection(2, false)
        screen.type(ViewIds.descriptionInput, "Typo in option B")
        screen.findViewById<View>(ViewIds.submitButton).performClick()
        assertEquals("Question Report Sent Successfully for Review", closesWithToast(screen))
        val form = posted("reportQuestion").last()
        assertEquals(listOf("501", "Spelling mistake", "Typo in option B"),
            listOf("question_id", "report_type", "feedback").map { form.getString(it) })
    }

    @Test
    fun singleQuestionIsPosted() {
        val screen = open(AddQuestionActivity::class.java)
        screen.type(R.id.question_input, "Capital of Pakistan?")
        screen.type(R.id.option1_input, "Lahore")
        screen.type(R.id.option2_input, "Islamabad")
        screen.type(R.id.option3_input, "Karachi")
        screen.type(R.id.option4_input, "Quetta")
        screen.type(R.id.answer_input, "Islamabad")
        screen.findViewById<View>(R.id.submit_button).performClick()
        assertEquals("Question Submitted Successfully for Review", closesWithToast(screen))
        val form = posted("addNewQuestion").last()
        // Only some fields are compared. The explanation arrives as "Nil" even though none was
        // typed, so the screen supplies that value.
        assertEquals(listOf("Capital of Pakistan?", "Lahore", "Quetta", "Islamabad", "Nil"),
            listOf("question", "option_1", "option_4", "answer", "explanation").map { form.getString(it) })
    }

    @Test
    fun pastedQuestionsArePosted() {
        val screen = open(AddQuestionCopyActivity::class.java)
        screen.type(R.id.et_questions, "1. 2+2? a) 3 b) 4 Answer: b")
        screen.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("Questions Submitted Successfully for Review", closesWithToast(screen))
        assertEquals("1. 2+2? a) 3 b) 4 Answer: b", posted("addNewQuestions").last().getString("question_data"))
    }

    @Test
    fun explanationIsPostedForTheQuestionItWasOpenedFor() {
        // The question extra carries a leading space and bold markup. The next assertion expects
        // "2 + 2?", so the screen strips the markup and the space.
        val screen = open(AddExplanationActivity::class.java, "questionId" to "77", "question" to " <b>2 + 2?</b>", "answer" to "4")
        assertEquals(listOf("2 + 2?", "4"), listOf(R.id.question_view, R.id.answer_view).map { screen.findViewById<TextView>(it).text.toString() })
        screen.type(R.id.explanation_input, "Two and two make four.")
        screen.findViewById<View>(R.id.submit_button).performClick()
        assertEquals("Explanation Submitted Successfully for Review", closesWithToast(screen))
        val form = posted("addExplanation").last()
        // The typed explanation gains a "\nAdded by Random" line and the source becomes "No
        // Source"; neither was typed by the test.
        assertEquals(listOf("77", "Two and two make four.\nAdded by Random", "No Source"),
            listOf("question_id", "explanation", "source").map { form.getString(it) })
    }

    @Test
    fun emptyRequiredFieldsShowTheirErrorsAndNothingIsSent() {
        // The counts are captured first and compared at the end, rather than assuming the posted
        // lists start empty.
        val sent = posted("addNewQuestion").size to posted("submitFeedback").size
        val question = open(AddQuestionActivity::class.java)
        question.type(R.id.question_input, "Capital of Pakistan?")
        question.type(R.id.option1_input, "Lahore")
        question.findViewById<View>(R.id.submit_button).performClick()
        // Errors are read from each EditText. The two typed fields show none, while option 2,
        // option 4 and the answer each carry their own message.
        assertEquals(listOf(null, null, "Please enter option 2", "Please enter option4", "Please enter answer"),
            listOf(R.id.question_input, R.id.option1_input, R.id.option2_input, R.id.option4_input, R.id.answer_input)
                .map { question.findViewById<EditText>(it).error?.toString() })
        val feedback = open(FeedbackActivity::class.java)
        feedback.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("Please enter feedback", feedback.findViewById<EditText>(R.id.edt_feedback).error.toString())
        // A hidden progress layout on both screens shows that neither started a request.
        assertEquals(listOf(View.GONE, View.GONE), listOf(question, feedback).map { it.findViewById<View>(R.id.progress_layout).visibility })
        assertFalse(question.isFinishing || feedback.isFinishing)
        assertEquals(sent, posted("addNewQuestion").size to posted("submitFeedback").size)
    }

    @Test
    fun anErrorReplyShowsTheServersMessageAndTheFormStays() {
        val screen = open(FeedbackActivity::class.java)
        // Three spaces get past the screen's own empty check, as the visible progress layout below
        // shows, and the server then replies with an error.
        screen.type(R.id.edt_feedback, "   ")
        screen.findViewById<View>(R.id.btn_send).performClick()
        val progress = screen.findViewById<View>(R.id.progress_layout)
        assertEquals(View.VISIBLE, progress.visibility)
        // The progress layout going back to GONE marks the moment the error reply has been
        // handled.
        assertNotNull(Backend.await { if (progress.visibility == View.GONE) true else null })
        assertEquals("Field 'feedback_message' is required", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
    }
}
