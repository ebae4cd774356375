/*
 * Collects free-text questions from the user and submits them through the injected presenter.
 * onCreate injects dependencies, inflates the layout and wires the views. Tapping send validates
 * the text, checks connectivity, shows the progress overlay and starts the request. The outcome
 * comes back as EventBus events: a String means success and closes the screen, while an ErrorModel
 * hides the progress and shows its message. Events are received only between onStart and onStop,
 * while the activity is registered.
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
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.R
import com.dorvolin.core.models.ErrorModel
import injection.AppInjector
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.support.Dialogs
import com.dorvolin.core.utils.NetworkUtils
import app.web.Presenter

class AddQuestionCopyActivity : BaseActivity(), View.OnClickListener {
    /**
     * Must be assigned before sendNewQuestions runs, because reading a lateinit property that was
     * never set throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: Presenter
    private var progressLayout: LinearLayout? = null
    private var spinner: Spinner? = null
    private var etQuestions: EditText? = null
    private var btnSend: Button? = null
    private fun initToolbar() {
        // Any exception here is printed and swallowed, so onCreate carries on and any view not yet
        // looked up stays null.
        try {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(R.id.toolbar_title).text = " Add New Question(s)"
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            progressLayout = findViewById(R.id.progress_layout)
            progressLayout!!.visibility = View.GONE
            spinner = findViewById(R.id.spinner)
            etQuestions = findViewById(R.id.et_questions)
            btnSend = findViewById(R.id.btn_send)
            btnSend!!.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun sendNewQuestions(userId: String, email: String, categoryId: String, questions: String) {
        if (NetworkUtils.isConnected(this)) {
            // The overlay stays visible until onResponse or onError hides it.
            progressLayout!!.visibility = View.VISIBLE
            presenter.addNewQuestions(userId, email, categoryId, questions)
        } else {
            showErrorMessage("No Network Connection!!")
            Dialogs().showMessage(
                this, "Internet Connection Error", "Please connect to working Internet connection", false
            )
        }
    }

    public fun validateAndSend() {
        val questions: String = etQuestions!!.text.toString()
        etQuestions!!.error = null
        // TextUtils.isEmpty only rejects an empty string, so whitespace-only input passes and is
        // sent.
        if (TextUtils.isEmpty(questions)) {
            etQuestions!!.error = "Please enter questions"
            etQuestions!!.requestFocus()
        } else {
            sendNewQuestions("0", "contact@app.example", "39", questions)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.inject(this)

        setContentView(R.layout.activity_add_question)
        initToolbar()
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    /**
     * EventBus dispatches by event type, so any String posted on the default bus while this
     * activity is registered lands here and finishes it. With the default thread mode it runs on
     * the posting thread.
     */
    @Subscribe
    public fun onResponse(message: String) {
        progressLayout!!.visibility = View.GONE
        Toast.makeText(this, "Questions Submitted Successfully for Review", Toast.LENGTH_SHORT).show()
        finish()
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        progressLayout!!.visibility = View.GONE
        showErrorMessage(event.message)
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.btn_send -> validateAndSend()
        }
    }

    companion object {
    }
}
