/*
 * Collects a feedback message and submits it, together with the app_id resource, through the
 * injected presenter. Send validates for non-empty text, checks connectivity, shows the progress
 * overlay and calls submitFeedback. The result comes back over EventBus while the activity is
 * started. A String event is shown as a toast and closes the screen, while an ErrorModel hides the
 * progress and shows its message.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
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

class FeedbackActivity : BaseActivity(), View.OnClickListener {
    /**
     * Must be set before sendFeedback runs, otherwise the lateinit read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: Presenter
    private var progressLayout: LinearLayout? = null
    private var edtFeedback: EditText? = null
    private var btnSend: Button? = null
    private fun initToolbar() {
        // Exceptions are printed and swallowed, leaving any view not yet found as null.
        try {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(R.id.toolbar_title).text = " Feedback"
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            progressLayout = findViewById(R.id.progress_layout)
            progressLayout!!.visibility = View.GONE
            edtFeedback = findViewById(R.id.edt_feedback)
            btnSend = findViewById(R.id.btn_send)
            btnSend!!.setOnClickListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun sendFeedback(userId: String, email: String, message: String) {
        if (NetworkUtils.isConnected(this)) {
            progressLayout!!.visibility = View.VISIBLE
            // app_id is converted to text by concatenation, for example 12 becomes "12".
            presenter.submitFeedback(userId, email, "" + resources.getInteger(R.integer.app_id), message)
        } else {
            showErrorMessage("No Network Connection!!")
            Dialogs().showMessage(
                this, "Internet Connection Error", "Please connect to working Internet connection", false
            )
        }
    }

    public fun validateAndSend() {
        val message: String = edtFeedback!!.text.toString()
        edtFeedback!!.error = null
        // Whitespace-only text is not empty, so it passes validation.
        if (TextUtils.isEmpty(message)) {
            edtFeedback!!.error = "Please enter feedback"
            edtFeedback!!.requestFocus()
        } else {
            sendFeedback("0", "contact@app.example", message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInjector.inject(this)

        setContentView(R.layout.activity_feedback)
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
     * Any String posted on the default bus while the activity is registered is treated as the
     * reply. Its text becomes the toast, and the activity then finishes.
     */
    @Subscribe
    public fun onResponse(message: String) {
        progressLayout!!.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        finish()
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        // Hiding the overlay lets the user edit the message and press send again.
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
