/*
 * Shows one multiple-choice question and grades the first tap on one of its four options. onCreate
 * restores the Question from the fragment arguments. onCreateView inflates the layout, starts the
 * banner check and binds the views. A tap runs onClick, then onOptionSelected, then checkAnswer,
 * then showExplanation, with playSound called along the way. Every lateinit view is bound in
 * populateQuestion, so clicks and showExplanation rely on it having finished. mediaPlayer holds
 * the sound that is playing until its completion callback releases it.
 */
package com.dorvolin.core.activity

import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.dorvolin.core.models.Question
import res.DrawableIds
import res.LayoutIds
import res.StringIds
import app.ads.StringResIds
import app.ads.ViewIds
import app.consent.ConsentChecker
import kotlinx.coroutines.launch
import common.BaseFragment

class QuestionFragment : BaseFragment(), View.OnClickListener {

    private lateinit var question: Question
    private lateinit var buttonA: Button
    private lateinit var buttonB: Button
    private lateinit var buttonC: Button
    private lateinit var buttonD: Button
    private lateinit var skipButton: Button
    private lateinit var questionText: TextView
    private lateinit var questionImage: ImageView
    private lateinit var rootView: View
    private lateinit var adContainer: LinearLayout
    private lateinit var explanationText: TextView
    private lateinit var explanationLayout: LinearLayout
    /**
     * This is a val fixed at true, so the check in playSound always passes.
     */
    private val soundEnabled = true
    /**
     * Holds only the most recently created player, and is null once releasePlayer has run.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * The player is stopped, reset and released inside one try. Because the finally block clears
     * the field even when one of these calls throws, a second call does nothing.
     */
    private fun releasePlayer() {
        mediaPlayer?.let { player ->
            try {
                player.stop()
                player.reset()
                player.release()
            } catch (e: Exception) {
                Log.e("mPlayerShort Exception", " mPlayerShort Exception")
            } finally {
                mediaPlayer = null
            }
        }
    }

    companion object {
        /**
         * Stores the question under the "question" key, which is the same key onCreate reads back.
         */
        fun newInstance(question: Question): QuestionFragment {
            val fragment = QuestionFragment()

            val args = Bundle()
            args.putParcelable("question", question)

            fragment.arguments = args

            return fragment
        }
    }

