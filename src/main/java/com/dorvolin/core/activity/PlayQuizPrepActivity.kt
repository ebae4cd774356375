/*
 * Runs a quiz screen that shows one multiple-choice question at a time from a list passed in the
 * launching intent, grades a tapped option against the question's answer and then reveals the
 * explanation. Next and previous taps move currentIndex through the list. Passing the last
 * question opens a level-complete dialog that closes the screen, loads the next level, or after
 * the final level returns to the category list. A next level is requested from NetworkController,
 * and the reply arrives as an EventBus event that refills the list and advances currentLevel; the
 * subscription exists only between onStart and onStop. Premium status from ConsentChecker, read in
 * coroutines, decides whether ads load and whether the next level may start, while two MediaPlayer
 * fields carry effect sounds and looping music that onPause releases and onResume rebuilds.
 */
package com.dorvolin.core.activity

import app.web.AnalyticsManager
import app.web.Presenter
import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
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
import android.view.Window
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
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.dorvolin.core.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.dorvolin.core.models.ErrorModel
import com.dorvolin.core.models.Question
import kotlinx.coroutines.launch
import app.network.NetworkController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.consent.ConsentChecker
import app.ads.AnimRes
import app.ads.ColorRes
import res.DrawableRes
import res.IntegerRes
import app.ads.LayoutRes
import res.MenuRes
import res.RawRes
import app.ads.StringRes
import app.ads.ViewIds
import app.storage.FavoriteQuestionStore
import app.support.AppState
import app.support.CategoryState
import app.support.Dialogs
import com.dorvolin.core.utils.NetworkUtils

/**
 * Implements View.OnClickListener itself, so every button registered in setupViews routes through
 * onClick, which dispatches by view id.
 */
class PlayQuizPrepActivity : BaseActivity(), View.OnClickListener {
    //VARIABLES
    private var shortSoundPlayer: MediaPlayer? = null
    /**
     * Looping music player; startBackgroundMusic creates it only while it is null, and onPause
     * releases and clears it, so each resume builds a new one.
     */
    private var backgroundPlayer: MediaPlayer? = null
    /**
     * The level's questions; replaced from the intent in onCreate, then cleared and refilled in
     * place when a next-level response arrives.
     */
    private var questions: MutableList<Question> = ArrayList()
    /**
     * Position in questions of the question on screen; grading, explanation, share, report and
     * save all read the question at this index.
     */
    private var currentIndex = 0
    /**
     * Gates playSound only; refreshed from the answer-sound preference on each onResume.
     */
    private var soundEnabled = true
    private lateinit var toolbarTitle: TextView
    /**
     * Index into LevelActivity2.levels of the level being played; loadNextLevel looks up
     * currentLevel + 1 and startNextLevel increments it once the new questions arrive.
     */
    private var currentLevel = 0

    private lateinit var questionCounter: Button
    private lateinit var nextButton: Button
    private lateinit var previousButton: Button
    private lateinit var settingsIconView: ImageView
    private lateinit var shareButton: ImageButton
    private lateinit var homeButton: ImageButton
    private lateinit var explainButton: Button
    private lateinit var optionAButton: Button
    private lateinit var optionBButton: Button
    private lateinit var optionCButton: Button
    private lateinit var optionDButton: Button
    private lateinit var questionView: TextView
    private lateinit var questionImage: ImageView
    private lateinit var explanationView: TextView
    private lateinit var explanationLayout: LinearLayout
    private lateinit var questionPanel: LinearLayout
    /**
     * Nullable because it is assigned only inside the loadBannerAd coroutine, not in setupViews.
     */
    private var bannerContainer: LinearLayout? = null
    /**
     * Acts as a loading indicator: shown while next-level questions are fetched and hidden again
     * when the response or an error arrives.
     */
    private lateinit var adContainer: LinearLayout

    private lateinit var scrollView: ScrollView
    /**
     * Set by the load callback and cleared on a failed load; when isPremium is anything but false
     * no load starts, so it stays null.
     */
    private var interstitialAd: InterstitialAd? = null
    lateinit var presenter: Presenter

