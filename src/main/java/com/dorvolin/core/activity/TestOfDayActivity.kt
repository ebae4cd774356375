/*
 * Runs a daily quiz screen that receives a list of Question objects in the "questions" intent
 * extra and shows them one at a time, tracked by currentIndex. A tap on an option goes from
 * onClick to onAnswerSelected, then checkAnswer, then showExplanation. Previous and next reset the
 * option styles, move currentIndex, unlock the options and play a skip clip. Two MediaPlayer
 * fields are shared: player loops background music started in onResume, and shortPlayer plays one
 * clip at a time; onPause releases both. Moving past the last question opens a completion dialog
 * that returns to CategoryActivity, and the back press asks for confirmation first.
 */
package com.dorvolin.core.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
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
import com.dorvolin.core.models.Question
import app.consent.ConsentChecker
import kotlinx.coroutines.launch
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.R
import app.storage.FavoriteQuestionStore
import app.support.Dialogs
import app.web.AnalyticsManager

/**
 * The activity is its own click listener: setupViews registers it on the share, previous, next,
 * add-explanation and four option buttons, and onClick dispatches by view id.
 */
class TestOfDayActivity : BaseActivity(), View.OnClickListener {

    private lateinit var questionView: TextView
    private lateinit var explanationView: TextView
    private lateinit var titleView: TextView

    private lateinit var optionAButton: Button
    private lateinit var optionBButton: Button
    private lateinit var optionCButton: Button
    private lateinit var optionDButton: Button
    private lateinit var previousButton: Button
    private lateinit var nextButton: Button
    /**
     * A Button is used only to display the "position/total" counter text.
     */
    private lateinit var questionCounterView: Button
    private lateinit var explanationButton: Button
    private lateinit var explanationLayout: LinearLayout
    private lateinit var contentLayout: LinearLayout
    private lateinit var answerLayout: LinearLayout
    private lateinit var shareButton: ImageButton
    private lateinit var adContainer: LinearLayout
    private lateinit var scrollView: ScrollView
    private lateinit var questionImage: ImageView

    /**
     * Holds the one-shot clip currently playing. playSound replaces it on each call, and its
     * completion listener sets it back to null.
     */
    private var shortPlayer: MediaPlayer? = null
    /**
     * Loops the background music. While it is non-null, startBackgroundMusic treats the music as
     * already running and creates no second player.
     */
    private var player: MediaPlayer? = null

    /**
     * Stays empty unless onCreate finds the "questions" extra.
     */
    private var questions: List<Question> = ArrayList()
    /**
     * Zero-based position in questions; every lookup of the current question, its answer and its
     * explanation goes through this index.
     */
    private var currentIndex: Int = 0
    /**
     * Equals questions.size - 1, so 10 questions give 9, and an empty list gives -1.
     */
    private var lastIndex: Int = 0
    /**
     * Reloaded from "sound_answer_key" in each onResume. It gates only the short clips; the
     * background music follows a separate key.
     */
    private var soundEnabled: Boolean = true

    /**
     * The finally block clears the field even if stop, reset or release throws, so the next
     * startBackgroundMusic builds a fresh player. It then releases the short player too, so a
     * pause silences everything.
     */
    private fun releasePlayer() {
        player?.let { mediaPlayer ->
            try {
                mediaPlayer.stop()
                mediaPlayer.reset()
                mediaPlayer.release()
            } catch (e: Exception) {
                Log.e("mPlayer Exception", "mPlayer Exception")
            } finally {
                player = null
            }
        }
        releaseShortPlayer()
    }

    /**
     * Also runs as each clip's completion listener, so a clip that finishes on its own frees its
     * player and leaves the field null.
     */
    private fun releaseShortPlayer() {
        shortPlayer?.let {
            try {
                it.stop()
                it.reset()
                it.release()
            } catch (e: Exception) {
                Log.e("mPlayerShort Exception", " mPlayerShort Exception")
            } finally {
                shortPlayer = null
            }
        }
    }