    /**
     * Binds the views and fills in the question. Any exception stops binding at the failing step
     * and is only printed, so views after that point stay unassigned.
     */
    private fun populateQuestion(){
        try {
            questionImage = rootView.findViewById(ViewIds.questionImage)
            questionImage.visibility = View.GONE

            questionText = rootView.findViewById(ViewIds.questionText)
            buttonA = rootView.findViewById(ViewIds.optionA)
            buttonB = rootView.findViewById(ViewIds.optionB)
            buttonC = rootView.findViewById(ViewIds.optionC)
            buttonD = rootView.findViewById(ViewIds.optionD)

            val imageValue = question.image
            // A null value, an empty value or the literal text "null" all count as having no
            // image. A real image replaces the question text rather than appearing beside it.
            if(!imageValue.isNullOrEmpty() && imageValue != "null"){
                questionImage.visibility = View.VISIBLE
                questionText.visibility = View.GONE
                // The same placeholder is shown while loading and when the load fails.
                val options = RequestOptions()
                    .centerCrop()
                    .placeholder(DrawableIds.placeholder)
                    .error(DrawableIds.placeholder)
                    .priority(Priority.HIGH)
                Glide.with(this)
                    .load(imageValue)
                    .apply(options)
                    .into(questionImage)
            } else {
                questionImage.visibility = View.GONE
                questionText.visibility = View.VISIBLE
            }
            // Each value is converted to a string and trimmed. The trimmed option text is what
            // checkAnswer later compares against the answer.
            val questionBody = question.question?.toString()?.trim()
            val optionA = question.optionA?.toString()?.trim()
            val optionB = question.optionB?.toString()?.trim()
            val optionC = question.optionC?.toString()?.trim()
            val optionD = question.optionD?.toString()?.trim()

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                questionText.text = Html.fromHtml(questionBody, Html.FROM_HTML_MODE_COMPACT)
                buttonA.text = Html.fromHtml(optionA, Html.FROM_HTML_MODE_COMPACT)
                buttonB.text = Html.fromHtml(optionB, Html.FROM_HTML_MODE_COMPACT)
                buttonC.text = Html.fromHtml(optionC, Html.FROM_HTML_MODE_COMPACT)
                buttonD.text = Html.fromHtml(optionD, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                questionText.text = Html.fromHtml(questionBody)
                buttonA.text = Html.fromHtml(optionA)
                buttonB.text = Html.fromHtml(optionB)
                buttonC.text = Html.fromHtml(optionC)
                buttonD.text = Html.fromHtml(optionD)
            }

            buttonA.setOnClickListener(this)
            buttonB.setOnClickListener(this)
            buttonC.setOnClickListener(this)
            buttonD.setOnClickListener(this)

            skipButton = rootView.findViewById(ViewIds.skipButton)

            explanationText = rootView.findViewById(ViewIds.explanationText)
            explanationLayout = rootView.findViewById(ViewIds.explanationLayout)
            explanationLayout.visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs in the fragment's lifecycleScope, so the work is cancelled when that lifecycle is
     * destroyed. rootView is already assigned before this is called, so the findViewById calls
     * inside can find the container.
     */
    private fun loadAd(){
        lifecycleScope.launch {
            val activityApplicationContext = requireActivity().applicationContext
            val consentChecker = ConsentChecker(activityApplicationContext)
            val adsRemovedStatus = consentChecker.checkConsent()

            // A banner is shown only when the check reports false
            if (adsRemovedStatus == false) {
                adContainer = rootView.findViewById(ViewIds.adContainer)
                val adView = AdView(this@QuestionFragment.requireContext())
                adContainer.addView(adView)
                val bannerAdUnitId = getString(StringIds.bannerAdUnitId)
                adView.apply {
                    setAdSize(AdSize.BANNER)
                    adUnitId = bannerAdUnitId
                    loadAd(AdRequest.Builder().build())
                }
            }
            else {
                // Any result other than false, including null if the check can return it, disables
                // and hides the container instead of loading a banner.
                adContainer = rootView.findViewById(ViewIds.adContainer)
                adContainer.isEnabled = false
                adContainer.visibility = View.GONE
            }
        }
    }
    /**
     * The three completion handlers ignore their argument and release whatever player the field
     * holds at that moment.
     */
    private fun onCorrectSoundCompleted(mp: MediaPlayer){
        releasePlayer()
    }

    private fun onWrongSoundCompleted(mp: MediaPlayer){
        releasePlayer()
    }

    private fun onSkipSoundCompleted(mp: MediaPlayer){
        releasePlayer()
    }

    /**
     * All four options stop taking clicks before grading, so a second tap cannot grade the
     * question again or start another sound.
     */
    private fun onOptionSelected(selectedButton: Button) {
        buttonA.isClickable = false
        buttonB.isClickable = false
        buttonC.isClickable = false
        buttonD.isClickable = false
        checkAnswer(selectedButton)
    }

    fun showExplanation(){
        // The panel is made visible before the explanation is checked, so it shows even when there
        // is no text to put in it.
        explanationLayout.visibility = View.VISIBLE
        val explanation = question.explanation?.toString()
        // An empty explanation or the literal string "null" is treated as absent and only the
        // skip button is hidden.
        if(!explanation.isNullOrEmpty() && explanation != "null" && explanation.isNotEmpty()){
            skipButton.visibility = View.GONE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                explanationText.text = Html.fromHtml(explanation, Html.FROM_HTML_MODE_COMPACT)
            } else {
                @Suppress("DEPRECATION")
                explanationText.text = Html.fromHtml(explanation)
            }
            // Asks the parent to bring the explanation panel into view after its text is set.
            explanationLayout.parent.requestChildFocus(explanationLayout, explanationLayout)
        }
        else{
            skipButton.visibility = View.GONE
        }
    }
    /**
     * Grades by comparing text. The rendered, trimmed label of the tapped button must equal the
     * raw, trimmed answer. For example, an option stored as "<b>Paris</b>" renders as "Paris", so
     * it matches an answer of "Paris" but not an answer of "<b>Paris</b>".
     */
    private fun checkAnswer(selectedButton: Button) {
        val userAnswer = selectedButton.text.toString().trim()
        val correctAnswer = question.answer?.toString()?.trim()

        // If the answer is null, the String on the left can never equal it, so every tap takes the
        // wrong-answer path.
        if (userAnswer == correctAnswer) {
            selectedButton.setBackgroundResource(DrawableIds.correctAnswer)
            selectedButton.setTextColor(Color.WHITE)
            playSound("correct")
        } else {
            playSound("wrong")
            selectedButton.setBackgroundResource(DrawableIds.wrongAnswer)
            selectedButton.setTextColor(Color.WHITE)
        }

        val buttonAText = buttonA.text.toString().trim()
        val buttonBText = buttonB.text.toString().trim()
        val buttonCText = buttonC.text.toString().trim()
        val buttonDText = buttonD.text.toString().trim()


        // The correct option is always highlighted, even after a wrong tap. Only the first
        // matching button in the order A to D is coloured, so if two options share the answer text
        // only the earlier one is marked. If no option matches, none is highlighted.
        if (buttonAText == correctAnswer) {
            buttonA.setBackgroundResource(DrawableIds.correctAnswer)
            buttonA.setTextColor(Color.WHITE)
        } else if (buttonBText == correctAnswer) {
            buttonB.setBackgroundResource(DrawableIds.correctAnswer)
            buttonB.setTextColor(Color.WHITE)
        } else if (buttonCText == correctAnswer) {
            buttonC.setBackgroundResource(DrawableIds.correctAnswer)
            buttonC.setTextColor(Color.WHITE)
        } else if (buttonDText == correctAnswer) {
            buttonD.setBackgroundResource(DrawableIds.correctAnswer)
            buttonD.setTextColor(Color.WHITE)
        }

        showExplanation()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // If there are no arguments, or no parcelable under the key, question stays
            // uninitialized. populateQuestion then throws on its first read of question, after the
            // image and option views are bound, and the exception is caught there.
            requireArguments().getParcelable<Question>("question")?.let { question = it }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // rootView must be assigned before loadAd and populateQuestion, because both look up views
        // through it.
        rootView = inflater.inflate(LayoutIds.fragmentQuestion, container, false)
        loadAd()
        populateQuestion()
        return rootView
    }

    override fun onClick(view: View) {
        // The fragment is registered as the listener for the four option buttons only, so any
        // other id falls through the when and is ignored.
        when (view.id) {
            ViewIds.optionA -> onOptionSelected(buttonA)
            ViewIds.optionB -> onOptionSelected(buttonB)
            ViewIds.optionC -> onOptionSelected(buttonC)
            ViewIds.optionD -> onOptionSelected(buttonD)
        }
    }

    /**
     * Only "correct" and "skip" select their own sounds. Any other string, including the "wrong"
     * passed by checkAnswer, plays the wrong-answer sound.
     */
    fun playSound(playSoundType: String) {
        if (soundEnabled) {
            try {
                if(playSoundType.equals("correct"))
                {
                    // MediaPlayer.create returns null when it cannot prepare the resource.
                    // Assigning that null to this non-null variable throws, the catch below prints
                    // the error, and no sound plays.
                    var player: MediaPlayer = MediaPlayer.create(
                        requireActivity(),
                        StringResIds.correctSound
                    )
                    mediaPlayer = player
                    player.start()
                    // The completion listener is attached after start(). It releases the player
                    // once playback finishes, which also clears mediaPlayer.
                    player.setOnCompletionListener {
                        onCorrectSoundCompleted(it)
                    }
                }
                else if(playSoundType.equals("skip")){
                    var player: MediaPlayer = MediaPlayer.create(
                        requireActivity(),
                        StringResIds.skipSound
                    )
                    mediaPlayer = player
                    player.start()
                    player.setOnCompletionListener {
                        onSkipSoundCompleted(it)
                    }
                }
                else
                {
                    var player: MediaPlayer = MediaPlayer.create(
                        requireActivity(),
                        StringResIds.wrongSound
                    )
                    mediaPlayer = player
                    player.start()
                    player.setOnCompletionListener {
                        onWrongSoundCompleted(it)
                    }
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
