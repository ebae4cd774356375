/*
 * Shows one multiple-choice question taken from the launching intent, times the answer, and
 * reports the result in a dialog. It also plays sounds and looping music according to preferences,
 * and shows a banner ad unless the consent checker reports the user as ad-free. onCreate fills the
 * views and starts a QuestionTimer. Each tick updates the on-screen seconds and remainingMillis. A
 * tap on an option goes through submitAnswer, which colours the buttons and, after a 1.5 s delay,
 * calls checkAnswer to play a sound and open the finished dialog. onPause cancels the timer, and
 * onResume restarts it from remainingMillis unless the question was answered; the shared flags
 * timerRunning and answered keep this order consistent.
 */
package com.dorvolin.core.activity

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.lifecycle.lifecycleScope
import com.dorvolin.core.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorvolin.core.models.Question
import app.consent.ConsentChecker
import com.dorvolin.core.prefs.Settings
import app.ads.AnimRes
import app.ads.ColorRes
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.StringResIds
import app.ads.ViewIds
import app.storage.FavoriteQuestionStore
import app.web.AnalyticsManager
import kotlinx.coroutines.launch
import com.dorvolin.core.base.BaseActivity
import java.util.Random

/**
 * Registers itself as the click listener for the toolbar buttons and the four option buttons, so
 * every tap is dispatched by view id in onClick.
 */
class QuestionOfDay : BaseActivity(), View.OnClickListener {

    companion object {
    }

    private lateinit var questionView: TextView
    /**
     * Shows the whole seconds left, written on each QuestionTimer tick.
     */
    lateinit var timerView: TextView
        private set

    lateinit var optionAButton: Button
        private set
    lateinit var optionBButton: Button
        private set
    lateinit var optionCButton: Button
        private set
    lateinit var optionDButton: Button
        private set

    /**
     * The live QuestionTimer, replaced on every startTimer call and cancelled by onPause, the
     * dialogs and onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Last tick's remaining time, set to 0 when the timer finishes; onResume and the quit dialog's
     * NO restart the timer from this value.
     */
    private var remainingMillis: Long = 0
    /**
     * Tells onResume whether a timer is already counting, so a second one is not started on top of
     * it.
     */
    private var timerRunning = false
    /**
     * Set once checkAnswer runs; from then on onResume no longer restarts the timer.
     */
    private var answered = false
    /**
     * Player for the latest correct or wrong sound, released in onDestroy.
     */
    private var answerPlayer: MediaPlayer? = null
    private var adContainer: LinearLayout? = null
    /**
     * Looping background music; created only when null and released on every pause, so each resume
     * builds a fresh player.
     */
    private var musicPlayer: MediaPlayer? = null


    private lateinit var toolbarTitle: TextView
    private lateinit var shareButton: ImageButton
    private lateinit var saveButton: ImageButton
    private lateinit var homeButton: ImageButton
    /**
     * Refreshed from preferences on every resume and read by checkAnswer.
     */
    private var answerSoundEnabled = true

    /**
     * Empty placeholder until onCreate replaces it with the intent's question.
     */
    private var question: Question = Question()

    /**
     * Stops, resets and releases the player; the finally block nulls the field even if one of
     * those calls throws, so startMusic will create a new player next time.
     */
    private fun releaseMusic() {
        if (musicPlayer != null) {
            try {
                musicPlayer!!.stop()
                musicPlayer!!.reset()
                musicPlayer!!.release()
            } catch (e: Exception) {
                Log.e("Exception", "Exception")
            } finally {
                musicPlayer = null
            }
        }
    }

