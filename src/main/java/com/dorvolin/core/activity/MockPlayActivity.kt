/*
 * Fetches the question set for this app's id and waits for the reply on the EventBus. It then
 * hands the list to either the quiz screen or the preparation screen and closes itself. onCreate
 * starts the request only when a network is present; otherwise it shows a message and backs out.
 * Replies reach onGetLevelQuestions or onError only between onStart and onStop, while the activity
 * is registered with the default bus.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ads.LayoutRes
import app.ads.ViewIds
import app.support.AppState
import app.support.CategoryState
import app.web.Presenter
import com.dorvolin.core.R
import com.dorvolin.core.utils.NetworkUtils
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.models.ErrorModel
import com.dorvolin.core.models.Question
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Loads the questions of a mock test and opens the matching quiz screen
 */
class MockPlayActivity : BaseActivity() {

    private var progressBar: ProgressBar? = null
    private val questions: MutableList<Question> = ArrayList()

    private fun getPresenter() = Presenter()

    private fun setupToolbar() {

        try {

            val categoryTitle = CategoryState.title()

            val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(ViewIds.toolbarTitle).text = "$categoryTitle Questions"
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            // progressBar is assigned only after every toolbar step above succeeds, and the later
            // !! accesses depend on that.
            progressBar = findViewById(ViewIds.progress)
        } catch (e: Exception) { e.printStackTrace() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.layoutMockPlay)
        setupToolbar()

        if (NetworkUtils.isConnected(this)) { // we are connected to a network
            progressBar!!.visibility = View.VISIBLE
            // The app id integer resource becomes a string by concatenation. The reply is not
            // returned here; it is posted as an event to the handlers below.
            getPresenter().loadQuestions("" + resources.getInteger(R.integer.app_id))

        } else {
            showMessage("Please check your internet connection!")
            onBackPressed()
        }
    }



    /**
     * No threadMode is given, so EventBus calls these handlers on the thread that posts the event.
     */
    @Subscribe
    fun onError(error: ErrorModel?) {
        progressBar!!.visibility = View.GONE
        showMessage("Please check your internet connection!")
        onBackPressed()
    }

    @Subscribe
    fun onGetLevelQuestions(list: List<Question>?) {

        questions.clear()
        // The new list replaces any earlier contents, and a null list makes !! throw.
        questions.addAll(list!!)

        progressBar!!.visibility = View.GONE
        // AppState picks the destination: enabled opens PlayQuizActivity, otherwise
        // PlayQuizPrepActivity. Both receive the same parcelable list under the key questions.
        if (AppState.getInstance()!!.isEnabled){ // quiz mode is active
            val intent = Intent(this, PlayQuizActivity::class.java)
            // The cast holds because questions is created as an ArrayList.
            intent.putParcelableArrayListExtra("questions", questions as ArrayList<Question>)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            // Zero transitions, NO_ANIMATION and finish() make the switch look like one screen and
            // keep this loader off the back stack.
            overridePendingTransition(0, 0)
            finish()

        } else { // preparation mode is active
            val intent = Intent(this, PlayQuizPrepActivity::class.java)
            intent.putParcelableArrayListExtra("questions", questions as ArrayList<Question>)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            overridePendingTransition(0, 0)
            finish()

        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object
}
