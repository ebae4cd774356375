/*
 * Collects a reason and a description for one question and sends them as a report through the
 * injected Presenter. The question id comes from the launching intent under QUESTION_ID. The form
 * is validated on submit, and a progress layout shows while the request runs. The outcome arrives
 * over the EventBus: onError hides progress and shows the message, and onResponse confirms and
 * closes the screen, but only while the activity is registered between onStart and onStop.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.ViewIds
import app.support.Dialogs
import com.dorvolin.core.utils.NetworkUtils
import app.web.Presenter
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.models.ErrorModel
import injection.AppInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ReportQuestion : BaseActivity(), View.OnClickListener {

    @Inject
    lateinit var reportPresenter: Presenter

    private var reasonSpinner: Spinner? = null
    private var descriptionEditText: EditText? = null
    private var submitButton: Button? = null
    private var progressLayout: LinearLayout? = null
    /**
     * Set in onCreate from the intent and passed as the third argument of each report.
     */
    private var questionId: String = ""

    private fun setupToolbar() {

        try {
            val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(ViewIds.toolbarTitle).text = " Report Question"
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // Besides the toolbar, this block finds the form views and hooks up the submit button.
            // These lookups run only if the toolbar steps above succeed.
            reasonSpinner = findViewById(ViewIds.reasonSpinner)
            descriptionEditText = findViewById(ViewIds.descriptionInput)
            submitButton = findViewById(ViewIds.submitButton)
            submitButton!!.setOnClickListener(this)
            progressLayout = findViewById(ViewIds.progress)
            progressLayout!!.visibility = View.GONE
        } catch (ex: java.lang.Exception) { ex.printStackTrace() }

    }

    /**
     * The userId parameter and the field this.questionId are different values; the id from the
     * intent is passed third.
     */
    fun sendReport(userId: String?, authormail: String?, reason: String?, comments: String?) {
        if (NetworkUtils.isConnected(this)) { // we are connected to a network

            // Progress stays visible until onError or onResponse hides it.
            progressLayout!!.visibility = View.VISIBLE
            reportPresenter.reportQuestion(userId, authormail, this.questionId, reason, comments)

        } else {
            // When offline, the user gets both a short message and a dialog, and nothing is sent.
            showMessage("No Network Connection!!")
            run {
                Dialogs().showMessage(this, "Internet Connection Error", "Please connect to working Internet connection", false)
            }
        }
    }

    fun submitReport() {
        val description = descriptionEditText!!.text.toString()
        val reason = reasonSpinner!!.selectedItem.toString()

        // An empty description blocks sending. The field shows the error and takes focus so the
        // user can type straight into it.
        if (description.isEmpty()) {
            descriptionEditText!!.error = getString(StringRes.reportEmptyError)
            descriptionEditText!!.requestFocus()

        } else {
            // The user id is the fixed string 0, and the reason is the spinner's selected item as
            // text.
            sendReport("0", "reports@mail.example", reason, description)

        }
    }

    override fun onClick(view: View) {
        if (view.id == ViewIds.submitButton) {
            submitReport()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first, so reportPresenter is set before any click can reach sendReport.
        AppInjector.inject(this)
        setContentView(LayoutRes.layoutReportQuestion)
        questionId = "" + intent.getStringExtra(QUESTION_ID)
        setupToolbar()
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        run {
            progressLayout!!.visibility = View.GONE
            showMessage(event.message)
        }
    }

    /**
     * Any String posted on the bus while this screen is registered is treated as a successful
     * report and closes the screen.
     */
    @Subscribe
    fun onResponse(response: String?) {
        run {
            progressLayout!!.visibility = View.GONE

            // the question report has been sent for review and finish the report activity
            Toast.makeText(this, "Question Report Sent Successfully for Review", Toast.LENGTH_SHORT).show()
            finish()
        }
    }

    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        const val QUESTION_ID = "questionId"
    }
}