    /**
     * Looks up all views in the inflated layout, so it must run after setContentView; any
     * exception is printed and the rest of the lookups are skipped.
     */
    private fun setupViews() {
        try {
            val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbarTitle = toolbar.findViewById(ViewIds.toolbarTitle)
            toolbarTitle.setText("Question of the Day")
            saveButton = toolbar.findViewById(ViewIds.saveButton)
            saveButton.visibility = View.VISIBLE
            saveButton.setOnClickListener(this)
            homeButton = toolbar.findViewById(ViewIds.homeButton)
            homeButton.visibility = View.VISIBLE
            homeButton.setOnClickListener(this)
            shareButton = toolbar.findViewById(ViewIds.shareButton)
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener(this)
            // The share icon spins forever because repeatCount is INFINITE.
            val rotation = AnimationUtils.loadAnimation(this, AnimRes.rotateAnim)
            rotation.repeatCount = Animation.INFINITE
            shareButton.startAnimation(rotation)
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            questionView = findViewById(ViewIds.questionText)
            optionAButton = findViewById(ViewIds.optionA)
            optionBButton = findViewById(ViewIds.optionB)
            optionCButton = findViewById(ViewIds.optionC)
            optionDButton = findViewById(ViewIds.optionD)
            optionAButton.setOnClickListener(this)
            optionBButton.setOnClickListener(this)
            optionCButton.setOnClickListener(this)
            optionDButton.setOnClickListener(this)
            timerView = findViewById(ViewIds.timerText)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the default shared preferences and treats a missing key as enabled.
     */
    private fun isAnswerSoundEnabled(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getBoolean("sound_answer_key", true)
    }

    /**
     * Same default-true rule, for the background music.
     */
    private fun isSoundEnabled(context: Context): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        return preferences.getBoolean("sound_key", true)
    }

    /**
     * Runs in a coroutine tied to the activity lifecycle. When not ad-free, it builds a BANNER
     * AdView in code and adds it to the container; otherwise the container is disabled and set to
     * GONE so it takes no space.
     */
    private fun loadAd()
    {
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val adFree = consentChecker.isAdFree()

            if (adFree == false) {
                adContainer = findViewById<View>(ViewIds.adContainer) as LinearLayout
                val mAdView = AdView(this@QuestionOfDay)
                adContainer!!.addView(mAdView)
                val strAdvId = getString(StringRes.adUnitId)
                mAdView.setAdSize(AdSize.BANNER)
                mAdView.setAdUnitId(strAdvId)
                mAdView.loadAd(AdRequest.Builder().build())
            } else {
                adContainer = findViewById<View>(ViewIds.adContainer) as LinearLayout
                adContainer!!.isEnabled = false
                adContainer!!.visibility = View.GONE

            }
        }

    }

    /**
     * Compares the tapped option's displayed text with question.answer after trimming characters
     * up to space on both sides. For example, " Paris" and "Paris " both become "Paris" and match.
     * A null answer never equals the text, so it counts as wrong. Because the button shows
     * HTML-rendered text, the answer must match the rendered text, not the markup.
     */
    fun checkAnswer(answer: String) {
        val trimmedAnswer = answer.trim { it <= ' ' }
        val trimmedCorrectAnswer = question.answer?.trim { it <= ' ' }

        if (trimmedAnswer == trimmedCorrectAnswer) {
            // Both answer sounds check the answer-sound preference.
            if (answerSoundEnabled) {
                answerPlayer = MediaPlayer.create(this, StringResIds.correctSound)
                answerPlayer!!.start()
            }
        }
        else if (answerSoundEnabled) {
            answerPlayer = MediaPlayer.create(this, StringResIds.wrongSound)
            answerPlayer!!.start()
        }

        // Marked answered before the dialog opens, so a later resume does not restart the timer.
        answered = true
        showFinishedDialog()

        if (timerRunning) {
            countDownTimer!!.cancel()
            timerRunning = false
        }
    }

  /*  metod to set the remaining millis
     */
    fun setRemainingMillis(remainingMillis: Long) {
        this.remainingMillis = remainingMillis
    }

    /**
     * Starts a new QuestionTimer without cancelling the previous one, so callers cancel first or
     * check timerRunning.
     */
    fun startTimer(millisInFuture: Long) {

        this.remainingMillis = millisInFuture
        countDownTimer = QuestionTimer(millisInFuture).start()
        timerRunning = true

    }

