/*
 * Shows totals for the user's solved questions and lets the user reset them. onCreate binds the
 * views, then loadStatistics reads the total from Settings. It tallies each record from
 * SolvedStore into correct, wrong and skipped counts and sums their seconds. The reset button
 * clears stored progress and the database tables, then writes fixed starting values into the views
 * instead of reloading.
 */
package com.dorvolin.core.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.ads.LayoutRes
import app.ads.ViewIds
import app.database.PrepDatabase
import app.database.Question2
import app.storage.SolvedStore
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.prefs.Settings

class ScoreStatActivity : BaseActivity(), View.OnClickListener {

    private var totalQuestionsText: TextView? = null
    private var attemptedText: TextView? = null
    private var correctText: TextView? = null
    private var skippedText: TextView? = null
    private var wrongText: TextView? = null
    private var timeText: TextView? = null
    private var resetButton: TextView? = null
    private var toolbar: Toolbar? = null
    /**
     * Set in loadStatistics. resetProgress relies on it, which works because onCreate loads the
     * statistics before any click can arrive.
     */
    private var quizStore: Settings? = null
    private var results: List<Question2> = ArrayList()

    private fun resetProgress() {
        quizStore!!.setProgress(1)
        PrepDatabase.getInstance(this).clearTables()
    }

    private fun setupViews() {

        try {
            toolbar = findViewById(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar!!.findViewById<TextView>(ViewIds.toolbarTitle).text = "Statistics"
            toolbar!!.findViewById<ImageView>(ViewIds.toolbarIcon).visibility = View.GONE
            totalQuestionsText = findViewById(ViewIds.totalQuestions)
            attemptedText = findViewById(ViewIds.attempted)
            correctText = findViewById(ViewIds.correct)
            skippedText = findViewById(ViewIds.skipped)
            wrongText = findViewById(ViewIds.wrong)
            timeText = findViewById(ViewIds.timeTaken)
            resetButton = findViewById(ViewIds.resetStats)
            resetButton!!.setOnClickListener(this)
        } catch (e: Exception) { e.printStackTrace() }


    }

    private fun loadStatistics() {

        // get total number of questions loaded for the user values
        quizStore = Settings.getInstance(applicationContext)
        val total = quizStore!!.getTotalQuestions()

        // query database to get the questions solved for the stats

        val solvedStore = SolvedStore()
        // In these records, getQuestion() holds the outcome word and getAnswer() holds the seconds
        // spent, as the loop below reads them.
        results = solvedStore.getAllSolved()

        var correct = 0
        var skipped = 0
        var wrong = 0
        var time = 0

        for (i in results.indices) {

            // The outcome is matched ignoring case. Anything other than correct or wrong,
            // including an empty value, counts as skipped.
            if (results[i].getQuestion().equals("correct", ignoreCase = true)) { // we answered it correctly
                correct++

            }else if (results[i].getQuestion().equals("wrong", ignoreCase = true)){
                wrong++

            } else skipped++

            // get the time for this question
            try {
                val timeTaken: String = results[i].getAnswer()
                // A value that does not parse adds no time, but its record still counts. For
                // example, outcomes correct, wrong and empty with times 12, 8 and x give 1
                // correct, 1 wrong, 1 skipped and 20s.
                time += Integer.parseInt(timeTaken)
            } catch (e: NumberFormatException) { e.printStackTrace() }
        }

        // update user interface
        totalQuestionsText!!.text = "$total"
        // Attempted counts every stored record, skipped ones included.
        attemptedText!!.text = "${results.size}"
        correctText!!.text = "$correct"
        skippedText!!.text = "$skipped"
        wrongText!!.text = "$wrong"
        timeText!!.text = "$time" + "s"
    }

    private fun resetStatistics() {
        // update user interface
        totalQuestionsText!!.text = "1"
        attemptedText!!.text = "0"
        correctText!!.text = "0"
        skippedText!!.text = "0"
        wrongText!!.text = "0"
        timeText!!.text = "0 s"

    }

    override fun onClick(view: View) {
        if (view.id == ViewIds.resetStats) { // reset statistics
            // Stored data is cleared first. The views are then set directly instead of calling
            // loadStatistics again.
            resetProgress()
            resetStatistics()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.layoutScoreStat)
        setupViews()
        loadStatistics()
    }

    companion object
}
