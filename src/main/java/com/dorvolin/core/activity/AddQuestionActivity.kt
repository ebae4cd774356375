/*
 * Collects a new multiple-choice question with four options, an answer and an optional
 * explanation, and submits it through the presenter. onSubmitClicked validates the fields, fills
 * in a default explanation and calls submitIfConnected. That method shows a progress overlay and
 * sends the data only when the device is online. Results return through the default EventBus while
 * the activity is started: an ErrorModel hides the overlay and shows its message, and a String
 * response hides it, shows a toast and finishes the activity.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar

import app.support.Dialogs
import com.dorvolin.core.utils.NetworkUtils
import app.web.Presenter

import com.dorvolin.core.models.ErrorModel

import injection.AppInjector

import com.dorvolin.core.base.BaseActivity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import com.dorvolin.core.R

class AddQuestionActivity : BaseActivity(), View.OnClickListener {

    private lateinit var subjectSpinner: Spinner

    private lateinit var questionInput: EditText

    private lateinit var option1Input : EditText

    private lateinit var option2Input : EditText

    private lateinit var option3Input : EditText

    private lateinit var option4Input : EditText

    private lateinit var answerInput : EditText

    private lateinit var explanationInput : EditText

    private lateinit var submitButton : Button

    private lateinit var progressLayout: LinearLayout

    /**
     * Not assigned in this class; AppInjector.inject runs in onCreate before any submit can reach
     * it.
     */
    lateinit var presenter: Presenter


    private fun initViews() {
        // Setup runs in one try block; if a step throws, the exception is printed and the views
        // after it are left unassigned.
        try {
            val toolbar = findViewById(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)

            val toolbarTitle = toolbar.findViewById(R.id.toolbar_title) as TextView
            toolbarTitle.text = " Add New Question"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            subjectSpinner = findViewById(R.id.subject_spinner)

            questionInput = findViewById(R.id.question_input)

            option1Input = findViewById(R.id.option1_input)

            option2Input = findViewById(R.id.option2_input)

            option3Input = findViewById(R.id.option3_input)

            option4Input = findViewById(R.id.option4_input)

            answerInput = findViewById(R.id.answer_input)

            explanationInput = findViewById(R.id.explanation_input)

            // Hidden at start; it is visible only while a submission waits for an EventBus result.
            progressLayout = findViewById(R.id.progress_layout)

            progressLayout.visibility = View.GONE

            submitButton = findViewById(R.id.submit_button)

            submitButton.setOnClickListener(this)

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The parameters list the options before the answer, but the presenter call below passes
     * answerStr right after the question and ahead of the four options.
     */
    private fun submitIfConnected(posterId: String, posterEmail: String, categoryId: String, questionStr: String,
                           option1Str : String, option2Str : String, option3Str : String, option4Str : String,
                           answerStr: String, explanationStr : String) {
        // Offline, nothing is sent: an error and a dialog appear and the overlay stays hidden.
        when {
            NetworkUtils.isConnected(this) -> {
                progressLayout.visibility = View.VISIBLE
                presenter.submitQuestion(posterId, posterEmail, categoryId, questionStr, answerStr, option1Str,
                                            option2Str, option3Str, option4Str, explanationStr)
            }
            else -> {
                showError("No Network Connection!!")
                Dialogs().showMessage(this, "Internet Connection Error", "Please connect to working Internet connection", false)
            }
        }
    }

    /**
     * Every check runs, so each empty required field gets its own error, and each one overwrites
     * focusView. Focus therefore goes to the last empty field in the order question, options 1 to
     * 4, answer. For example, with the question and option 3 empty, both show errors and option 3
     * gets focus.
     */
    fun onSubmitClicked() {
        val questionStr = questionInput.text.toString()

        val option1Str = option1Input.text.toString()

        val option2Str = option2Input.text.toString()

        val option3Str = option3Input.text.toString()

        val option4Str = option4Input.text.toString()

        val answerStr = answerInput.text.toString()

        var explanationStr = explanationInput.text.toString()

        var cancel = false

        var focusView: View? = null

        // Reset errors.
        questionInput.error = null
        // Clearing first removes messages left from an earlier attempt on fields that are now
        // filled.
        answerInput.error = null
        explanationInput.error = null
        option1Input.error = null
        option2Input.error = null
        option3Input.error = null
        option4Input.error = null

        when {
            // TextUtils.isEmpty is true only for null or zero length, so a field holding just
            // spaces passes this check and the checks below.
            TextUtils.isEmpty(questionStr) -> {
                questionInput.error = "Please enter questions"
                focusView = questionInput
                cancel = true
            }
        }

        if (TextUtils.isEmpty(option1Str)) {
            option1Input.error = "Please enter option 1"
            focusView = option1Input
            cancel = true
        }

        if (TextUtils.isEmpty(option2Str)) {
            option2Input.error = "Please enter option 2"
            focusView = option2Input
            cancel = true
        }

        if (TextUtils.isEmpty(option3Str)) {
            option3Input.error = "Please enter option3"
            focusView = option3Input
            cancel = true
        }

        if (TextUtils.isEmpty(option4Str)) {
            option4Input.error = "Please enter option4"
            focusView = option4Input
            cancel = true
        }

        if (TextUtils.isEmpty(answerStr)) {
            answerInput.error = "Please enter answer"
            focusView = answerInput
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
        } else {
            // The explanation is optional; an empty one is sent as Nil.
            if (explanationStr.isEmpty()) {
                explanationStr = "Nil"
            }
            // The poster id, email and category id are fixed strings here, not values read from
            // the form.
            submitIfConnected("0", "info@mail.example", "39", questionStr, option1Str, option2Str, option3Str,
                    option4Str, answerStr, explanationStr)
        }
    }

    /**
     * Only the submit button is given this listener, so other ids fall through with no action.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.submit_button -> {
                onSubmitClicked()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.inject(this)
        setContentView(R.layout.add_question)
        initViews()
    }

    @Subscribe
    fun onError(event : ErrorModel) {
        progressLayout.visibility = View.GONE
        showError(event.message)
    }

    /**
     * Any String posted to the default EventBus while this activity is registered is treated as
     * success and closes the screen.
     */
    @Subscribe
    fun onResponse(response: String) {
        progressLayout.visibility = View.GONE
        Toast.makeText(this, "Question Submitted Successfully for Review", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Registration is tied to onStart and onStop, so results that arrive while the activity is
     * stopped are not delivered to it.
     */
    public override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }
}