    /**
     * Pauses the countdown while asking. remainingMillis keeps the last tick's value, so NO
     * restarts from it: a timer cancelled after the tick at 12000 ms resumes with 12000 ms.
     */
    private fun showQuitDialog() {

            countDownTimer!!.cancel()
            timerRunning = false

            val builder = AlertDialog.Builder(this)
            builder.setTitle("Confirmation")
                .setMessage("Are you sure to end quiz?").setCancelable(false)

            builder.setPositiveButton("YES") { dialog, which ->
                dialog.dismiss()
                // YES returns to CategoryActivity with SuperCategoryId "0", clearing activities
                // above it, then closes this one.
                val intent = Intent(this, CategoryActivity::class.java)
                intent.putExtra("SuperCategoryId", "0")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                startActivity(intent)
                finish()
            }

            builder.setNegativeButton("NO") { dialog, which ->
                dialog.dismiss()
                startTimer(remainingMillis)
            }
            val quitDialog = builder.create()

            // Showing a dialog on a finishing activity is skipped.
            if (!isFinishing)
                quitDialog.show()

    }

    /**
     * Non-cancellable result dialog. "More Questions" opens CategoryActivity the same way the quit
     * dialog does, and "Close" only finishes this activity.
     */
    private fun showFinishedDialog() {


            countDownTimer!!.cancel()
            timerRunning = false

            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setIcon(ColorRes.dialogIcon)
            builder.setTitle("Question Answered")
            builder.setMessage("You have finished Question of the day. Do you want to try more questions")
            builder.setPositiveButton("More Questions"
            ) { dialog, which ->
                dialog.dismiss()
                val intent = Intent(this, CategoryActivity::class.java)
                intent.putExtra("SuperCategoryId", "0")
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }

            builder.setNegativeButton("Close") { dialog, which ->
            dialog.dismiss()
                finish()
        }
            val finishedDialog = builder.create()

        if (!isFinishing)
        finishedDialog.show()

    }

