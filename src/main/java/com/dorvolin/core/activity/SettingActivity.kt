/*
 * Shows the settings screen: a toolbar, a framework PreferenceFragment built from an XML resource,
 * and an interstitial ad. onCreate starts an ad load and then asks for the ad to be shown. The
 * load finishes later, so its callback stores the ad in interstitialAd and calls
 * showInterstitialAd again. Both paths run ConsentChecker first. The nested fragment sends
 * preference clicks to dialogs, web pages, the feedback screen and a store link. While resumed, it
 * copies sound and vibration changes into the Settings singleton, and the timer dialog writes its
 * value to Settings in milliseconds.
 */
package com.dorvolin.core.activity

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.Preference
import android.preference.PreferenceFragment
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.dorvolin.core.R
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.ads.BoolResources
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.ViewIds
import app.network.ApiUrls
import com.dorvolin.core.prefs.Settings
import app.consent.ConsentChecker
import kotlinx.coroutines.launch
import com.dorvolin.core.base.BaseActivity
import com.dorvolin.core.dialogs.TimerDialog

class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Null until a load succeeds, and set back to null when a load fails.
     */
    private var interstitialAd: InterstitialAd? = null

    /**
     * Runs the ad load, toolbar setup, fragment insertion and an early show request in that order,
     * and none of these steps waits for the ad.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must contain fragmentContainer. SettingsFragment extends android.preference
        // classes, so it goes in through the framework fragmentManager rather than a support one.
        setContentView(LayoutRes.activity_setting)

        // Load the interstitial ad
        loadInterstitialAd()

        // Initialize toolbar
        setupToolbar()

        // Add settings fragment
        fragmentManager.beginTransaction().replace(ViewIds.fragmentContainer, SettingsFragment()).commit()

        // Show the interstitial ad
        showInterstitialAd()

    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * The built-in title is turned off and the settings title goes into the layout's own title
     * view, with the extra icon and button hidden. Any exception from a missing view is printed
     * and swallowed, so the screen still opens.
     */
    private fun setupToolbar() {
        try {
            val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
            setSupportActionBar(toolbar)

            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)

            val tvToolbarTitle = toolbar.findViewById<TextView>(ViewIds.toolbarTitle)
            tvToolbarTitle.text = getString(StringRes.settingsTitle)
            toolbar.findViewById<ImageView>(ViewIds.toolbarIcon).visibility = View.GONE
            toolbar.findViewById<ImageButton>(ViewIds.toolbarButton).visibility = View.GONE

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs in lifecycleScope, so the coroutine ends when the activity is destroyed. Each call
     * builds a fresh ConsentChecker, and the ad is shown only when checkConsent returns false.
     */
    fun showInterstitialAd() {
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val canShowAds = consentChecker.checkConsent()

            if (canShowAds == false) {
                // The load runs asynchronously, so interstitialAd is still null if its callback
                // has not fired yet; the ?. call then shows nothing, and the load callback calls
                // this again once the ad is there.
                interstitialAd?.show(this@SettingActivity)
            }
        }
    }

    /**
     * Requests an interstitial for the ad unit ID in string resources, under the same consent
     * condition as showInterstitialAd. The result arrives through the callback, not the coroutine.
     */
    fun loadInterstitialAd() {
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            val canShowAds = consentChecker.checkConsent()

            if (canShowAds == false) {
                val adRequest = AdRequest.Builder().build()
                InterstitialAd.load(
                    this@SettingActivity,
                    getString(StringRes.interstitialAdUnitId),
                    adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            interstitialAd = null
                        }

                        override fun onAdLoaded(ad: InterstitialAd) {
                            interstitialAd = ad
                            // Showing here covers the usual case where onCreate's show request ran
                            // before the ad arrived, and the consent check runs again first.
                            showInterstitialAd()
                        }
                    }
                )
            }
        }
    }

    companion object

    class SettingsFragment : PreferenceFragment(), SharedPreferences.OnSharedPreferenceChangeListener {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)

            // Each key looked up below must exist in this XML, or findPreference returns null and
            // the call on it throws.
            addPreferencesFromResource(R.xml.preferences)

            // Every click handler returns true, which marks the click as handled.
            findPreference("privacy").setOnPreferenceClickListener { preference ->
                onPrivacyPolicyClick(preference)
            }

            findPreference("set_timer").setOnPreferenceClickListener { preference ->
                onSetTimerClick(preference)
            }

            findPreference("credits").setOnPreferenceClickListener { preference ->
                onCreditsClick(preference)
            }

            findPreference("feedback_app").setOnPreferenceClickListener { preference ->
                onFeedbackClick(preference)
            }

            findPreference("more_apps").setOnPreferenceClickListener { preference ->
                onMoreAppsClick(preference)
            }

            // App Version
            try {
                // Puts versionName in the app_version summary. If the package lookup fails, the
                // summary stays as the XML defines it.
                val versionName = activity.applicationContext.packageManager.getPackageInfo(activity.packageName, 0).versionName
                findPreference("app_version").summary = versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }

        private fun onPrivacyPolicyClick(preference: Preference): Boolean {
            openWebPage(ApiUrls.baseUrl + getString(StringRes.privacyPolicyPath), "Privacy Policy")
            return true
        }

        private fun onSetTimerClick(preference: Preference): Boolean {
            val timerDialog = TimerDialog(activity)
            timerDialog.show()
            val saveButton = timerDialog.saveButton

            saveButton!!.setOnClickListener { view ->
                val secondsText = timerDialog.input!!.text.toString()
                if (secondsText.isEmpty()) {
                    timerDialog.input!!.error = "Please enter correct value"
                } else {
                    try {
                        // Seconds become milliseconds: "90" gives 90 * 1000 = 90000. Text that
                        // toLong rejects, such as "1.5", lands in the catch and gets the same
                        // error as empty input. The dialog is dismissed only after a successful
                        // save.
                        val timerMillis = secondsText.toLong() * 1000
                        val settings = Settings.getInstance(activity.applicationContext)!!
                        settings.timer = timerMillis
                        timerDialog.dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        timerDialog.input!!.error = "Please enter correct value"
                    }
                }
            }
            return true
        }

        private fun onCreditsClick(preference: Preference): Boolean {
            showCreditsDialog()
            return true
        }

        private fun onFeedbackClick(preference: Preference): Boolean {
            startActivity(Intent(activity, FeedbackActivity::class.java))
            return true
        }

        private fun onMoreAppsClick(preference: Preference): Boolean {
            openStoreLink()
            return true
        }

        /**
         * Each of the two links opens its site in WebActivity and closes the dialog.
         */
        fun showCreditsDialog() {
            val dialog = Dialog(activity)
            dialog.setContentView(LayoutRes.dialog_credits)

            // Initialize and find the TextView in the layout
            val linkTextView = dialog.findViewById<TextView>(ViewIds.flaticonLink)
            val linkIcon8= dialog.findViewById<TextView>(ViewIds.icons8Link)

            linkTextView.setOnClickListener { view ->
                openWebPage(("https://www.flaticon.com"), "flaticon")
                dialog.dismiss()
            }

            linkIcon8.setOnClickListener{view->
                openWebPage(("https://icons8.com"),"Icon8")
                dialog.dismiss()
            }
            // No dialog is shown while the host activity is finishing, since there would be no
            // live window to attach it to.
            if (!activity.isFinishing) {
                dialog.show()
            }
        }

        /**
         * A null title opens nothing; when a title is given, the url must be non-null.
         */
        fun openWebPage(url: String?, title: String?) {
            if (title != null) {
                WebActivity.start(activity, url!!, title)
            }
        }

        fun openStoreLink() {
            // Hands the store URL from string resources to whichever app handles ACTION_VIEW for
            // it.
            val viewIntent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(StringRes.storeUrl)))
            startActivity(viewIntent)
        }

        /**
         * The listener is registered only while the fragment is resumed, so changes made while
         * paused are not copied into Settings.
         */
        override fun onPause() {
            preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
            super.onPause()
        }

        override fun onResume() {
            super.onResume()
            preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
        }

        /**
         * Keys are compared with the resource strings, and each value is re-read with its resource
         * default as the fallback before it is copied into Settings.
         */
        override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
            when (key) {
                "sound_key" -> {
                    val soundIntent = Intent()
                    activity.sendBroadcast(soundIntent)
                }
                getString(StringRes.soundKey) -> {
                    val soundEnabled = sharedPreferences?.getBoolean(
                        getString(StringRes.soundKey),
                        resources.getBoolean(BoolResources.soundDefault)
                    )
                    val settings = Settings.getInstance(activity.applicationContext)!!
                    // A null sharedPreferences leaves soundEnabled null, and == true turns that
                    // into false.
                    settings.isSoundEnabled = soundEnabled == true
                }
                getString(StringRes.vibrationKey) -> {
                    val vibrationEnabled = sharedPreferences?.getBoolean(
                        getString(StringRes.vibrationKey),
                        resources.getBoolean(BoolResources.vibrationDefault)
                    )
                    val settings = Settings.getInstance(activity.applicationContext)!!
                    settings.isVibrationEnabled = vibrationEnabled == true
                }
            }
        }
    }
}
