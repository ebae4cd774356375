/*
 * Runs a timed multiple-choice quiz over the Question list passed in the launching intent, showing
 * one question at a time with its own countdown. Option taps and timer expiry both end in
 * submitAnswer, which scores the answer, plays a sound, may store it through saveAnswer, and then
 * advances currentPosition or calls showResults after the last index; the skip button does the
 * same advance on its own. The timer callbacks, lifecycle methods and dialogs share
 * currentPosition, remainingMillis and the timerRunning, quizFinished and endQuizAsked flags to
 * decide when a countdown may restart. From the results dialog the next level's questions are
 * requested through NetworkController, and the reply arrives over EventBus and restarts play
 * through startQuiz. Banner and interstitial ads load only when PurchaseChecker does not report
 * pro.
 */
package com.dorvolin.core.activity

import android.app.AlertDialog
import android.app.Dialog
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
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorvolin.core.R
import com.dorvolin.core.models.ErrorModel
import com.dorvolin.core.models.Level
import com.dorvolin.core.models.Question
import com.dorvolin.core.base.BaseActivity
import app.web.AnalyticsManager
import app.network.NetworkController
import com.dorvolin.core.prefs.Settings
import app.consent.ConsentChecker as PurchaseChecker
import app.storage.FavoriteQuestionStore
import app.storage.SolvedStore
import app.database.Question2
import app.support.AppState
import app.support.CategoryState
import app.support.Dialogs
import com.dorvolin.core.utils.NetworkUtils
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class PlayQuizActivity : BaseActivity(), View.OnClickListener {

    /**
     * Position in LevelActivity2.levels of the level being played. hasMoreLevels and
     * checkNextLevel read it, and startQuiz increments it when the next level's questions arrive.
     */
    private var levelIndex = 0
    /**
     * Per-level tallies shown in the statistics dialog. They are zeroed only when the user chooses
     * the next level.
     */
    private var correctCount = 0
    private var wrongCount = 0
    private var skipCount = 0

    private var timerText: TextView? = null
    private var titleText: TextView? = null
    private var progressText: TextView? = null
    private var questionText: TextView? = null
    private var timer: CountDownTimer? = null

    private lateinit var shareButton: ImageButton
    private lateinit var optionAButton: Button
    private lateinit var optionBButton: Button
    private lateinit var optionCButton: Button
    private lateinit var optionDButton: Button
    private lateinit var questionImage: ImageView
    private lateinit var skipButton: TextView
    private lateinit var scrollView: ScrollView
    private var optionsLayout: LinearLayout? = null
    private var loadingLayout: LinearLayout? = null
    private var adContainer: LinearLayout? = null
    private var mInterstitialAd: InterstitialAd? = null

    /**
     * Replaced from the intent in onCreate and refilled in place by onGetLevelQuestionsResponse.
     * Each index is a question position.
     */
    private var questions: MutableList<Question> = ArrayList()
    /**
     * Milliseconds left on the current countdown, updated on every tick. onPause keeps the last
     * value so the count can resume from it, and submitAnswer turns it into seconds left.
     */
    private var remainingMillis: Long = 0L
    private var currentPosition: Int = 0
    /**
     * The default is replaced from Settings in onCreate and again in each onResume, and every new
     * question starts from this full limit.
     */
    private var timeLimitMillis = 60000L
    /**
     * True from startTimer until a pause, the end-quiz question, the results or destroy clears it.
     * The answer paths restart the countdown for the next question only while it is true.
     */
    private var timerRunning = false
    /**
     * Set by showResults so that neither a delayed option submit nor the NO choice resumes play
     * after the level ends.
     */
    private var quizFinished = false
    /**
     * Set while the end-quiz confirmation is open, so onResume does not restart the timer behind
     * the dialog.
     */
    private var endQuizAsked = false
    private var savedAnswers: List<Question2>? = null
    /**
     * Player for the one-off answer sounds. playAnswerSound replaces it each time and it releases
     * itself on completion.
     */
    private var shortSoundPlayer: MediaPlayer? = null
    private var backgroundPlayer: MediaPlayer? = null

    /**
     * Read from preferences in every onResume, so a change made in the settings screen applies
     * when the user returns.
     */
    private var isAnswerSound = true

    /**
     * Views must be bound by setupToolbar before renderQuestion runs, because renderQuestion
     * writes to them. The interstitial is requested at the start so it can finish loading before a
     * level ends.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_quiz)
        // Keeps the display on for as long as this window is visible during play.
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Takes the level index chosen on the level screen; it is kept as a static value on
        // LevelActivity2 rather than passed as an intent extra.
        levelIndex = LevelActivity2.selectedLevelIndex
        loadBannerAd()
        setupToolbar()

        if (intent != null) {
            currentPosition = intent.getIntExtra("position", 0)
            // The "questions" extra is required: if it is missing, the !! throws and the activity
            // fails at creation. "position" defaults to 0 and selects the first question shown.
            questions = intent.getParcelableArrayListExtra<Question>("questions")!!
        }

        renderQuestion(currentPosition)
        // lastQuestionIndex is the highest valid position. With 10 questions it is 9, so the
        // answer paths advance while currentPosition is 0 through 8 and show results at 9.
        lastQuestionIndex = questions.size - 1
        timerRunning = false

        savedAnswers = SolvedStore().getSolvedByLevel(CategoryState.currentLevelId)

        for (i in savedAnswers!!.indices) {
            val item = savedAnswers!![i]
            if (item.answer.toString().contains(questions[currentPosition].id!!)) {
                break
            }
        }

        // The limit is read before the first countdown starts, so that countdown uses the
        // configured value rather than the 60000 default.
        timeLimitMillis = Settings.getInstance(applicationContext).timeLimitMillis
        startTimer(timeLimitMillis)
        loadInterstitialAd()
    }

    /**
     * Binds every view and click listener used by the rest of the class. Because any failure is
     * caught and only printed, a missing view leaves later lateinit fields unset.
     */
    private fun setupToolbar() {
        try {
            val toolbar = findViewById<Toolbar>(R.id.toolbar_lower_additional)
            setSupportActionBar(toolbar)
            val actionBar = supportActionBar
            actionBar!!.setDisplayShowTitleEnabled(false)

            titleText = toolbar.findViewById(R.id.title_text_view_lower)
            val appState = AppState.getInstance()!!
            // AppState.isEnabled chooses the " - Test" title suffix, and " - Preparation" otherwise.
            if (!appState.isEnabled) {
                titleText!!.text = CategoryState.currentCategoryName + " - Preparation"
            } else {
                titleText!!.text = CategoryState.currentCategoryName + " - Test"
            }

            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            timerText = findViewById(R.id.tvTimer)
            skipButton = findViewById(R.id.skip_button)

            shareButton = toolbar.findViewById(R.id.share_button_upper)
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener(this)

            loadingLayout = findViewById(R.id.loading_layout)
            loadingLayout!!.visibility = View.GONE

            progressText = findViewById(R.id.question_progress)
            questionImage = findViewById(R.id.question_image)
            questionImage.visibility = View.GONE
            questionText = findViewById(R.id.question_text)
            optionAButton = findViewById(R.id.button_option_a)
            optionBButton = findViewById(R.id.button_option_b)
            optionCButton = findViewById(R.id.button_option_c)
            optionDButton = findViewById(R.id.button_option_d)
            optionAButton.setOnClickListener(this)
            optionBButton.setOnClickListener(this)
            optionCButton.setOnClickListener(this)
            optionDButton.setOnClickListener(this)

            // Skip advances without going through submitAnswer, so nothing is stored for a skip,
            // but skipCount still rises and the skip sound plays.
            skipButton.setOnClickListener {
                // The button is disabled while the skip is handled so that a quick second tap
                // cannot skip twice. On the last question it is left disabled until startQuiz
                // enables it again.
                skipButton.isEnabled = false
                playAnswerSound("skip")
                skipCount += 1

                if (currentPosition < lastQuestionIndex) {
                    currentPosition += 1
                    showQuestion(currentPosition)
                    skipButton.isEnabled = true

                    // The old countdown is cancelled before a new one starts, because startTimer
                    // replaces the timer reference without stopping the previous timer.
                    if (timerRunning) {
                        timer?.cancel()
                        startTimer(timeLimitMillis)
                    }
                    slideFromRightToLeft(optionsLayout)
                } else {
                    showResults()
                }
            }

            scrollView = findViewById(R.id.scroll_view_question)
            optionsLayout = findViewById(R.id.options_layout)

            // The share button blinks for as long as the activity is started, and onStop clears
            // the animation.
            val animationBlink = AnimationUtils.loadAnimation(this, R.anim.blink_animation)
            animationBlink.repeatCount = Animation.INFINITE
            shareButton.startAnimation(animationBlink)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Slides the view in from the right to its resting place over 500 ms. fillAfter keeps it at
     * the end position once the animation finishes.
     */
    fun slideFromRightToLeft(targetView: View?) {
        val slide: TranslateAnimation
        // A height of 0 means the view has not been laid out yet, so its own width cannot be used.
        // Half of the scroll view's width is used instead: with a 1080 px wide scroll view the
        // slide starts 540 px to the right.
        if (targetView!!.height == 0) {
            val mainHeight = scrollView.height
            val mainWidth = scrollView.width
            val slideDistance = (mainWidth / 2).toFloat()
            slide = TranslateAnimation(slideDistance, 0f, 0f, 0f)
        } else {
            val slideDistance = targetView.width.toFloat()
            slide = TranslateAnimation(slideDistance, 0f, 0f, 0f)
        }
        slide.duration = 500
        slide.fillAfter = true
        targetView.startAnimation(slide)
        targetView.visibility = View.VISIBLE
    }

    /**
     * Restarts play for the level just fetched. The answer counters were already zeroed by the
     * next-level button, and the skip button is enabled again in case it was left disabled on the
     * last question.
     */
    private fun startQuiz() {
        skipButton.isEnabled = true
        currentPosition = 0
        // The increment points levelIndex at the level that checkNextLevel fetched as levelIndex +
        // 1, so after this step hasMoreLevels checks against the new level.
        levelIndex += 1

        val appState = AppState.getInstance()!!
        if (!appState.isEnabled) {
            titleText!!.text = CategoryState.currentCategoryName + " - Preparation"
        } else {
            titleText!!.text = CategoryState.currentCategoryName + " - Test"
        }

        showQuestion(currentPosition)
        lastQuestionIndex = questions.size - 1
        timerRunning = false
        quizFinished = false
        startTimer(timeLimitMillis)
    }

    private fun showQuestion(position: Int) {
        renderQuestion(position)
    }

    /**
     * Fills the progress label, the image or question text, and the four option buttons for one
     * position. Any failure, such as an index outside the list, is caught and closes the activity,
     * so an empty question list ends the screen here.
     */
    fun renderQuestion(position: Int) {
        try {
            // Shows a one-based count: position 0 of 10 shows "1/10".
            progressText!!.text = "${position + 1}/${questions.size}"
            val imageUrl = questions[position].image

            // An image URL, including the literal text "null", counts only when it is non-empty.
            // When an image is used it replaces the question text rather than appearing alongside
            // it.
            if (imageUrl != null && !imageUrl.isEmpty() && imageUrl != "null") {
                questionImage.visibility = View.VISIBLE
                questionText!!.visibility = View.GONE
                Glide.with(this)
                    .load(imageUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(R.drawable.placeholder_image)
                            .error(R.drawable.placeholder_image)
                            .priority(Priority.HIGH)
                    )
                    .into(questionImage)
            } else {
                questionImage.visibility = View.GONE
                questionText!!.visibility = View.VISIBLE
            }
            // Compact HTML mode needs API 24 or higher, and older devices use the single-argument
            // form. In both forms the text is first trimmed of spaces and control characters,
            // since those are all at or below ' '.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionText!!.text = Html.fromHtml(questions[position].question?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionAButton.text = Html.fromHtml(questions[position].optionA?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionBButton.text = Html.fromHtml(questions[position].optionB?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionCButton.text = Html.fromHtml(questions[position].optionC?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionDButton.text = Html.fromHtml(questions[position].optionD?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
            } else {
                questionText!!.text = Html.fromHtml(questions[position].question?.trim { it <= ' ' })
                optionAButton.text = Html.fromHtml(questions[position].optionA?.trim { it <= ' ' })
                optionBButton.text = Html.fromHtml(questions[position].optionB?.trim { it <= ' ' })
                optionCButton.text = Html.fromHtml(questions[position].optionC?.trim { it <= ' ' })
                optionDButton.text = Html.fromHtml(questions[position].optionD?.trim { it <= ' ' })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * Ends the level by stopping the countdown and setting quizFinished before either dialog
     * opens. The interstitial is requested in both branches.
     */
    private fun showResults() {
        timer?.cancel()
        timerRunning = false
        quizFinished = true

        // With 5 levels, index 3 still has a next level and shows statistics, while index 4 takes
        // the category-completed branch.
        if (hasMoreLevels()) {
            showInterstitialAd()

            val statsDialog = Dialog(this)
            statsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            statsDialog.setContentView(R.layout.dialog_level_statistics)
            // Back can dismiss the statistics dialog, but a touch outside it cannot. Dismissing it
            // with back leaves the activity open with the level already finished.
            statsDialog.setCancelable(true)
            statsDialog.setCanceledOnTouchOutside(false)

            val titleView = statsDialog.findViewById<TextView>(R.id.title_text)
            titleView.text = "Level Statistics"

            val correctValue = statsDialog.findViewById<TextView>(R.id.correct_value)
            correctValue.text = "" + correctCount

            val wrongValue = statsDialog.findViewById<TextView>(R.id.wrong_value)
            wrongValue.text = "" + wrongCount

            val skipValue = statsDialog.findViewById<TextView>(R.id.skip_value)
            skipValue.text = "" + skipCount

            val closeButton = statsDialog.findViewById<Button>(R.id.close_stats_button)
            val nextLevelButton = statsDialog.findViewById<Button>(R.id.next_level_button)

            closeButton.setOnClickListener {
                statsDialog.dismiss()
                finish()
            }

            // The counters are zeroed before the fetch so that the next level's statistics start
            // at zero.
            nextLevelButton.setOnClickListener {
                statsDialog.dismiss()
                skipCount = 0
                correctCount = 0
                wrongCount = 0
                checkNextLevel()
            }

            // Showing a dialog on an activity that is finishing would fail, so a dialog is shown
            // only while the activity is not finishing.
            if (!this.isFinishing) {
                statsDialog.show()
            }
        } else {
            showInterstitialAd()
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle("Wow Category Completed")
            builder.setMessage("Congrats! You have successfully completed your " + CategoryState.currentCategoryName + " Category. Now Select another category to test your knowledge. :)")
            builder.setPositiveButton("OK") { dialog, _ ->
                dialog.dismiss()
                // CLEAR_TOP returns to an existing CategoryActivity in the back stack rather than
                // stacking a new one, and this activity finishes either way.
                val intent = Intent(this@PlayQuizActivity, CategoryActivity::class.java)
                intent.putExtra("SuperCategoryId", "0")
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                this@PlayQuizActivity.finish()
            }
            val completedDialog = builder.create()
            if (!this.isFinishing) {
                completedDialog.show()
            }
        }
    }

    /**
     * Pauses the countdown while the question is open. The running timer is cancelled but
     * remainingMillis keeps its last tick, so NO can resume from there.
     */
    private fun confirmEndQuiz() {
        timer?.cancel()
        timerRunning = false
        endQuizAsked = true

        val builder = AlertDialog.Builder(this)
        builder.setTitle("Confirmation")
            .setMessage("Are you sure to end quiz?")
            .setCancelable(false)
        builder.setPositiveButton("YES") { dialog, _ ->
            dialog.dismiss()
            finish()
        }
        builder.setNegativeButton("NO") { dialog, _ ->
            dialog.dismiss()
            endQuizAsked = false
            // Choosing NO resumes from the time left when the dialog opened, not from
            // timeLimitMillis. After the results no timer restarts.
            if (!quizFinished) startTimer(remainingMillis)
        }
        val alertDialog = builder.create()
        if (!this.isFinishing) {
            alertDialog.show()
        }
    }

    /**
     * Starts a countdown of the given length that ticks once per second. Callers cancel any
     * earlier timer first, because this only replaces the reference.
     */
    fun startTimer(millis: Long) {
        remainingMillis = millis
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds are shown by integer division, so 59400 ms displays as 59.
                timerText!!.text = "" + millisUntilFinished / 1000
                remainingMillis = millisUntilFinished
            }

            // Expiry submits the "unanswered" marker, which submitAnswer counts as a skip.
            // timerRunning is still true at this point, so the next question gets a fresh
            // countdown.
            override fun onFinish() {
                remainingMillis = 0
                submitAnswer("unanswered", currentPosition)
            }
        }.start()
        timerRunning = true
    }

    /**
     * Each item logs an analytics event before it acts. Report and save act on the question at
     * currentPosition, and the Up button is routed through onBackPressed so it also asks for
     * confirmation.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_settings_play) {
            AnalyticsManager.logEvent("SettingQuizPlay", "SettingQuizPlay", "TitleBar")
            startActivity(Intent(this, SettingActivity::class.java))
        } else if (id == R.id.action_add_question) {
            AnalyticsManager.logEvent("AddQuestion", "AddQuestion", "TitleBar")
            startActivity(Intent(this, AddQuestionActivity::class.java))
        } else if (id == R.id.action_report_question) {
            AnalyticsManager.logEvent("ReportQuestion", "ReportQuestion", "TitleBar")
            val reportIntent = Intent(this, ReportQuestion::class.java)
            reportIntent.putExtra("questionId", questions[currentPosition].id)
            startActivity(reportIntent)
        } else if (id == R.id.action_help) {
            AnalyticsManager.logEvent("HelpClicked", "HelpClicked", "TitleBar")
            startActivity(Intent(this, HelpActivity::class.java))
        } else if (id == R.id.action_home) {
            AnalyticsManager.logEvent("TitleHome", "TitleHome", "TitleBar")
            val homeIntent = Intent(this, MainActivity::class.java)
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent)
            finish()
        } else if (id == R.id.action_save_question) {
            AnalyticsManager.logEvent("SaveQuestionPlay", "SaveQuestionPlay", "TitleBar")
            FavoriteQuestionStore().addFavorite(questions[currentPosition])
            showToast("Question Saved Successfully")
        } else if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }

        return false
    }

    /**
     * Back never leaves directly: it opens the end-quiz confirmation, and only YES finishes the
     * activity.
     */
    override fun onBackPressed() {
        confirmEndQuiz()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_play_quiz, menu)
        return true
    }

    /**
     * Cancelling the timer here stops its callbacks from calling submitAnswer after the activity
     * is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        timerRunning = false
    }

    /**
     * Stops the countdown and both sound players whenever the screen loses focus. The background
     * player is set to null, so onResume creates a new one.
     */
    override fun onPause() {
        super.onPause()
        try {
            timer?.cancel()
            timerRunning = false
            releaseMediaPlayer()
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            val appConfig = Settings.getInstance(applicationContext)
            timeLimitMillis = appConfig!!.timeLimitMillis
            // onCreate has already started a timer and set timerRunning, so the first resume
            // starts no second timer. After onPause the count resumes from remainingMillis, not
            // from the full limit. While the end-quiz question is open, only NO restarts it.
            if (!timerRunning && !quizFinished && !endQuizAsked) {
                startTimer(remainingMillis)
            }
            isAnswerSound = isAnswerSoundEnabled(this)
            if (isSoundEnabled(this)) {
                startBackgroundMusic()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        AnalyticsManager.getAnalytics()!!.setCurrentScreen(this, "quizquestionplay", null)
    }

    /**
     * Creates the looping background player only when none exists, so repeated resumes do not
     * stack players.
     */
    private fun startBackgroundMusic() {
        try {
            if (backgroundPlayer == null) {
                backgroundPlayer = MediaPlayer.create(this, R.raw.background_music)
                backgroundPlayer!!.isLooping = true
                backgroundPlayer!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * backgroundPlayer is set to null in finally, so a failed stop or release still leaves it
     * ready to be created again. The short-sound player is always released as well.
     */
    private fun releaseMediaPlayer() {
        backgroundPlayer?.let { player ->
            try {
                player.stop()
                player.reset()
                player.release()
            } catch (e: Exception) {
                Log.e("mPlayer Exception", "mPlayer Exception")
            } finally {
                backgroundPlayer = null
            }
        }
        releaseShortSoundMediaPlayer()
    }

    private fun releaseShortSoundMediaPlayer() {
        shortSoundPlayer?.let { player ->
            try {
                player.stop()
                player.reset()
                player.release()
            } catch (e: Exception) {
                Log.e("mPlayerShort Exception", " mPlayerShort Exception")
            } finally {
                shortSoundPlayer = null
            }
        }
    }

    /**
     * The activity is registered with EventBus only between onStart and onStop, so the
     * level-question and error replies reach it only while it is started.
     */
    override fun onStart() {
        EventBus.getDefault().register(this)
        super.onStart()
    }

    /**
     * Unregistering is wrapped in try because unregistering an activity that was never registered
     * throws.
     */
    override fun onStop() {
        try {
            EventBus.getDefault().unregister(this)
            shareButton.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * The four option buttons each go through onOptionClicked; the share button builds a
     * plain-text message from the current question.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.button_option_a -> onOptionClicked(optionAButton)
            R.id.button_option_b -> onOptionClicked(optionBButton)
            R.id.button_option_c -> onOptionClicked(optionCButton)
            R.id.button_option_d -> onOptionClicked(optionDButton)
            R.id.share_button_upper -> {
                AnalyticsManager.logEvent("QuestionShared", "QuestionShared", "TitleBar")
                // The body lists the options numbered 1 to 4 using their raw text, not the
                // HTML-rendered text, and then appends the app name and its store link.
                val shareBody = questions[currentPosition].question +
                        "\n 1) " + questions[currentPosition].optionA +
                        "\n 2) " + questions[currentPosition].optionB +
                        "\n 3) " + questions[currentPosition].optionC +
                        "\n 4) " + questions[currentPosition].optionD +
                        "\n Shared via " + getString(R.string.app_name) + " - https://play.google.com/store/apps/details?id=" + packageName
                shareQuestion(shareBody)
            }
        }
    }

    /**
     * Shows the result colours for 1.5 seconds and then submits. The question position is captured
     * first, so the delayed submit can tell if a skip or timeout has already moved on.
     */
    private fun onOptionClicked(button: Button) {
        markAnswer(button)
        val position = currentPosition
        // Clicks are blocked during the delay so a second tap cannot mark or submit again.
        optionAButton.isClickable = false
        optionBButton.isClickable = false
        optionCButton.isClickable = false
        optionDButton.isClickable = false

        // Keeps the marked answer visible briefly before moving on
        object : CountDownTimer(1500, 500) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                resetOptions()
                // The button text is still valid here, because resetOptions changes only
                // background and color. A skip or timeout during the delay has already moved on,
                // so the answer is then dropped rather than scored against another question.
                if (position == currentPosition && !quizFinished) submitAnswer(button.text.toString(), position)
                optionAButton.isClickable = true
                optionBButton.isClickable = true
                optionCButton.isClickable = true
                optionDButton.isClickable = true
                // The options slide back in once the next question's text is in place.
                slideFromRightToLeft(optionsLayout)
            }
        }.start()
    }

    /**
     * Colours the tapped button green or red by comparing its displayed text with the question's
     * answer, both trimmed. The match therefore depends on the answer being stored exactly as the
     * option renders.
     */
    private fun markAnswer(button: Button) {
        val selectedAnswer = button.text.toString().trim { it <= ' ' }
        val correctAnswer = questions[currentPosition].answer?.trim { it <= ' ' }

        // A null answer never equals the selected text, so the tapped button turns red and no
        // option is marked as correct.
        if (selectedAnswer == correctAnswer) {
            button.setBackgroundResource(R.drawable.correct_answer_background)
            button.setTextColor(Color.WHITE)
        } else {
            button.setBackgroundResource(R.drawable.wrong_answer_background)
            button.setTextColor(Color.WHITE)
        }

        // Always highlights the right option as well
        if (optionAButton.text.toString().trim { it <= ' ' } == correctAnswer) {
            optionAButton.setBackgroundResource(R.drawable.correct_answer_background)
            optionAButton.setTextColor(Color.WHITE)
        } else if (optionBButton.text.toString().trim { it <= ' ' } == correctAnswer) {
            optionBButton.setBackgroundResource(R.drawable.correct_answer_background)
            optionBButton.setTextColor(Color.WHITE)
        } else if (optionCButton.text.toString().trim { it <= ' ' } == correctAnswer) {
            optionCButton.setBackgroundResource(R.drawable.correct_answer_background)
            optionCButton.setTextColor(Color.WHITE)
        } else if (optionDButton.text.toString().trim { it <= ' ' } == correctAnswer) {
            optionDButton.setBackgroundResource(R.drawable.correct_answer_background)
            optionDButton.setTextColor(Color.WHITE)
        }
    }

    /**
     * Only the background and text colour are reset, which is why onOptionClicked can still read
     * the tapped button's text afterwards.
     */
    private fun resetOptions() {
        optionAButton.setBackgroundResource(R.drawable.option_background)
        optionBButton.setBackgroundResource(R.drawable.option_background)
        optionCButton.setBackgroundResource(R.drawable.option_background)
        optionDButton.setBackgroundResource(R.drawable.option_background)

        optionAButton.setTextColor(ContextCompat.getColor(this, R.color.option_text_color))
        optionBButton.setTextColor(ContextCompat.getColor(this, R.color.option_text_color))
        optionCButton.setTextColor(ContextCompat.getColor(this, R.color.option_text_color))
        optionDButton.setTextColor(ContextCompat.getColor(this, R.color.option_text_color))
    }

    /**
     * Opens the system chooser for a plain-text send. If no app can handle it, the
     * ActivityNotFoundException is printed and nothing else happens.
     */
    fun shareQuestion(body: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Scores one answer, stores it through saveAnswer, then advances or ends the level. Each of
     * the three branches follows the same advance-or-results step.
     */
    fun submitAnswer(answer: String, position: Int) {
        val selectedAnswer = answer.trim { it <= ' ' }
        val correctAnswer = questions[position].answer?.trim { it <= ' ' }

        // Comparing with != means any text other than the correct answer counts as a miss,
        // including the "unanswered" marker sent by the timer.
        if (selectedAnswer != correctAnswer) {
            if (answer.trim { it <= ' ' }.contains("unanswered")) {
                playAnswerSound("skip")
                skipCount += 1
                // Seconds left come from integer division: 12700 ms left gives 12. saveAnswer
                // reads questions[currentPosition], so it runs before the position is incremented.
                saveAnswer("unanswered", remainingMillis.toInt() / 1000)

                if (currentPosition < lastQuestionIndex) {
                    currentPosition += 1
                    showQuestion(currentPosition)
                    // After a timeout timerRunning is still true, so the next question gets a
                    // fresh full countdown. Once the countdown has been stopped, no new one is
                    // started here.
                    if (timerRunning) {
                        timer?.cancel()
                        startTimer(timeLimitMillis)
                    }
                } else {
                    showResults()
                }
            } else {
                playAnswerSound("wrong")
                wrongCount += 1
                saveAnswer("wrong", remainingMillis.toInt() / 1000)

                if (currentPosition < lastQuestionIndex) {
                    currentPosition += 1
                    showQuestion(currentPosition)
                    if (timerRunning) {
                        timer?.cancel()
                        startTimer(timeLimitMillis)
                    }
                } else {
                    showResults()
                }
            }
        } else {
            playAnswerSound("correct")
            correctCount += 1
            saveAnswer("correct", remainingMillis.toInt() / 1000)

            if (currentPosition < lastQuestionIndex) {
                currentPosition += 1
                showQuestion(currentPosition)
                if (timerRunning) {
                    timer?.cancel()
                    startTimer(timeLimitMillis)
                }
            } else {
                showResults()
            }
        }
    }

    // Stores the answer only when the time used lies strictly between 0 and the set limit
    fun saveAnswer(userAnswer: String, secondsLeft: Int) {
        // Seconds used are counted against timeLimitMillis. For example, with 60 seconds, 12
        // seconds left gives 48 and 45 left gives 15, which are stored; 0 left gives 60, which
        // is not.
        val limitSeconds = (timeLimitMillis / 1000).toInt()
        val consumedTime = limitSeconds - secondsLeft
        if (consumedTime in 1 until limitSeconds) {
            // The record holds the question id, the result label ("correct", "wrong" or
            // "unanswered"), the seconds used as text, and the current level id.
            SolvedStore().save(Question2(questions[currentPosition].id, userAnswer, consumedTime.toString(), CategoryState.currentLevelId))
        }
    }

    /**
     * Runs in lifecycleScope so the pro check is tied to the activity's lifetime. Only an explicit
     * false from isPro adds a banner; any other result hides and disables the ad container.
     */
    private fun loadBannerAd() {
        lifecycleScope.launch {
            val purchaseChecker = PurchaseChecker(applicationContext)
            val isPro = purchaseChecker.isPro()

            if (isPro == false) {
                adContainer = findViewById(R.id.ad_container)
                val adView = AdView(this@PlayQuizActivity)
                adContainer!!.addView(adView)
                val unitId = getString(R.string.banner_ad_unit_id)
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = unitId
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            } else {
                adContainer = findViewById(R.id.ad_container)
                adContainer!!.isEnabled = false
                adContainer!!.visibility = View.GONE
            }
        }
    }

    /**
     * Keeps the loaded interstitial in mInterstitialAd for showInterstitialAd, and a failed load
     * clears it. Nothing is requested for pro users.
     */
    private fun loadInterstitialAd() {
        lifecycleScope.launch {
            val purchaseChecker = PurchaseChecker(applicationContext)
            val isPro = purchaseChecker.isPro()

            if (isPro == false) {
                val adRequest: AdRequest
                val adUnitId = getString(R.string.interstitial_ad_unit_id)

                adRequest = AdRequest.Builder().build()

                InterstitialAd.load(
                    this@PlayQuizActivity,
                    adUnitId,
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            mInterstitialAd = null
                        }

                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            mInterstitialAd = interstitialAd
                        }
                    }
                )
            }
        }
    }

    /**
     * Shows the stored interstitial only for users who are not pro and only if the load has
     * already finished. Otherwise the call does nothing.
     */
    fun showInterstitialAd() {
        lifecycleScope.launch {
            val purchaseChecker = PurchaseChecker(applicationContext)
            val isPro = purchaseChecker.isPro()
            if (isPro == false && mInterstitialAd != null) {
                mInterstitialAd?.show(this@PlayQuizActivity)
            }
        }
    }

    /**
     * Decides whether the level after levelIndex can be played. A locked level shows a message
     * whose tap closes the screen; otherwise the level's questions are requested and the reply
     * arrives in onGetLevelQuestionsResponse.
     */
    private fun checkNextLevel() {
        lifecycleScope.launch {
            try {
                val purchaseChecker = PurchaseChecker(applicationContext)
                // Here only an explicit true counts as pro, so any other result treats the user as
                // not pro.
                val isPro = purchaseChecker.isPro() == true
                // With levelIndex 2 this reads levels[3]. An index past the end or an element that
                // is not a Level throws, which the catch below handles by finishing.
                val nLevel = LevelActivity2.levels[levelIndex + 1] as Level

                if (!isPro && nLevel.levelRequirePoint != "20") {
                    Dialogs().showMessageWithTap(this@PlayQuizActivity, "Next Level is VIP",
                        "Next Level " + nLevel.levelName + " is VIP, Please go back to Levels screen and Tap to view Ad to Unlock level or upgrade to PRO version",
                        false, object : Function0<Unit> {
                            override fun invoke() {
                                finish()
                            }
                        })
                } else {
                    // The level id is set before the request so that the answers saved in the next
                    // level are stored under it. The loading layout stays visible until a reply or
                    // an error arrives.
                    if (NetworkUtils.isConnected(this@PlayQuizActivity)) {
                        val level = LevelActivity2.levels[levelIndex + 1] as Level
                        CategoryState.currentLevelId = level.levelId
                        loadingLayout!!.visibility = View.VISIBLE
                        NetworkController.getInstance().getLevelQuestions("" + resources.getInteger(R.integer.application_category_id))
                    } else {
                        showToast("No Network Connection!!")
                        Dialogs().showMessage(this@PlayQuizActivity, "Internet Connection Error", "Please connect to working Internet connection", false)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

    /**
     * EventBus delivers the fetched list here. The list is refilled in place rather than replaced,
     * and a null payload throws at the !!.
     */
    @Subscribe
    fun onGetLevelQuestionsResponse(levelQuestions: List<Question>?) {
        questions.clear()
        questions.addAll(levelQuestions!!)
        loadingLayout!!.visibility = View.GONE
        startQuiz()
    }

    /**
     * Any error from the network layer hides the loading layout, shows its message, and closes the
     * quiz.
     */
    @Subscribe
    fun onError(errorModel: ErrorModel) {
        loadingLayout!!.visibility = View.GONE
        showToast(errorModel.message)
        finish()
    }

    /**
     * "correct" and "skip" select their own clips, and any other label plays the wrong-answer
     * clip. The previous short sound is released first, so at most one plays at a time.
     */
    fun playAnswerSound(playSoundType: String) {
        if (isAnswerSound) {
            try {
                releaseShortSoundMediaPlayer()
                if (playSoundType == "correct") {
                    shortSoundPlayer = MediaPlayer.create(this, R.raw.level_completed)
                    shortSoundPlayer!!.start()
                    shortSoundPlayer!!.setOnCompletionListener { releaseShortSoundMediaPlayer() }
                } else if (playSoundType == "skip") {
                    shortSoundPlayer = MediaPlayer.create(this, R.raw.skip_click)
                    shortSoundPlayer!!.start()
                    shortSoundPlayer!!.setOnCompletionListener { releaseShortSoundMediaPlayer() }
                } else {
                    shortSoundPlayer = MediaPlayer.create(this, R.raw.wrong_click)
                    shortSoundPlayer!!.start()
                    shortSoundPlayer!!.setOnCompletionListener { releaseShortSoundMediaPlayer() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Both sound preferences default to on when the key has never been written.
     */
    private fun isAnswerSoundEnabled(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound_answer_key", true)
    }

    private fun isSoundEnabled(context: Context): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("sound_key", true)
    }

    /**
     * True while a level exists after levelIndex: with 5 levels, indices 0 through 3 return true.
     */
    private fun hasMoreLevels(): Boolean {
        return levelIndex < LevelActivity2.levels.size - 1
    }

    companion object {
        /**
         * Kept in the companion object, so the value is shared by every instance of this activity.
         * onCreate and startQuiz set it from the current question list.
         */
        private var lastQuestionIndex: Int = 0
    }
}