    /**
     * Reached from QuestionTimer.onFinish. The negative button only dismisses, leaving
     * remainingMillis at 0 and answered false. After a pause and resume, the timer restarts with 0
     * ms, finishes at once and shows this dialog again.
     */
    private fun showUnansweredDialog() {

        countDownTimer?.cancel()
        timerRunning = false

        val builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setIcon(ColorRes.dialogIcon)
        builder.setTitle("Question Unanswered")
        builder.setMessage("You have not answered Questions of the day within due time. Do you want to try again or skip to other questions?")
        builder.setPositiveButton("More Questions"
        ) { dialog, which ->
            dialog.dismiss()
            val intent = Intent(this, CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }

        builder.setNegativeButton("Yes") { dialog, which ->
            dialog.dismiss()
        }
        val unansweredDialog = builder.create()

        if (!isFinishing)
            unansweredDialog.show()

    }

    /* this fucntion will share the text */

    fun shareText(textToShare: String?) {
        val shareIntent = Intent(android.content.Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, textToShare)
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews looks up views and before loadAd's coroutine
        // finds the ad container.
        setContentView(LayoutRes.questionLayout)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // initialise ads
        loadAd()

        setupViews()

        val rand = Random()
        // nextInt(4928) yields 0 to 4927; its string form overwrites the passed question's id
        // before it can be saved as a favourite.
        val randomId = rand.nextInt(4928)

        val randomIdText = "" + randomId
        val passedQuestion = intent.getParcelableExtra("question") as? Question
        // Without a question extra the activity closes before any field of question is read.
        if (passedQuestion == null) {
            finish()
            return
        }
        question = passedQuestion

        question.id = randomIdText

        // API 24 and up use the mode-flag form of fromHtml; older versions use the one-argument
        // form. Each field is trimmed before parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            questionView.text =
                Html.fromHtml(question.question?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
            optionAButton.setText(Html.fromHtml(question.optionA?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT))
            optionBButton.setText(Html.fromHtml(question.optionB?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT))
            optionCButton.setText(Html.fromHtml(question.optionC?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT))
            optionDButton.setText(Html.fromHtml(question.optionD?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT))
        } else {
            questionView.text = Html.fromHtml(question.question?.trim { it <= ' ' })
            optionAButton.setText(Html.fromHtml(question.optionA?.trim { it <= ' ' }))
            optionBButton.setText(Html.fromHtml(question.optionB?.trim { it <= ' ' }))
            optionCButton.setText(Html.fromHtml(question.optionC?.trim { it <= ' ' }))
            optionDButton.setText(Html.fromHtml(question.optionD?.trim { it <= ' ' }))
        }

        timerRunning = false
        val prefs = Settings.getInstance(applicationContext)
        // Timer length comes from Settings; timerRunning is then true, so the first onResume does
        // not start a second timer.
        startTimer(prefs!!.getTimerMillis())
    }

    public override fun onPause() {
        super.onPause()
        try {
            // Cancelling keeps remainingMillis at the last tick, so onResume continues from there.
            countDownTimer!!.cancel()
            timerRunning = false
            releaseMusic()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    public override fun onResume() {
        super.onResume()
        try {
            // Skipped on the first resume because onCreate already started the timer, and once the
            // question is answered.
            if (!timerRunning && !answered) {
                startTimer(remainingMillis)
            }
            // Re-read on each resume so preference changes made elsewhere take effect.
            answerSoundEnabled = isAnswerSoundEnabled(this)

            if(isSoundEnabled(this@QuestionOfDay)){
           startMusic()
            }
        } catch (e: IllegalStateException) {

            e.printStackTrace()
        }

    }

    public override fun onDestroy() {
        // Music was already released in onPause; here only the timer and the answer sound are
        // cleaned up.
        countDownTimer?.cancel()
        timerRunning = false
        answerPlayer?.release()
        super.onDestroy()
    }


    override fun onClick(v: View) {
        if (v.id == ViewIds.saveButton) {
            AnalyticsManager.logEvent(
                "SaveQuestionDay",
                "SaveQuestionDay",
                "TitleBar"
            )

            // Saves the question with the random id assigned in onCreate.
            FavoriteQuestionStore().addFavorite(question)
            showToast("Question Saved Successfully")
        }
        else if( v.id == ViewIds.homeButton)
        {
            val intent = Intent(this@QuestionOfDay, MainActivity::class.java)
            // Shared-element transition uses homeButton under the name "home".
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this@QuestionOfDay, homeButton, "home")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent, options.toBundle())
            finish()
        }
        else if( v.id == ViewIds.shareButton)
        {
            // Lists the question and its options numbered 1 to 4, followed by the app name and a
            // store link built from packageName. Null fields appear as the text "null" through
            // string concatenation.
            val textToShare: String = question.question + "\n 1) " + question.optionA + "\n 2) " + question.optionB + "\n 3) " + question.optionC + "\n 4) " + question.optionD + "\n" +
                    " shared via " + getString(
                StringRes.appName
            ) + " - https://play.google.com/store/apps/details?id=" + packageName

            shareText(textToShare)
        }
        else if (v.id == ViewIds.optionA) {
            submitAnswer(optionAButton)
        } else if (v.id == ViewIds.optionB) {
            submitAnswer(optionBButton)
        } else if (v.id == ViewIds.optionC) {
            submitAnswer(optionCButton)
        } else if (v.id == ViewIds.optionD) {
            submitAnswer(optionDButton)
        }

    }

    /**
     * Colours the result at once and makes all four options unclickable so a second tap cannot
     * answer during the 1.5 s pause. After the pause it restores the colours, checks the answer
     * and makes the options clickable again. The 500 ms ticks do nothing.
     */
    private fun submitAnswer(selectedButton: Button) {
        markAnswer(selectedButton)
        optionAButton.isClickable = false
        optionBButton.isClickable = false
        optionCButton.isClickable = false
        optionDButton.isClickable = false
        object : CountDownTimer(1500, 500) {

            override fun onFinish() {
                resetOptionColors()
                checkAnswer(selectedButton.getText().toString())
                optionAButton.isClickable = true
                optionBButton.isClickable = true
                optionCButton.isClickable = true
                optionDButton.isClickable = true
            }

            override fun onTick(millisUntilFinished: Long) {}
        }.start()
    }

    /**
     * Inner class so ticks can write the activity's fields. With a 1 s interval, the display uses
     * integer division, so 29999 ms shows "29".
     */
    inner class QuestionTimer(millisInFuture: Long) : CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            // Zero marks the time as used up for any later restart.
            remainingMillis = 0
            showUnansweredDialog()
        }

