/*
 * Hosts the app's main screen: a toolbar with a spinning settings icon, a navigation drawer, and a
 * bottom navigation bar that switches between four tab fragments kept alive in one container by
 * hiding and showing them. onCreate shows any message carried by the launching intent, builds the
 * views, initialises the ad SDKs, requests a banner and a delayed full-screen ad, then collects
 * the consent status flow so that each emission reloads the banner through BannerLoader. The
 * active field is the state shared by the bottom navigation listener and the restore path, and it
 * must always point at the one visible tab, since every switch hides it. Back first closes the
 * drawer, then shows an exit dialog chosen by a remote config flag.
 */
package com.dorvolin.core.activity

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityOptionsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import app.ads.AnimRes
import app.ads.ColorRes
import app.ads.AppContext
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.ViewIds

import ads.AdSdk

import app.support.Dialogs
import app.support.TextStyler

import app.web.AnalyticsManager
import app.web.Presenter

import com.dorvolin.core.base.BaseActivity

import app.consent.ConsentChecker

import currentaffairs.CurrentAffairsFragment
import currentaffairs.JobsFragment
import currentaffairs.VideosFragment

import de.hdodenhof.circleimageview.CircleImageView

import home.HomeFragment

import injection.AppInjector

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import links.LinkOpener

class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    companion object {}

    lateinit var presenter: Presenter

    /**
     * These views are looked up in initToolbarAndViews and loadBannerAd, and later code
     * dereferences them with !!, so any call that reaches them before those methods have run
     * throws a NullPointerException.
     */
    private var settingsIcon: ImageView? = null
    private var fragmentContainer: FrameLayout? = null
    private var adContainer: LinearLayout? = null
    private var titleView: TextView? = null

    /**
     * The four tab fragments are created once with the activity, or taken from the restored ones
     * when it is recreated, and the bottom navigation switches between these same instances.
     */
    private var mainFragment: Fragment = HomeFragment()
    private var jobs: Fragment = JobsFragment()
    private var videos: Fragment = VideosFragment()
    private var currentAffairs: Fragment = CurrentAffairsFragment()
    /**
     * Read once when the activity is constructed; every tab transaction below goes through this
     * reference.
     */
    private val fm: FragmentManager = supportFragmentManager
    /**
     * Each bottom navigation switch hides this fragment before showing the chosen one, so if it
     * ever named a hidden tab, the visible tab would stay shown next to the new one.
     */
    private var active: Fragment = mainFragment

    /**
     * Each known item logs an event, hides the current tab, shows the chosen one, updates active
     * and the toolbar title, and returns true so the bar marks the item selected; an unknown id
     * returns false and the selection stays as it was.
     */
    private val navListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                ViewIds.navHome -> {
                    AnalyticsManager.logEvent("Home", "Home", "BottomNav")
                    // Picking the tab that is already active hides and shows the same fragment in
                    // one transaction, so it stays visible.
                    fm.beginTransaction().hide(active).show(mainFragment).commit()
                    active = mainFragment
                    // titleView is assigned in initToolbarAndViews; if that setup failed before
                    // reaching it, this throws.
                    titleView!!.setText(StringRes.titleHome)
                    return@OnNavigationItemSelectedListener true
                }

                ViewIds.navVideos -> {
                    AnalyticsManager.logEvent("Videos", "Videos", "BottomNav")
                    fm.beginTransaction().hide(active).show(videos).commit()
                    active = videos
                    titleView!!.setText(StringRes.titleVideos)
                    return@OnNavigationItemSelectedListener true
                }

                ViewIds.navCurrentAffairs -> {
                    AnalyticsManager.logEvent("CAffairs", "CAffairs", "BottomNav")
                    fm.beginTransaction().hide(active).show(currentAffairs).commit()
                    active = currentAffairs
                    titleView!!.setText(StringRes.titleCurrentAffairs)
                    return@OnNavigationItemSelectedListener true
                }

                ViewIds.navJobs -> {
                    AnalyticsManager.logEvent("Jobs", "Jobs", "BottomNav")
                    fm.beginTransaction().hide(active).show(jobs).commit()
                    active = jobs
                    titleView!!.setText(StringRes.titleJobs)
                    return@OnNavigationItemSelectedListener true
                }

                else -> false
            }
        }

    /**
     * Every setup step runs inside one try block, so an exception part-way is printed and the
     * remaining steps, such as adding the fragments or the drawer menu listener, are skipped while
     * the activity keeps running.
     */
    private fun initToolbarAndViews() {
        try {
            val toolbar: Toolbar = findViewById(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            // setSupportActionBar has just installed the toolbar, which is what makes the action
            // bar non-null here.
            val actionbar = supportActionBar!!
            actionbar.setDisplayShowTitleEnabled(false)
            titleView = toolbar.findViewById(ViewIds.toolbarTitle)
            titleView!!.setText(StringRes.titleHome)
            settingsIcon = toolbar.findViewById(ViewIds.settingsIcon)
            settingsIcon!!.setVisibility(View.VISIBLE)
            settingsIcon!!.setOnClickListener(this)

            val drawer = findViewById<DrawerLayout>(ViewIds.drawerLayout)
            // The toggle ties the drawer to the toolbar's navigation button; syncState then draws
            // the icon to match whether the drawer is currently open.
            val toggle = ActionBarDrawerToggle(
                this, drawer, toolbar, StringRes.drawerOpen,
                StringRes.drawerClose
            )

            drawer.addDrawerListener(toggle)
            toggle.syncState()
            val startAnimation = AnimationUtils.loadAnimation(this, AnimRes.settingsRotation)
            // The rotation loops without end until onStop clears it from the icon.
            startAnimation.repeatCount = Animation.INFINITE
            settingsIcon!!.startAnimation(startAnimation)

            fragmentContainer = findViewById<FrameLayout>(ViewIds.fragmentContainer)
            val btmNavigation = findViewById<BottomNavigationView>(ViewIds.bottomNavigation)
            btmNavigation.setOnNavigationItemSelectedListener(navListener)

            // All tabs live in the same container; only the home fragment starts visible. A
            // recreated activity keeps the tabs restored under these tags and the one left visible.
            if (fm.findFragmentByTag("MainFragment") == null) {
                // Each add is its own commit. These tags are the keys that the restore branch and
                // onActivityResult look up, so renaming one here breaks both.
                fm.beginTransaction().add(fragmentContainer!!.id, currentAffairs, "CurrentAffairs").hide(currentAffairs).commit()
                fm.beginTransaction().add(fragmentContainer!!.id, videos, "VideosFragment").hide(videos).commit()
                fm.beginTransaction().add(fragmentContainer!!.id, jobs, "JobsFragment").hide(jobs).commit()
                fm.beginTransaction().add(fragmentContainer!!.id, mainFragment, "MainFragment").commit()
            } else {
                // The !! assumes all four tags were restored together, as the first branch adds
                // them together.
                currentAffairs = fm.findFragmentByTag("CurrentAffairs")!!
                videos = fm.findFragmentByTag("VideosFragment")!!
                jobs = fm.findFragmentByTag("JobsFragment")!!
                mainFragment = fm.findFragmentByTag("MainFragment")!!
                // For example, if the user was on Jobs when the activity was recreated, Jobs is
                // the only restored tab not hidden, so active becomes jobs. first throws if every
                // tab is hidden.
                active = listOf(mainFragment, videos, currentAffairs, jobs).first { !it.isHidden }
            }

            val nav = findViewById<NavigationView>(ViewIds.navigationView)
            nav.setNavigationItemSelectedListener(this)

            // Index 0 is the first header view of the navigation drawer.
            val header = nav.getHeaderView(0)
            bindNavHeader(header)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Loads the profile picture centre-cropped at high priority, with the placeholder colour shown
     * while loading and when the load fails, then applies TextStyler to the header title.
     */
    private fun bindNavHeader(header: View) {
        val profileImg = header.findViewById<CircleImageView>(ViewIds.profileImage)
        val options = RequestOptions()
            .centerCrop()
            .placeholder(ColorRes.profilePlaceholder)
            .error(ColorRes.profilePlaceholder)
            .priority(Priority.HIGH)
        Glide
            .with(this)
            .load("")
            .apply(options)
            .into(profileImg)
        val title: TextView = header.findViewById(ViewIds.navHeaderTitle)
        TextStyler.style(title)
    }

    /**
     * Skipped while the activity is finishing, so no dialog is attached to a closing window. The
     * remote config flag chooses between the confirm dialog, whose two buttons both finish the
     * activity, and a plain message from Dialogs; getBoolean returns false for a key with no
     * value, so the plain message is the default.
     */
    private fun showExitDialog() {
        if (!isFinishing) {
            try {
                if (FirebaseRemoteConfig.getInstance().getBoolean(getString(StringRes.exitDialogKey))) {
                    showConfirmDialog(
                        this,
                        getString(StringRes.exitDialogTitle),
                        getString(StringRes.exitDialogMessage),
                        getString(StringRes.exitDialogPositive),
                        getString(StringRes.exitDialogNegative)
                    )
                } else {
                    Dialogs.showMessage(this, getString(StringRes.exitMessageTitle), getString(StringRes.exitMessageText))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * A fresh ConsentChecker is asked for the status, and only a false result goes on. After 2000
     * ms the application's ads manager shows an ad on this activity; the coroutine belongs to
     * lifecycleScope, so destroying the activity during the delay cancels it.
     */
    private fun showSplashAd() {
        lifecycleScope.launch {
            val isUnauthorized = ConsentChecker(applicationContext).checkStatus()
            if (isUnauthorized == false) {
                delay(2000)
                // The cast throws ClassCastException unless the Application object is an
                // AppContext.
                val appContext = application as AppContext
                appContext.adsManager().showAd(this@MainActivity)
            }
        }
    }

    /**
     * Index 0 is the first entry and opens the copy-paste screen; any other index opens the
     * single-question screen.
     */
    private fun showAddQuestionDialog() {
        val items = arrayOf<CharSequence>("Add Questions(Copy Paste)", "Add Single Question MCQS")
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Add Question(s)")
        builder.setItems(
            items
        ) { dialog, item ->
            if (item == 0) {
                AnalyticsManager.logEvent("AddCopyQuestion", "AddCopyQuestion", "Menu")
                startActivity(Intent(this, AddQuestionCopyActivity::class.java))
            } else {
                AnalyticsManager.logEvent("AddQuestion", "AddQuestion", "Menu")
                startActivity(Intent(this, AddQuestionActivity::class.java))
            }
        }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so the close view is the only
     * way to dismiss it. A null title or message leaves that TextView empty.
     */
    fun showMessageDialog(title: String?, message: String?) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(LayoutRes.dialogMessage)
        dialog.setCancelable(false)

        val moderatedTitle = dialog.findViewById(ViewIds.dialogTitle) as TextView
        moderatedTitle.text = title

        val moderatedText = dialog.findViewById(ViewIds.dialogMessage) as TextView
        moderatedText.text = (message)

        val closeView = dialog.findViewById(ViewIds.dialogClose) as TextView
        closeView.setOnClickListener { dialog.dismiss() }

        // The views are filled in first, but the dialog is shown only if the activity is not
        // finishing.
        if (!isFinishing) {
            dialog.show()
        }
    }

    /**
     * Called from onCreate before the first banner and full-screen ad requests, with the
     * application context for both calls.
     */
    fun initAdSdks() {
        AdSdk.initialize(applicationContext)
        AdSdk.configure(applicationContext)
    }

    /**
     * Runs from onCreate and again on every consent status emission. Consent is re-checked on each
     * run, and a banner from an earlier run is replaced rather than stacked.
     */
    fun loadBannerAd() {
        // lifecycleScope runs this on the main thread, so the view changes below are made on the
        // UI thread, and the coroutine is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            val isUnauthorized = ConsentChecker(applicationContext).checkStatus()
            adContainer = findViewById<LinearLayout>(ViewIds.adContainer)

            if (isUnauthorized == false) {
                // A container collapsed by an earlier run is shown again at its layout height.
                adContainer!!.setEnabled(true)
                adContainer!!.visibility = View.VISIBLE
                adContainer!!.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                val adView = AdView(this@MainActivity)
                adContainer!!.removeAllViews()
                adContainer!!.addView(adView)
                val adUnitId = getString(StringRes.bannerAdUnitId)
                // The ad size and unit id are set before loadAd, because the Mobile Ads SDK needs
                // both before it can load a banner.
                adView.setAdSize(AdSize.BANNER)
                adView.adUnitId = adUnitId

                val adRequest = AdRequest.Builder().build()
                adView.loadAd(adRequest)
            } else {
                // Without consent the container stays in the layout, disabled and invisible, and
                // its height is written straight into the existing layout params.
                adContainer!!.setEnabled(false)
                adContainer!!.visibility = View.INVISIBLE
                adContainer!!.layoutParams.height = 1
            }
        }
    }

    /**
     * Builds a market: URI from this app's package name; if no installed app handles that scheme,
     * ActivityNotFoundException is caught and a toast is shown.
     */
    fun openRatePage() {
        val uri = "market://details?id=" + getPackageName()
        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        try {
            startActivity(marketIntent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The share text is joined from its pieces with no separators added, so any spacing around the
     * app name must come from the string resource. The chooser lets the user pick any app that
     * accepts plain text.
     */
    fun shareApp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Get" + getString(StringRes.shareAppName) + "MCQs Test App" + " -" + " https://play.google.com/store/apps/details?id=" + this.packageName
        )
        try {
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * context!! throws if null is passed. The dialog is cancelable, so back dismisses it without
     * finishing the activity, while either button does finish it.
     */
    fun showConfirmDialog(
        context: Context?,
        title: String?,
        message: String?,
        positive: String?,
        negative: String?
    ) {
        val builder = AlertDialog.Builder(context!!)
        builder.setTitle(title)
        builder.setMessage(message)
        builder.setCancelable(true)
        builder.setIcon(ColorRes.dialogIcon)
        // The store page is opened first and finish() then closes this activity, so leaving the
        // store does not come back to this screen.
        builder.setPositiveButton(positive) { dialog, which ->
            openRatePage()
            finish()
        }
        builder.setNegativeButton(negative) { dialog, which ->
            dialog.cancel()
            finish()
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Unrecognised ids do nothing, but the drawer still closes, and the method always returns true
     * so the tapped item is shown as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == ViewIds.menuAddQuestion) {
            showAddQuestionDialog()
        } else if (id == ViewIds.menuFavorite) {
            AnalyticsManager.logEvent("FavoriteClicked", "FavoriteClicked", "Menu")
            startActivity(Intent(this, FavoriteListActivity::class.java))
        } else if (id == ViewIds.menuHelp) {
            AnalyticsManager.logEvent("HelpClicked", "HelpClicked", "Menu")
            startActivity(Intent(this, HelpActivity::class.java))
        } else if (id == ViewIds.menuFeedback) {
            AnalyticsManager.logEvent("feedback", "feedback", "Menu")
            startActivity(Intent(this, FeedbackActivity::class.java))
        } else if (id == ViewIds.menuShare) {
            AnalyticsManager.logEvent("ShareApp", "ShareApp", "Menu")
            shareApp()
        } else if (id == ViewIds.menuRate) {
            AnalyticsManager.logEvent("RateHome", "RateHomeName", "Menu")
            openRatePage()
        } else if (id == ViewIds.menuFacebook) {
            AnalyticsManager.logEvent("FbLikeHome", "FbLikeHome", "Menu")
            val pageUrl = getString(StringRes.facebookPageUrl)
            LinkOpener.open(this, pageUrl)
        } else if (id == ViewIds.menuYoutube) {
            AnalyticsManager.logEvent("YtHome", "YtHome", "Menu")
            val channelUrl = getString(StringRes.youtubeChannelUrl)
            LinkOpener.open(this, channelUrl)
        }
        findViewById<DrawerLayout>(ViewIds.drawerLayout).closeDrawer(Gravity.START)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 10001 is forwarded, and only when the fragment tagged "MainFragment" is found.
        val homeFragment = supportFragmentManager.findFragmentByTag("MainFragment")
        if (homeFragment != null && requestCode == 10001) {
            homeFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * super.onBackPressed is never called, so back never finishes this activity by itself; leaving
     * goes through the exit dialog instead.
     */
    override fun onBackPressed() {
        val drawer = findViewById<DrawerLayout>(ViewIds.drawerLayout)
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START)
        } else {
            showExitDialog()
        }
    }

    /**
     * Only the settings icon is handled. The transition name "settings" pairs the icon with the
     * settings screen for the shared-element animation.
     */
    override fun onClick(v: View) {
        if (v.id == ViewIds.settingsIcon) {
            AnalyticsManager.logEvent("SettingsHome", "SettingsHomeName", "TitleBar")
            val intent = Intent(this, SettingActivity::class.java)
            val activityOptions =
                ActivityOptionsCompat.makeSceneTransitionAnimation(this, settingsIcon!!, "settings")
            startActivity(
                intent, activityOptions.toBundle()
            )
        }
    }

    /**
     * Injection runs before super.onCreate, so injected fields are set before any base class
     * onCreate code runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AppInjector.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityMain)

        // A missing "title" extra gives null, which shows as an empty title; any exception while
        // reading the extras is printed and startup goes on.
        val extras = intent.extras
        if (extras != null) {
            try {
                if (extras.containsKey("message")) {
                    val message = extras.getString("message")
                    val title = extras.getString("title")
                    showMessageDialog(title, message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        initToolbarAndViews()
        initAdSdks()
        // This first banner load happens before consent emissions arrive; since each load removes
        // the previous banner, a later reload leaves only one.
        loadBannerAd()
        showSplashAd()

        // Collection lasts until lifecycleScope is cancelled on destroy. Each emission calls
        // loadBannerAd, which starts its own coroutine with a new consent check.
        lifecycleScope.launch {
            val consentChecker = ConsentChecker(applicationContext)
            consentChecker.statusFlow().collect(BannerLoader(this@MainActivity))
        }
    }

    /**
     * lifecycleScope coroutines, including the consent flow collection, are cancelled by the
     * lifecycle itself, so no extra cleanup is done here.
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Handles a message intent delivered to the running instance the same way onCreate does.
     * setIntent is not called, so getIntent still returns the earlier intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val extras = intent.extras
        if (extras != null) {
            try {
                if (extras.containsKey("message")) {
                    val message = extras.getString("message")
                    val title = extras.getString("title")
                    showMessageDialog(title, message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stops the looping settings rotation. If setup failed before settingsIcon was assigned, the
     * !! throws and the catch prints it.
     */
    override fun onStop() {
        super.onStop()
        try {
            settingsIcon!!.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