    /**
     * Read from default shared preferences on every access, defaulting to true when the key has
     * never been written; controls the answer and skip effects.
     */
    private val isAnswerSoundEnabled: Boolean
        get() {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this)
            return sharedPreferences.getBoolean("sound_answer_key", true)
        }

    /**
     * Same pattern for the background-music preference; only onResume reads it.
     */
    private val isSoundEnabled: Boolean
        get() {
            val sharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(this)
            return sharedPreferences.getBoolean("sound_key", true)
        }

    /**
     * Decides whether the following level may start and, if so, requests its questions; the result
     * comes back later through onGetLevelQuestionsResponse or onError. Premium users, and
     * non-premium users whose next level's levelRequirePoint is exactly the string "20", get the
     * request when a network is available; anyone else sees a dialog whose positive callback
     * finishes the activity. Example: non-premium with a next level requiring "50" goes straight
     * to that dialog.
     */
    private fun loadNextLevel() {
        lifecycleScope.launch {
            try {
                val consentChecker = ConsentChecker(applicationContext)
                val checkAppIncentive = consentChecker.isPremium()
                // Looks up the entry after the current one; when there is none, either this lookup
                // or a later !! throws and the catch below finishes the activity.
                val levelModel = LevelActivity2.levels.get(currentLevel + 1)
                if (checkAppIncentive != null && checkAppIncentive!!) {
                    if (NetworkUtils.isNetworkAvailable(this@PlayQuizPrepActivity)) {
                        // The chosen level id is stored in CategoryState before the request,
                        // because the request itself passes only the app id.
                        CategoryState.selectedLevelId = levelModel!!.levelId
                        adContainer.setVisibility(View.VISIBLE)

                        val networkController = NetworkController.getInstance()
                        val appId = resources.getInteger(IntegerRes.appId)


                        // The reply is posted as an EventBus event, so it reaches this activity
                        // only while it is registered between onStart and onStop.
                        networkController.getLevelQuestions(appId.toString() + "")
                    } else {
                        showMessage("No Network Connection!!")
                        Dialogs().showDialog(
                            this@PlayQuizPrepActivity,
                            "Internet Connection Error",
                            "Please connect to working Internet connection",
                            false
                        )
                    }
                } else {
                    // Non-premium path uses a string comparison, so only the exact text "20"
                    // passes; any other value, "020" included, leads to the blocked-level dialog.
                    if (levelModel!!.levelRequirePoint==("20")) {
                        if (NetworkUtils.isNetworkAvailable(this@PlayQuizPrepActivity)) {
                            CategoryState.selectedLevelId = levelModel!!.levelId
                            adContainer.setVisibility(View.VISIBLE)

                            val networkController = NetworkController.getInstance()
                            val appId = resources.getInteger(IntegerRes.appId)


                            networkController.getLevelQuestions(appId.toString() + "")
                        } else {
                            showMessage("No Network Connection!!")
                            Dialogs().showDialog(
                                this@PlayQuizPrepActivity,
                                "Internet Connection Error",
                                "Please connect to working Internet connection",
                                false
                            )
                        }
                    } else {
                        // Builds the message naming the blocked level; the dialog's positive
                        // callback closes this screen.
                        val sb: java.lang.StringBuilder =
                            java.lang.StringBuilder()
                        sb.append("Next Level ")
                        sb.append(levelModel!!.levelName)
                        sb.append(" is VIP, Please go back to Levels screen and Tap to view Ad to Unlock level or upgrade to PRO version")
                        Dialogs().showConfirmDialog(
                            this@PlayQuizPrepActivity, "Next Level is VIP", sb.toString(), false
                        ) {
                            Log.e("n4", "btn positive in")
                            finish()
                        }
                    }
                }
            } catch (e: Exception) {
                // Any failure in the decision, including a missing next level, ends the screen
                // instead of leaving it on the finished level.
                e.printStackTrace()
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back never leaves directly; it asks for confirmation first, and the toolbar up button
        // routes here too.
        showExitConfirmation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters: setupViews must bind the views before showQuestion writes to them, and
        // the list must be read from the intent before showQuestion and the last-index
        // calculation.
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityPlayQuiz)
        // Keeps the display awake while this window is shown, so reading a long question does not
        // let the screen time out.
        this.window
            .addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The starting level comes from the static selection on LevelActivity2.
        currentLevel = LevelActivity2.selectedLevelIndex
        // Runs in a coroutine and looks up its container itself, so it does not depend on
        // setupViews having run.
        loadBannerAd()
        setupViews()
        if (intent != null) {
            currentIndex = 0
            // The intent must carry a Parcelable list under "questions"; if it is absent, !!
            // throws and onCreate fails.
            questions = intent.getParcelableArrayListExtra<Question>("questions")!!
        }
        showQuestion(currentIndex)
        // Must run after questions is assigned. An empty list gives -1, so showNextQuestion goes
        // straight to the level-complete dialog.
        lastQuestionIndex = questions.size - 1
        loadInterstitialAd()
    }

    /**
     * Tears down the music player and then also the effect player, so the single call from onPause
     * silences both. stop can throw in some player states, so the three calls share one try, and
     * finally always drops the reference so startBackgroundMusic can create a fresh one.
     */
    private fun releaseBackgroundPlayer() {
        if (backgroundPlayer != null) {
            try {
                backgroundPlayer!!.stop()
                backgroundPlayer!!.reset()
                backgroundPlayer!!.release()
            } catch (e: Exception) {
                Log.e("mPlayer Exception", "mPlayer Exception")
            } finally {
                backgroundPlayer = null
            }
        }
        releaseShortPlayer()
    }

    /**
     * Same teardown for the effect player; playSound and the player's own completion listener both
     * call it, and the null check makes a second call do nothing.
     */
    private fun releaseShortPlayer() {
        if (shortSoundPlayer != null) {
            try {
                shortSoundPlayer!!.stop()
                shortSoundPlayer!!.reset()
                shortSoundPlayer!!.release()
            } catch (e: Exception) {
                Log.e("mPlayerShort Exception", " mPlayerShort Exception")
            } finally {
                shortSoundPlayer = null
            }
        }
    }

    /**
     * Setup the entire view elements
     */
    private fun setupViews() {
        // Everything sits in one try: a failed lookup prints the error and leaves the later
        // lateinit views unassigned, so their first use elsewhere throws.
        try {
            val activityToolbar: Toolbar = findViewById(ViewIds.toolbar)
            setSupportActionBar(activityToolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbarTitle = activityToolbar.findViewById(ViewIds.toolbarTitle)
            val appState = AppState.getInstance()!!
            // The title suffix follows AppState.isEnabled: false gives " - Preparation", while
            // true or null gives " - Test".
            if (appState.isEnabled == false) {
                toolbarTitle.setText(CategoryState.getCategoryName() + " - Preparation")
            } else {
                toolbarTitle.setText(CategoryState.getCategoryName() + " - Test")
            }
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            shareButton = activityToolbar.findViewById(ViewIds.shareButton)
            shareButton.setVisibility(View.VISIBLE)
            shareButton.setOnClickListener(this)
            val shareAnimation: Animation =
                AnimationUtils.loadAnimation(this, AnimRes.shareAnimation)
            // Repeats until onStop clears it.
            shareAnimation.setRepeatCount(Animation.INFINITE)
            shareButton.startAnimation(shareAnimation)
            adContainer = findViewById(ViewIds.adContainer)
            adContainer.setVisibility(View.GONE)

            questionCounter = findViewById(ViewIds.questionCounter)
            previousButton = findViewById(ViewIds.previousButton)
            nextButton = findViewById(ViewIds.nextButton)
            explainButton = findViewById(ViewIds.explainButton)
            explanationView = findViewById(ViewIds.explanationView)
            explanationLayout = findViewById(ViewIds.explanationLayout)
            // Hidden until an answer is picked; showExplanation reveals it and the navigation
            // methods hide it again.
            explanationLayout.setVisibility(View.GONE)
            questionImage = findViewById(ViewIds.questionImage)
            // Hidden by default; showQuestion shows it only for questions with an image.
            questionImage.setVisibility(View.GONE)
            questionView =
                findViewById(ViewIds.questionView)
            optionAButton = findViewById(ViewIds.optionA)
            optionBButton = findViewById(ViewIds.optionB)
            optionCButton = findViewById(ViewIds.optionC)
            optionDButton = findViewById(ViewIds.optionD)
            previousButton.setOnClickListener(this)
            nextButton.setOnClickListener(this)
            explainButton.setOnClickListener(this)
            optionAButton.setOnClickListener(this)
            optionBButton.setOnClickListener(this)
            optionCButton.setOnClickListener(this)
            optionDButton.setOnClickListener(this)
            scrollView = findViewById(ViewIds.scrollView)
            questionPanel = findViewById(ViewIds.questionPanel)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun hasMoreLevels(): Boolean {
        // True while a level exists after currentLevel. Example: with 5 levels, currentLevel 3
        // gives 3 < 4, true; at 4 it is false and the category-complete alert is used.
        return currentLevel < LevelActivity2.levels.size - 1
    }

    private fun loadBannerAd() {
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val checkAppIncentive = consentChecker.isPremium()
            // Any value other than a definite false disables the banner container, hides it and
            // sets its height to 1; only false adds a standard-size AdView and requests an ad.
            if (checkAppIncentive != false) {
                bannerContainer = findViewById<View>(ViewIds.bannerContainer) as LinearLayout?
                bannerContainer!!.isEnabled = false
                bannerContainer!!.visibility = View.INVISIBLE
                bannerContainer!!.layoutParams.height = 1
            } else {
                bannerContainer = findViewById<View>(ViewIds.bannerContainer) as LinearLayout?
                val adView = AdView(this@PlayQuizPrepActivity)
                bannerContainer!!.addView(adView)
                val adUnitId =
                    getString(StringRes.bannerAdUnitId)
                val adSize = AdSize.BANNER
                adView.adSize = adSize
                adView.adUnitId = adUnitId

                adView.loadAd(AdRequest.Builder().build())
            }
        }
    }

    /**
     * Requests an interstitial only when isPremium is exactly false; the callback stores the
     * loaded ad for showInterstitialAd or clears the field on failure. Loading is asynchronous, so
     * a level finished before the load completes shows no ad.
     */
    private fun loadInterstitialAd() {
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val checkAppIncentive = consentChecker.isPremium()
            if (checkAppIncentive == false) {
                val adUnitId = getString(StringRes.interstitialAdUnitId)
                InterstitialAd.load(
                    this@PlayQuizPrepActivity,
                    adUnitId,
                    AdRequest.Builder().build(),
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(interstitialAdError: LoadAdError) {
                            interstitialAd = null
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                        }
                    })
            }
        }
    }

    /**
     * Actions when a particular option button is clicked
     *
     * @param optionButton: Button which is selected as answer
     */
    private fun onOptionClicked(optionButton: Button) {
        // Grading runs first, then all four options stop accepting taps so a question is graded
        // once; the previous and next handlers in onClick make them clickable again.
        checkAnswer(optionButton)
        optionAButton.isClickable = false
        optionBButton.isClickable = false
        optionCButton.isClickable = false
        optionDButton.isClickable = false
    }

    /**
     * Verify the selected answer is correct or not. If correct highlight
     * with solid color or highlight the answer
     *
     * @param optionButton: Button which is selected as answer
     */
    private fun checkAnswer(optionButton: Button) {
        val selectedText = optionButton.text.toString()
        var answer: String? = questions[currentIndex].answer
        // Both sides are trimmed of spaces and control characters (every char up to ' ') and
        // compared exactly, so a case difference counts as wrong. Example: an answer of " Paris\n"
        // becomes "Paris" and matches an option showing "Paris".
        answer = answer?.trim { it <= ' ' }
        if (selectedText.trim { it <= ' ' } == answer) {
            optionButton.setBackgroundResource(DrawableRes.correctOption)
            optionButton.setTextColor(Color.WHITE)
            playSound("correct")
        } else {
            playSound("wrong")
            optionButton.setBackgroundResource(DrawableRes.wrongOption)
            optionButton.setTextColor(Color.WHITE)
        }
        //Highlight the answer to user with Green
        val optionAText = optionAButton.text.toString()
        val optionBText = optionBButton.text.toString()
        val optionCText = optionCButton.text.toString()
        val optionDText = optionDButton.text.toString()

        // Only the first option, checked from A to D, whose text equals the answer is marked; if
        // none matches, no option is marked correct. A right pick is simply painted again here.
        if (optionAText.trim { it <= ' ' } == answer) {
            optionAButton.setBackgroundResource(DrawableRes.correctOption)
            optionAButton.setTextColor(Color.WHITE)
        } else if (optionBText.trim { it <= ' ' } == answer) {
            optionBButton.setBackgroundResource(DrawableRes.correctOption)
            optionBButton.setTextColor(Color.WHITE)
        } else if (optionCText.trim { it <= ' ' } == answer) {
            optionCButton.setBackgroundResource(DrawableRes.correctOption)
            optionCButton.setTextColor(Color.WHITE)
        } else if (optionDText.trim { it <= ' ' } == answer) {
            optionDButton.setBackgroundResource(DrawableRes.correctOption)
            optionDButton.setTextColor(Color.WHITE)
        }
        // Every answer, right or wrong, reveals the explanation panel.
        showExplanation()
    }

    fun showQuestion(index: Int) {
        // Fills the counter, the image or text view and the four option buttons from the question
        // at index; it leaves option colors, clickability and currentIndex to callers. Any
        // exception, such as an index outside the list, is printed and finishes the activity.
        try {
            // One-based display: index 0 of 10 questions reads "1/10".
            questionCounter.setText("${index + 1}/${questions.size}")

            val imageUrl = questions[index].image
            // An image counts as present only when it is non-null, non-empty and not the literal
            // text "null"; it then replaces the question text rather than appearing beside it.
            if (imageUrl != null && !imageUrl.isEmpty() && imageUrl != "null") {
                questionImage.visibility = View.VISIBLE
                questionView.visibility = View.GONE

                val imageRequest = Glide.with(this).load(imageUrl)
                    .apply(
                        RequestOptions()
                            .centerCrop()
                            .placeholder(DrawableRes.imagePlaceholder)
                            .error(DrawableRes.imagePlaceholder)
                            .priority(Priority.HIGH)
                    )

                imageRequest.into(questionImage)
            } else {
                questionImage.visibility = View.GONE
                questionView.visibility = View.VISIBLE
            }
            // API 24 added the flags overload of Html.fromHtml, and older versions use the
            // one-argument form. Either way the markup is rendered, so the option buttons hold
            // display text, which is what checkAnswer compares against the answer.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionView.text = Html.fromHtml(questions[index]?.question?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionAButton.text = Html.fromHtml(questions[index]?.optionA?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionBButton.text = Html.fromHtml(questions[index]?.optionB?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionCButton.text = Html.fromHtml(questions[index]?.optionC?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
                optionDButton.text = Html.fromHtml(questions[index]?.optionD?.trim { it <= ' ' }, Html.FROM_HTML_MODE_COMPACT)
            } else {
                questionView.text = Html.fromHtml(questions[index]?.question?.trim { it <= ' ' })
                optionAButton.text = Html.fromHtml(questions[index]?.optionA?.trim { it <= ' ' })
                optionBButton.text = Html.fromHtml(questions[index]?.optionB?.trim { it <= ' ' })
                optionCButton.text = Html.fromHtml(questions[index]?.optionC?.trim { it <= ' ' })
                optionDButton.text = Html.fromHtml(questions[index]?.optionD?.trim { it <= ' ' })
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    fun previousQuestion() {
        // At index 0 nothing moves and an alert says so; the explanation panel is hidden in both
        // cases.
        if (currentIndex > 0) {
            currentIndex--
            showQuestion(currentIndex)
        } else {
            Dialogs.showAlert(this, "Alert", "No Previous Question Available", false)
        }
        explanationLayout.visibility = View.GONE
    }

    fun showNextQuestion() {
        // Moves forward while currentIndex is below lastQuestionIndex; on the last question
        // currentIndex stays put and the level-complete dialog opens. Example: 10 questions give
        // lastQuestionIndex 9, so next on index 9 shows the dialog.
        if (currentIndex < lastQuestionIndex) {
            currentIndex++
            showQuestion(currentIndex)
        } else {
            showLevelCompleteDialog()
        }
        explanationLayout.visibility = View.GONE
    }

    private fun resetOptionColors() {
        // Restores the unanswered look that checkAnswer paints over; onClick calls it before
        // changing question.
        optionAButton.setBackgroundResource(DrawableRes.defaultOption)
        optionBButton.setBackgroundResource(DrawableRes.defaultOption)
        optionCButton.setBackgroundResource(DrawableRes.defaultOption)
        optionDButton.setBackgroundResource(DrawableRes.defaultOption)
        optionAButton.setTextColor(ContextCompat.getColor(this, ColorRes.optionText))
        optionBButton.setTextColor(ContextCompat.getColor(this, ColorRes.optionText))
        optionCButton.setTextColor(ContextCompat.getColor(this, ColorRes.optionText))
        optionDButton.setTextColor(ContextCompat.getColor(this, ColorRes.optionText))
    }

    fun playSound(playSoundType: String) {
        // Only "correct" and "skip" pick their own clips; any other string plays the wrong-answer
        // clip. Nothing plays while soundEnabled is false.
        if (soundEnabled) {
            try {
                // A clip still playing is released first, so its completion listener cannot
                // release the new player.
                releaseShortPlayer()
                if (playSoundType == "correct") {
                    shortSoundPlayer =
                        MediaPlayer.create(this, RawRes.correctSound)
                    // MediaPlayer.create returns null when the resource cannot be prepared; the !!
                    // then throws, the catch below swallows it and the sound is skipped.
                    shortSoundPlayer!!.start()
                    // Releases the player when the clip ends, which clears the field for the next
                    // call.
                    shortSoundPlayer!!.setOnCompletionListener { mp ->
                        releaseShortPlayer()
                        Log.e("mPlayerShort", " Inside Correct")
                    }
                } else if (playSoundType == "skip") {
                    shortSoundPlayer =
                        MediaPlayer.create(this, RawRes.skipSound)
                    shortSoundPlayer!!.start()
                    shortSoundPlayer!!.setOnCompletionListener { mp ->
                        releaseShortPlayer()
                    }
                } else {
                    shortSoundPlayer =
                        MediaPlayer.create(this, RawRes.wrongSound)
                    shortSoundPlayer!!.start()
                    shortSoundPlayer!!.setOnCompletionListener { mp ->
                        releaseShortPlayer()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onClick(view: View) {
        // Option taps grade the answer. Previous and next both reset colors, change question,
        // re-enable the options and play the skip sound; only next also runs the slide animation.
        val id = view.id
        if (id == ViewIds.explainButton) {
            AnalyticsManager.logEvent("AddExplanationDialogPlay","AddExplanationDialogPlay","Button");
            val intent = Intent(this, AddExplanationActivity::class.java)
            // Passes the id, text and answer of the question on screen to AddExplanationActivity.
            intent.putExtra("questionId", questions[currentIndex]?.id)
            intent.putExtra("question", questions[currentIndex]?.question)
            intent.putExtra("answer", questions[currentIndex]?.answer)
            startActivity(intent)
        } else if (id == ViewIds.previousButton) {
            resetOptionColors()
            previousQuestion()
            optionAButton.isClickable = true
            optionBButton.isClickable = true
            optionCButton.isClickable = true
            optionDButton.isClickable = true
            playSound("skip")
        } else if (id == ViewIds.nextButton) {
            resetOptionColors()
            // On the last question this opens the level-complete dialog instead; startNextLevel
            // does not reset the options, so the reset and re-enabling done here are what leave
            // them clean for the next level's first question.
            showNextQuestion()
            optionAButton.isClickable = true
            optionBButton.isClickable = true
            optionCButton.isClickable = true
            optionDButton.isClickable = true
            playSound("skip")
            // Runs after the new question is drawn, so the new content slides in.
            slideFromRightToLeft(questionPanel)
        } else if (id == ViewIds.optionA) {
            onOptionClicked(optionAButton)
        } else if (id == ViewIds.optionB) {
            onOptionClicked(optionBButton)
        } else if (id == ViewIds.optionC) {
            onOptionClicked(optionCButton)
        } else if (id == ViewIds.optionD) {
            onOptionClicked(optionDButton)
        } else if (id == ViewIds.settingsIcon) {
            AnalyticsManager.logEvent("SettingQuizPlay","SettingQuizPlay","TitleBar");
            val intent = Intent(this, SettingActivity::class.java)
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, settingsIconView, "settings")
            startActivity(intent, options.toBundle())
        } else if (id == ViewIds.homeButton) {
            val homeIntent = Intent(this, MainActivity::class.java)
            val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(this, homeButton, "home")
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(homeIntent, transitionOptions.toBundle())
            finish()
        } else if (id == ViewIds.shareButton) {
            AnalyticsManager.logEvent("QuestionShared","QuestionShared","TitleBar");
            // Shares the current question and its four options as numbered plain text, followed by
            // the app name and a store address built from packageName; the raw fields are used, so
            // any markup in them is sent unrendered.
            shareQuestion(
                questions[currentIndex]?.question
                        + "\n 1) " + questions[currentIndex]?.optionA
                        + "\n 2) " + questions[currentIndex]?.optionB
                        + "\n 3) " + questions[currentIndex]?.optionC
                        + "\n 4) " + questions[currentIndex]?.optionD
                        + "\nshared via " + getString(StringRes.appName)
                        + " - " + "https://play.google.com/store/apps/details?id=" + packageName
            )
        }
    }

    fun shareQuestion(body: String?) {
        // Wraps the text in an ACTION_SEND chooser; if no app can receive it, the
        // ActivityNotFoundException is printed and nothing else happens.
        val sharingIntent = Intent(Intent.ACTION_SEND)
        sharingIntent.type = "text/plain"
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body)
        try {
            startActivity(Intent.createChooser(sharingIntent, "Share via"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(MenuRes.playQuizMenu, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    @Subscribe
    fun onError(error: ErrorModel) {
        // Receives any ErrorModel posted while the activity is registered: hides the loading
        // container, shows the message and closes the screen.
        adContainer.visibility = View.GONE
        showMessage(error.message)
        finish()
    }

    @Subscribe
    fun onGetLevelQuestionsResponse(questionResponse: List<Question>?) {
        // Receives the questions requested by loadNextLevel. The list is cleared and refilled in
        // place, keeping the same list object, and a null payload makes !! throw. startNextLevel
        // then shows the first question.
        questions.clear()
        questions.addAll(questionResponse!!)
        adContainer.visibility = View.GONE
        startNextLevel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handled items return false, except the up button, which returns true after routing to
        // the exit confirmation; unknown ids fall through to the superclass.
        val id = item.itemId
        return if (id == ViewIds.menuSettings) {
            AnalyticsManager.logEvent("SettingQuizPlay","SettingQuizPlay","TitleBar");
            startActivity(Intent(this, SettingActivity::class.java))
            false
        } else if (id == ViewIds.menuHome) {
            AnalyticsManager.logEvent("TitleHome","TitleHome","TitleBar");
            val intent = Intent(this, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
            false
        } else if (id == ViewIds.menuReport) {
            AnalyticsManager.logEvent("ReportQuestion","ReportQuestion","TitleBar");
            val intent = Intent(this, ReportQuestion::class.java)
            // Report and save both act on the question at currentIndex.
            intent.putExtra("questionId", questions[currentIndex].id)
            startActivity(intent)
            false
        } else if (id == ViewIds.menuAddQuestion) {
            AnalyticsManager.logEvent("AddQuestion","AddQuestion","TitleBar");
            startActivity(Intent(this, AddQuestionActivity::class.java))
            false
        } else if (id == ViewIds.menuSaveQuestion) {
            AnalyticsManager.logEvent("SaveQuestionPrepPlay","SaveQuestionPrepPlay","TitleBar");
            val favoriteQuestionStore = FavoriteQuestionStore()
            favoriteQuestionStore.addFavorite(
                questions[currentIndex]
            )
            // The confirmation is shown as soon as addFavorite returns.
            showMessage("Question Saved Successfully")
            false
        } else if (id == ViewIds.menuHelp) {
            AnalyticsManager.logEvent("HelpClicked", "HelpClicked", "TitleBar")
            startActivity(Intent(this, HelpActivity::class.java))
            false
        } else if (id == android.R.id.home) {
            onBackPressed()
            true
        } else super.onOptionsItemSelected(item)
    }

    private fun startNextLevel() {
        // Runs once the new questions are in the list: restarts at index 0 and advances
        // currentLevel to the level just loaded, so hasMoreLevels and loadNextLevel look one level
        // further ahead.
        currentIndex = 0
        currentLevel++
        val appState = AppState.getInstance()!!
        if (appState.isEnabled == false) {
            toolbarTitle.setText(CategoryState.getCategoryName() + " - Preparation")
        } else {
            toolbarTitle.setText(CategoryState.getCategoryName() + " - Test")
        }
        showQuestion(currentIndex)
        // Must follow the list replacement; with 8 new questions it becomes 7.
        lastQuestionIndex = questions.size - 1
    }

    private fun showLevelCompleteDialog() {
        // Two endings: with another level ahead, a custom dialog offers exit or next level; after
        // the last level, a non-cancelable alert congratulates the user and returns to the
        // category list. Both request the interstitial first.
        if (hasMoreLevels()) {
            showInterstitialAd()
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(LayoutRes.levelFinishedDialog)
            // Back dismisses the dialog but a tap outside does not; dismissing with back leaves
            // the user on the last question, where next opens the dialog again.
            dialog.setCancelable(true)
            dialog.setCanceledOnTouchOutside(false)
            val title = dialog.findViewById<TextView>(ViewIds.dialogTitle)
            val exitButton = dialog.findViewById<Button>(ViewIds.dialogExitButton)
            val nextLevelButton = dialog.findViewById<Button>(ViewIds.dialogNextButton)
            title.text = "Level Finished"
            // exitButton is the dialog's exit button and closes this screen. nextLevelButton, the
            // next button, loads the following level.
            exitButton.setOnClickListener {
                dialog.dismiss()
                finish()
            }
            nextLevelButton.setOnClickListener {
                dialog.dismiss()
                loadNextLevel()
            }
            // Not shown once the activity is finishing, so no dialog is attached to a window that
            // is going away.
            if (!this@PlayQuizPrepActivity.isFinishing) {
                dialog.show()
            }
        } else {
            showInterstitialAd()
            val alertDialog = AlertDialog.Builder(this)
            alertDialog.setCancelable(false)
            alertDialog.setTitle("Wow Category Completed").setMessage(
                "Congrats! You have successfully completed your "
                        + CategoryState.getCategoryName()
                        + " Category. Now Select another category to test your knowledge. :)"
            )
            alertDialog.setPositiveButton(
                "OK"
            ) { dialog, which ->
                dialog.dismiss()
                // Returns to the category list with "0" as SuperCategoryId; CLEAR_TOP closes the
                // screens above an existing category screen in the task.
                val categoryIntent = Intent(this, CategoryActivity::class.java)
                categoryIntent.putExtra("SuperCategoryId", "0")
                categoryIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(categoryIntent)
                finish()
            }
            val alert = alertDialog.create()
            if (!this@PlayQuizPrepActivity.isFinishing) {
                alert.show()
            }
        }
    }


    private fun showExitConfirmation() {
        // Non-cancelable YES/NO alert: YES finishes, and NO dismisses it so the quiz continues
        // where it was.
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setTitle("Confirmation").setMessage("Are you sure to end quiz?")
            .setCancelable(false)
        alertDialog.setPositiveButton(
            "YES"
        ) { dialog, which ->
            dialog.dismiss()
            finish()
        }
        alertDialog.setNegativeButton(
            "NO"
        ) { dialog, which -> dialog.dismiss() }
        val alert = alertDialog.create()
        if (!this@PlayQuizPrepActivity.isFinishing) {
            alert.show()
        }
    }

    fun showExplanation() {
        // An explanation counts as present when it is non-null, non-empty and not the literal
        // "null". When present it is rendered as HTML, the explain button is hidden, and the panel
        // is passed to the parent's requestChildFocus so a scrolling parent can bring it into
        // view. When absent, the button stays visible and opens AddExplanationActivity for this
        // question.
        var explanation: String?

        explanationLayout.visibility = View.VISIBLE
        explanation = questions[currentIndex].explanation
        val hasExplanation =
            explanation != null && explanation != "null" && explanation!!.length != 0
        if (hasExplanation) {
            explainButton.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                explanationView.text = Html.fromHtml(explanation, Html.FROM_HTML_MODE_COMPACT)
            } else explanationView.text = Html.fromHtml(explanation)
            explanationLayout.parent.requestChildFocus(
                explanationLayout, explanationLayout
            )
        } else {
            explainButton.visibility = View.VISIBLE
            explanationView.text = "No Explanation Available."
        }
    }

    fun slideFromRightToLeft(targetView: View?) {
        // Slides the view in from the right over 500 ms. A view not yet measured (height 0) starts
        // half the scroll view's width to the right, and otherwise one full width of its own.
        // Example: a 1080 px wide panel starts at +1080 and ends at 0, and fillAfter keeps that
        // final frame.
        val slide: TranslateAnimation
        if (targetView!!.height == 0) {
            val heightToAnimate = scrollView.height
            val widthToAnimate = scrollView.width / 2
            slide = TranslateAnimation(
                widthToAnimate.toFloat(), 0f, 0f, 0f
            )
        } else {
            slide = TranslateAnimation(
                targetView.width.toFloat(), 0f, 0f, 0f
            )
        }
        slide.duration = 500
        slide.fillAfter = true
        targetView.startAnimation(slide)
        targetView.visibility = View.VISIBLE
    }

    override fun onPause() {
        // Releases the music and any effect still playing whenever the screen leaves the
        // foreground; onResume restarts the music.
        super.onPause()
        releaseBackgroundPlayer() // Stop the music player
    }

    override fun onResume() {
        // Preferences are read again on every resume, so changes made in SettingActivity apply on
        // return. Music starts only when its preference is on; the answer-sound flag only gates
        // playSound.
        super.onResume()
        try {
            soundEnabled = isAnswerSoundEnabled
            if (isSoundEnabled) {
                startBackgroundMusic()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    private fun startBackgroundMusic() {
        // The null check keeps a second looping player from starting. If create fails, the !!
        // throws inside the try and the field stays null.
        try {
            if (backgroundPlayer == null) {
                backgroundPlayer =
                    MediaPlayer.create(this, RawRes.backgroundMusic)
                backgroundPlayer!!.isLooping = true
                backgroundPlayer!!.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showInterstitialAd() {
        // Shows the cached ad only when isPremium is exactly false and a load has succeeded; if
        // the ad is missing it logs that none is ready, and for any other premium value it does
        // nothing.
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val checkAppIncentive = consentChecker.isPremium()
            if (checkAppIncentive == false) {
                interstitialAd?.apply {
                    show(this@PlayQuizPrepActivity)
                } ?: run {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.")
                }
            }
        }
    }



    override fun onStart() {
        // Registering here and unregistering in onStop limits event delivery to the started state,
        // so a response posted while stopped does not reach onGetLevelQuestionsResponse.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    override fun onStop() {
        // The try covers a screen whose setupViews failed, where reading the lateinit shareButton
        // would throw.
        try {
            EventBus.getDefault().unregister(this)
            shareButton.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }

    companion object {
        /**
         * Kept in the companion object, so every instance of this activity shares it. onCreate and
         * startNextLevel reset it after the question list is replaced.
         */
        private var lastQuestionIndex = 0
    }
}