        override fun onTick(millisUntilFinished: Long) {
            timerView.text = "" + millisUntilFinished / 1000
            remainingMillis = millisUntilFinished
        }

    }

    /**
     * Colours the selected button green if it matches the trimmed answer and red otherwise. It
     * then colours the first option in A–D order whose text equals the answer, so with duplicate
     * texts only the earliest is highlighted. When no option matches, only the selected button is
     * marked.
     */
    private fun markAnswer(selectedButton: Button) {
        val selectedOptionText = selectedButton.getText().toString().trim { it <= ' ' }
        val correctAnswer: String? = question.answer?.trim { it <= ' ' }
        if (selectedOptionText == correctAnswer) {
            selectedButton.setBackgroundResource(ColorRes.correctColor)
            selectedButton.setTextColor(Color.WHITE)
        } else {
            selectedButton.setBackgroundResource(ColorRes.wrongColor)
            selectedButton.setTextColor(Color.WHITE)
        }
        if (optionAButton.getText().toString().trim { it <= ' ' } == correctAnswer) {
            optionAButton.setBackgroundResource(ColorRes.correctColor)
            optionAButton.setTextColor(Color.WHITE)
        } else if (optionBButton.getText().toString().trim { it <= ' ' } == correctAnswer) {
            optionBButton.setBackgroundResource(ColorRes.correctColor)
            optionBButton.setTextColor(Color.WHITE)
        } else if (optionCButton.getText().toString().trim { it <= ' ' } == correctAnswer) {
            optionCButton.setBackgroundResource(ColorRes.correctColor)
            optionCButton.setTextColor(Color.WHITE)
        } else if (optionDButton.getText().toString().trim { it <= ' ' } == correctAnswer) {
            optionDButton.setBackgroundResource(ColorRes.correctColor)
            optionDButton.setTextColor(Color.WHITE)
        }
    }

    /**
     * Restores the default background and the primary text colour on all four buttons, undoing
     * markAnswer before the result dialog shows.
     */
    private fun resetOptionColors() {
        val defaultColor = ColorRes.defaultColor
        optionAButton.setBackgroundResource(defaultColor)
        optionBButton.setBackgroundResource(defaultColor)
        optionCButton.setBackgroundResource(defaultColor)
        optionDButton.setBackgroundResource(defaultColor)
        val textColorResId = R.color.colorPrimary
        optionAButton.setTextColor(resources.getColor(textColorResId))
        optionBButton.setTextColor(resources.getColor(textColorResId))
        optionCButton.setTextColor(resources.getColor(textColorResId))
        optionDButton.setTextColor(resources.getColor(textColorResId))
    }

    /**
     * The null check stops repeated resumes without a pause from stacking players; the music loops
     * until releaseMusic.
     */
    private fun startMusic() {
        /* start music here */

        if (musicPlayer == null) {
            musicPlayer = MediaPlayer.create(this, StringResIds.backgroundMusic)
            musicPlayer!!.isLooping = true
            musicPlayer!!.start()
        }
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The toolbar up arrow goes to CategoryActivity, the same destination as the dialogs'
        // "More Questions".
        return if (menuItem.itemId == android.R.id.home) {
            // Handle toolbar home button click.
            val intent = Intent(this@QuestionOfDay, CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
            true
        } else {
            super.onOptionsItemSelected(menuItem)
        }
    }

    override fun onBackPressed() {
        // Back opens the quit dialog instead of finishing, and the timer stays paused while it is
        // shown.
        showQuitDialog()
    }

}
