/*
 * Shows a question and its answer, passed in through the launching intent, and lets the user
 * submit an explanation with an optional source. onCreate reads the extras and builds the screen.
 * A submit click validates the input and, when the device is online, shows a progress overlay and
 * hands the data to the presenter. Results come back through the default EventBus: an ErrorModel
 * hides the overlay and reports its message, while a String response hides it, shows a toast and
 * closes the screen. Events reach this activity only between onStart and onStop, while it is
 * registered.
 */
package com.dorvolin.core.activity

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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

class AddExplanationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Set once in onCreate from the intent extras and only read after that.
     */
    private var questionId: String = ""

    private var questionText: String = ""

    private var answerText: String = ""

    private lateinit var questionView: TextView

    private lateinit var answerView: TextView

    private lateinit var explanationInput: EditText

    private lateinit var sourceInput: EditText

    private lateinit var submitButton: Button

    private lateinit var cancelButton: Button

    private lateinit var progressLayout: LinearLayout

    /**
     * Not assigned in this class; onCreate calls AppInjector.inject before any submit can reach
     * submitIfConnected, which uses it.
     */
    lateinit var presenter: Presenter

    private fun initViews() {
        // All setup runs in one try block; if a step throws, the exception is only printed and the
        // remaining steps are skipped.
        try {
            val toolbar = findViewById(R.id.toolbar) as Toolbar
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)

            val toolbarTitle = toolbar.findViewById(R.id.toolbar_title) as TextView
            toolbarTitle.text = " Add Explanation"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            questionView = findViewById<TextView>(R.id.question_view)

            answerView = findViewById<TextView>(R.id.answer_view)

            explanationInput = findViewById(R.id.explanation_input)

            sourceInput = findViewById(R.id.source_input)

            submitButton = findViewById<Button>(R.id.submit_button)

            cancelButton = findViewById<Button>(R.id.cancel_button)

            submitButton.setOnClickListener(this)

            cancelButton.setOnClickListener(this)

            // Android N (API 24) and later take a mode flag, while older versions only have the
            // deprecated one-argument form. The trim drops leading and trailing characters at or
            // below a space, such as newlines and tabs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionView.text = Html.fromHtml(questionText.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                questionView.text = Html.fromHtml(questionText.trim { it <= ' ' })
            }
            answerView.text = answerText

            // The overlay starts hidden; submitIfConnected shows it and onError or onResponse hide
            // it again.
            progressLayout = findViewById(R.id.progress_layout)
            progressLayout.visibility = View.GONE


        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Offline, nothing is sent and the user gets both an error and a dialog. Online, the overlay
     * stays visible until an EventBus event arrives.
     */
    private fun submitIfConnected(userId: String, email: String, questionId: String, explanation: String, link: String) {
        when {
            NetworkUtils.isConnected(this) -> {
                progressLayout.visibility = View.VISIBLE
                presenter.submitExplanation(userId, email, questionId, explanation, link)
            }
            else -> {
                showError("No Network Connection!!")
                Dialogs().showMessage(this, "Internet Connection Error", "Please connect to working Internet connection", false)
            }
        }
    }

    /**
     * Only the explanation is required; an empty source field is sent as No Source.
     */
    fun onSubmitClicked() {
        val explanationStr = explanationInput.text.toString()

        var sourceStr = sourceInput.text.toString()

        var cancel = false

        var focusView: View? = null

        if (explanationStr.isEmpty()) {
            explanationInput.error = "Please enter explanation here!"
            focusView = explanationInput
            cancel = true
        }

        if (cancel) {
            focusView?.requestFocus()
        } else {
            if (sourceStr.isEmpty()) {
                sourceStr = "No Source"
            }
            // The submitted text is the explanation plus a fixed signature line, so "Good" becomes
            // "Good\nAdded by Random". The user id and email passed below are fixed strings.
            val comment = explanationStr + "\n" + "Added by Random"
            submitIfConnected("0", "info@mail.example", questionId, comment, sourceStr)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.submit_button -> {
                onSubmitClicked()
            }

            R.id.cancel_button -> {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.inject(this)
        setContentView(R.layout.add_explanation)
        // Kotlin's toString on a missing extra yields the text "null", so these fields never hold
        // a Kotlin null.
        questionId = intent.getStringExtra("questionId").toString()
        questionText = intent.getStringExtra("question").toString()
        answerText = intent.getStringExtra("answer").toString()
        initViews()
    }

    @Subscribe
    fun onError(event : ErrorModel) {
        progressLayout.visibility = View.GONE
        showError(event.message)
    }

    /**
     * EventBus routes any String posted to the default bus here while the activity is registered,
     * and each one ends the activity after the success toast.
     */
    @Subscribe
    fun onResponse(response: String) {
        progressLayout.visibility = View.GONE
        Toast.makeText(this, "Explanation Submitted Successfully for Review", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * Registering here and unregistering in onStop keeps the subscriber methods from running while
     * the activity is stopped.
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