    /**
     * Binds every lateinit view and registers the listeners. It must run before showQuestion,
     * checkAnswer or any click handler touches these fields.
     */
    private fun setupViews() {
        try {
            val toolbar: Toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            // The built-in title is hidden; the text is shown in the toolbar's own title TextView
            // instead.
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            titleView = toolbar.findViewById(R.id.toolbar_title)
            titleView.text = "Test of the Day"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)

            shareButton = toolbar.findViewById(R.id.share_button)
            shareButton.visibility = View.VISIBLE
            shareButton.setOnClickListener(this)
            // The share button rotates without end from here until onStop clears the animation.
            val animation = AnimationUtils.loadAnimation(this, R.anim.settings_rotation)
            animation.repeatCount = Animation.INFINITE
            shareButton.startAnimation(animation)
            answerLayout = findViewById(R.id.answer_layout)
            // The answer and explanation areas start hidden. showExplanation reveals the
            // explanation after an answer, and showQuestion decides per question whether the image
            // shows.
            answerLayout.visibility = View.GONE
            questionCounterView = findViewById(R.id.question_counter)
            previousButton = findViewById(R.id.previous_button)
            nextButton = findViewById(R.id.next_button)
            explanationButton = findViewById(R.id.add_explanation_button)
            explanationView = findViewById(R.id.explanation_text)
            explanationLayout = findViewById(R.id.explanation_layout)
            explanationLayout.visibility = View.GONE
            questionImage = findViewById(R.id.question_image)
            questionImage.visibility = View.GONE
            questionView = findViewById(R.id.question_text)
            optionAButton = findViewById(R.id.option_a)
            optionBButton = findViewById(R.id.option_b)
            optionCButton = findViewById(R.id.option_c)
            optionDButton = findViewById(R.id.option_d)
            previousButton.setOnClickListener(this)
            nextButton.setOnClickListener(this)
            explanationButton.setOnClickListener(this)
            optionAButton.setOnClickListener(this)
            optionBButton.setOnClickListener(this)
            optionCButton.setOnClickListener(this)
            optionDButton.setOnClickListener(this)
            scrollView = findViewById(R.id.scroll_view)
            contentLayout = findViewById(R.id.content_layout)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reads the answer-clip switch; if the key was never written, the default of true turns the
     * clips on.
     */
    private fun isAnswerSoundEnabled(context: Context): Boolean {
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean("sound_answer_key", true)
    }

    /**
     * Reads the background-music switch, which also defaults to true when unset.
     */
    private fun isSoundEnabled(context: Context): Boolean {
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return sharedPreferences.getBoolean("sound_key", true)
    }

    /**
     * The consent check runs in a coroutine tied to the activity lifecycle, so ad setup happens
     * after onCreate returns.
     */
    private fun loadBannerAd() {
        lifecycleScope.launch {
            val restricted = ConsentChecker(applicationContext).isRestricted()
            // Only a result of exactly false loads a banner; any other result collapses the ad
            // container.
            if (restricted == false) {
                adContainer = findViewById(R.id.ad_container)
                val adView = AdView(this@TestOfDayActivity)
                adContainer.addView(adView)
                val adUnitId: String = getString(R.string.banner_ad_unit_id)
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = adUnitId
                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            } else {
                adContainer = findViewById(R.id.ad_container)
                adContainer.isEnabled = false
                adContainer.visibility = View.INVISIBLE
                // INVISIBLE still reserves the view's space, so the height is also shrunk to 1
                // pixel to nearly remove the container from the layout.
                adContainer.layoutParams.height = 1
            }
        }
    }

    /**
     * After grading, all four options stop taking clicks, so only the first tap on a question
     * counts. The previous and next handlers turn clicks back on.
     */
    private fun onAnswerSelected(answerButton: Button) {
        checkAnswer(answerButton)
        optionAButton.isClickable = false
        optionBButton.isClickable = false
        optionCButton.isClickable = false
        optionDButton.isClickable = false
    }

    /**
     * Grades by text, not by position. The displayed button text and the stored answer are both
     * trimmed of characters up to and including the space character, so an answer " Paris "
     * matches a button reading "Paris".
     */
    private fun checkAnswer(answerButton: Button) {
        val buttonText: String = answerButton.text.toString().trim { it <= ' ' }

        val correctAnswerText: String? = questions[currentIndex].answer
            ?.trim { it <= ' ' }

        // If the answer is null, no text equals it, so the tapped button is marked wrong and no
        // option is highlighted as correct.
        if (buttonText == correctAnswerText) {
            answerButton.setBackgroundResource(R.drawable.correct_answer_background)
            answerButton.setTextColor(Color.WHITE)
            playSound("correct")
        } else {
            playSound("wrong")
            answerButton.setBackgroundResource(R.drawable.wrong_answer_background)
            answerButton.setTextColor(Color.WHITE)
        }
        // Checks A, then B, then C, then D and highlights only the first option whose text
        // matches, so duplicate texts light up only the earliest one. A correct tap on that option
        // gets the same styling twice.
        val optAText: String = optionAButton.text.toString().trim { it <= ' ' }
        if (optAText == correctAnswerText) {
            optionAButton.setBackgroundResource(R.drawable.correct_answer_background)
            optionAButton.setTextColor(Color.WHITE)
        } else {
            val optBText: String = optionBButton.text.toString().trim { it <= ' ' }
            if (optBText == correctAnswerText) {
                optionBButton.setBackgroundResource(R.drawable.correct_answer_background)
                optionBButton.setTextColor(Color.WHITE)
            } else {
                val optCText: String = optionCButton.text.toString().trim { it <= ' ' }
                if (optCText == correctAnswerText) {
                    optionCButton.setBackgroundResource(R.drawable.correct_answer_background)
                    optionCButton.setTextColor(Color.WHITE)
                } else {
                    val optDText: String = optionDButton.text.toString().trim { it <= ' ' }
                    if (optDText == correctAnswerText) {
                        optionDButton.setBackgroundResource(R.drawable.correct_answer_background)
                        optionDButton.setTextColor(Color.WHITE)
                    }
                }
            }
        }

        // The explanation is shown after every graded tap, right or wrong.
        showExplanation()
    }

    /**
     * Undoes checkAnswer's styling before another question is shown. The colour resource is
     * resolved through ContextCompat because setTextColor takes a colour value, not a resource id.
     */
    private fun resetOptionStyles() {
        val defaultDrawable: Int = R.drawable.option_background
        optionAButton.setBackgroundResource(defaultDrawable)
        optionBButton.setBackgroundResource(defaultDrawable)
        optionCButton.setBackgroundResource(defaultDrawable)
        optionDButton.setBackgroundResource(defaultDrawable)

        val defaultTextColor: Int = R.color.option_text_color
        optionAButton.setTextColor(ContextCompat.getColor(this, defaultTextColor))
        optionBButton.setTextColor(ContextCompat.getColor(this, defaultTextColor))
        optionCButton.setTextColor(ContextCompat.getColor(this, defaultTextColor))
        optionDButton.setTextColor(ContextCompat.getColor(this, defaultTextColor))
    }

    /**
     * The null check stops repeated onResume calls from stacking players. If create returns null,
     * the !! throws and the catch leaves the music off.
     */
    private fun startBackgroundMusic() {
        try {
            if (player == null) {
                player = MediaPlayer.create(this, R.raw.background_music)
                player!!.isLooping = true
                player!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. YES opens CategoryActivity with
     * SuperCategoryId "0" and CLEAR_TOP, then finishes this screen; NO only closes the dialog.
     */
    private fun showExitConfirmation() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setTitle("Confirmation")
            .setMessage("Are you sure to end quiz?")
            .setCancelable(false)
        builder.setPositiveButton("YES") { _, _ ->
            val intent: Intent = Intent(this, CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            finish()
        }
        builder.setNegativeButton("NO") { dialog, _ -> dialog.dismiss() }

        val dialog: Dialog = builder.create()
        // Showing a dialog for a window that is already finishing is skipped.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Opened by nextQuestion at the last question. Its only button leads to CategoryActivity with
     * the same extra and flag as the exit path.
     */
    private fun showCompletionDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this)
        builder.setCancelable(false)
        builder.setTitle("Wow Test Completed")
        builder.setMessage("Congrats! You have successfully completed your Todays's Test :)")
        builder.setPositiveButton("OK") { dialog, _ ->
            dialog.dismiss()
            val intent: Intent = Intent(this, CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }

        val dialog: Dialog = builder.create()
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * The four option ids all go through onAnswerSelected. Previous and next share their reset
     * steps, but only next plays the slide animation.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.add_explanation_button -> {
                AnalyticsManager.logEvent(
                    "AddExplanationDialogPlay",
                    "AddExplanationDialogPlay",
                    "Button"
                )
                // Sends the current question's id, text and answer so AddExplanationActivity knows
                // which question the explanation is for.
                val intent = Intent(this, AddExplanationActivity::class.java)
                intent.putExtra("questionId", questions[currentIndex].id)
                intent.putExtra("question", questions[currentIndex].question)
                intent.putExtra("answer", questions[currentIndex].answer)
                startActivity(intent)
            }
            R.id.previous_button -> {
                // The styles are reset before the move, so the question being shown never carries
                // the old highlights.
                resetOptionStyles()
                previousQuestion()
                optionAButton.isClickable = true
                optionBButton.isClickable = true
                optionCButton.isClickable = true
                optionDButton.isClickable = true
                playSound("skip")
            }
            R.id.next_button -> {
                resetOptionStyles()
                nextQuestion()
                optionAButton.isClickable = true
                optionBButton.isClickable = true
                optionCButton.isClickable = true
                optionDButton.isClickable = true
                playSound("skip")
                slideFromRightToLeft(contentLayout)
            }
            R.id.option_a -> onAnswerSelected(optionAButton)
            R.id.option_b -> onAnswerSelected(optionBButton)
            R.id.option_c -> onAnswerSelected(optionCButton)
            R.id.option_d -> onAnswerSelected(optionDButton)
            R.id.share_button -> {
                AnalyticsManager.logEvent("QuestionShared", "QuestionShared", "TitleBar")
                // Builds plain text from the question and its four options, numbered 1 to 4, and
                // ends with the app name and a store link formed from packageName.
                val shareBody: String =
                    questions[currentIndex].question + "\n 1) " + questions[currentIndex].optionA + "\n 2) " + questions[currentIndex].optionB + "\n 3) " + questions[currentIndex].optionC + "\n 4) " + questions[currentIndex].optionD + "\n" + "shared via " + getString(
                        R.string.app_name
                    ) + " - https://play.google.com/store/apps/details?id=" + packageName
                shareQuestion(shareBody)
            }
        }
    }

    /**
     * The steps run in this order: layout, keep-screen-on flag, ad request, view binding, reading
     * the extra, then the first question. With an empty list, showQuestion(0) throws inside its
     * own try and finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_of_day)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        loadBannerAd()

        setupViews()

        val intent: Intent? = getIntent()
        if (intent != null && intent.hasExtra("questions")) {
            currentIndex = 0
            questions = intent.getParcelableArrayListExtra("questions")!!
        }
        showQuestion(currentIndex)
        // This is set after the first question is shown, which works because showQuestion does not
        // read lastIndex. It is ready before any next tap can happen.
        lastIndex = questions.size - 1
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.quiz_menu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handled menu items fall through to return false. The toolbar home item returns true, and
     * unknown items go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_settings -> {
                AnalyticsManager.logEvent("SettingQuizPlay", "SettingQuizPlay", "TitleBar")
                startActivity(Intent(this, SettingActivity::class.java))
            }
            R.id.action_home -> {
                AnalyticsManager.logEvent("TitleHome", "TitleHome", "TitleBar")
                val homeIntent: Intent = Intent(this, MainActivity::class.java)
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(homeIntent)
                finish()
            }
            R.id.action_report -> {
                AnalyticsManager.logEvent("ReportQuestion", "ReportQuestion", "TitleBar")
                val intent: Intent = Intent(this, ReportQuestion::class.java)
                // Reporting and saving both act on the question at currentIndex.
                intent.putExtra("questionId", questions[currentIndex].id)
                startActivity(intent)
            }
            R.id.action_add_question -> {
                AnalyticsManager.logEvent("AddQuestion", "AddQuestion", "TitleBar")
                startActivity(Intent(this, AddQuestionActivity::class.java))
            }
            R.id.action_save_question -> {
                AnalyticsManager.logEvent("SaveQuestionPrepPlay", "SaveQuestionPrepPlay", "TitleBar")
                FavoriteQuestionStore().addFavorite(questions[currentIndex])
                showToast("Question Saved Successfully")
            }
            R.id.action_help -> {
                // Helping User Guide Menu
                AnalyticsManager.logEvent("HelpClicked", "HelpClicked", "TitleBar")
                startActivity(Intent(this, HelpActivity::class.java))
            }
            android.R.id.home -> {
                // Sends the up arrow through the overridden onBackPressed, so it also asks for
                // confirmation before leaving.
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return false
    }

    /**
     * Releases both players so no audio continues while the screen is in the background.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    /**
     * Both preferences are reread on every resume, so a change made in SettingActivity takes
     * effect on return.
     */
    override fun onResume() {
        super.onResume()
        try {
            soundEnabled = isAnswerSoundEnabled(this)

            if (isSoundEnabled(this)) {
                startBackgroundMusic()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Stops the share button's endless rotation. The try covers the case where setupViews threw
     * before shareButton was assigned.
     */
    override fun onStop() {
        try {
            shareButton.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    /**
     * Each call releases the previous short player and builds a new one for the chosen clip. Any
     * type other than "correct" or "skip" plays the wrong-answer sound. MediaPlayer.create returns
     * null on failure; the !! then throws, the exception is caught, and no sound plays.
     */
    fun playSound(playSoundType: String) {
        if (soundEnabled) {
            try {
                // The previous clip is released before a new one is created, so at most one clip
                // plays at a time.
                releaseShortPlayer()
                if (playSoundType == "correct") {
                    shortPlayer = MediaPlayer.create(this, R.raw.correct)
                    shortPlayer!!.start()
                    shortPlayer!!.setOnCompletionListener { releaseShortPlayer() }
                } else if (playSoundType == "skip") {
                    shortPlayer = MediaPlayer.create(this, R.raw.skip)
                    shortPlayer!!.start()
                    shortPlayer!!.setOnCompletionListener { releaseShortPlayer() }
                } else {
                    shortPlayer = MediaPlayer.create(this, R.raw.wrong)
                    shortPlayer!!.start()
                    shortPlayer!!.setOnCompletionListener { releaseShortPlayer() }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Advances only while below lastIndex; at the end it shows the completion dialog instead. For
     * example, with 5 questions and currentIndex 4, which equals lastIndex, the dialog opens.
     * Either way the explanation is hidden again.
     */
    fun nextQuestion() {
        if (currentIndex < lastIndex) {
            currentIndex += 1
            showQuestion(currentIndex)
        } else {
            showCompletionDialog()
        }
        explanationLayout.visibility = View.GONE
    }

    /**
     * At index 0 it shows an alert and keeps the current question. The explanation is hidden in
     * both cases.
     */
    fun previousQuestion() {
        if (currentIndex > 0) {
            currentIndex -= 1
            showQuestion(currentIndex)
        } else {
            Dialogs.showAlert(this, "Alert", "No Previous Question Available", false)
        }
        explanationLayout.visibility = View.GONE
    }

    /**
     * Fills the counter, image and texts for one question. The counter is 1-based, so index 2 of
     * 10 reads "3/10". A missing, empty or literal "null" image string hides the image and shows
     * the question text. An exception here, such as an index outside the list, finishes the
     * activity.
     */
    fun showQuestion(index: Int) {
        try {
            questionCounterView.text = (index + 1).toString() + "/" + questions.size
            val questionImageStr: String? = questions[index].image
            if (questionImageStr == null || questionImageStr.isEmpty() || questionImageStr == "null") {
                questionImage.visibility = View.GONE
                questionView.visibility = View.VISIBLE
            } else {
                questionImage.visibility = View.VISIBLE
                questionView.visibility = View.GONE
                val options: RequestOptions = RequestOptions()
                    .centerCrop().placeholder(R.drawable.placeholder_image)
                    .error(R.drawable.placeholder_image)
                    .priority(Priority.HIGH)
                // Glide loads the image at high priority with centre crop and uses the same
                // placeholder drawable while loading and on error.
                Glide
                    .with(this)
                    .load(
                        questionImageStr
                    )
                    .apply(options)
                    .into(questionImage)
            }
            // The options are set for image questions too, so grading uses this question's options.
            // Html.fromHtml(String, int) exists only from API 24 (N). Older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionView.text =
                    Html.fromHtml(questions[index].question?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionAButton.text =
                    Html.fromHtml(questions[index].optionA?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionBButton.text =
                    Html.fromHtml(questions[index].optionB?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionCButton.text =
                    Html.fromHtml(questions[index].optionC?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionDButton.text =
                    Html.fromHtml(questions[index].optionD?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
            } else {
                questionView.text =
                    Html.fromHtml(questions[index].question?.trim { it <= ' ' })
                optionAButton.text =
                    Html.fromHtml(questions[index].optionA?.trim { it <= ' ' })
                optionBButton.text =
                    Html.fromHtml(questions[index].optionB?.trim { it <= ' ' })
                optionCButton.text =
                    Html.fromHtml(questions[index].optionC?.trim { it <= ' ' })
                optionDButton.text =
                    Html.fromHtml(questions[index].optionD?.trim { it <= ' ' })
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            finish()
        }
    }

    fun shareQuestion(questionText: String) {
        val shareIntent: Intent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, questionText)
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Treats a null explanation, an empty one, or any text containing "null" as missing. In that
     * case it offers the add-explanation button; otherwise it hides that button and renders the
     * explanation as HTML.
     */
    fun showExplanation() {
        explanationLayout.visibility = View.VISIBLE
        val explanation: String? = questions[currentIndex].explanation
        if (explanation == null || explanation.contains("null") || explanation.isEmpty()
        ) {
            explanationButton.visibility = View.VISIBLE
            explanationView.text = "No Explanation Available."
        } else {
            explanationButton.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                explanationView.text =
                    Html.fromHtml(explanation, Html.FROM_HTML_MODE_COMPACT)
            } else {
                explanationView.text =
                    Html.fromHtml(explanation)
            }
            // Asks the parent to give focus to the explanation layout, which a scrolling parent
            // uses to bring it into view.
            explanationLayout.parent.requestChildFocus(
                explanationLayout,
                explanationLayout
            )
        }
    }

    /**
     * Every back press opens the confirmation dialog instead of closing the screen directly.
     */
    override fun onBackPressed() {
        showExitConfirmation()
    }

    /**
     * Slides the view in from the right to its resting place over 500 ms. A layout 1080 pixels
     * wide starts 1080 pixels to the right. If its height is still 0, the start offset is half the
     * scroll view's width. fillAfter keeps the final position.
     */
    fun slideFromRightToLeft(layout: View) {
        val anim: TranslateAnimation =
            if (layout.height == 0) {
                TranslateAnimation(
                    (scrollView.width / 2).toFloat(), 0.0f, 0.0f,
                    0.0f
                )
            } else {
                TranslateAnimation(
                    layout.width
                        .toFloat(), 0.0f, 0.0f, 0.0f
                )
            }
        anim.duration = 500
        anim.fillAfter = true
        layout.startAnimation(anim)
        layout.visibility = View.VISIBLE
    }

    companion object
}
