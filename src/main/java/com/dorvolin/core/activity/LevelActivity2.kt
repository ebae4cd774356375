/*
 * Shows the levels of one category taken from the launching Intent and starts MockPlayActivity for
 * the level tapped. Levels are requested through NetworkController, and the result arrives back
 * over EventBus as a LevelList or an ErrorModel. onCreate reads the Category, records it in
 * CategoryState, binds views and requests the levels, then calls loadLevelsData to load a banner,
 * preload a rewarded ad and connect BillingManager. While ConsentChecker.isGranted is false, a
 * tapped level can need a watched rewarded ad, tracked in unlockedLevelIds. openLevel records the
 * chosen level in the companion and CategoryState, and may ask for a timer first.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.dorvolin.core.models.Category
import com.dorvolin.core.models.ErrorModel
import com.dorvolin.core.models.Level
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ui.home.LevelAdapter
import app.network.NetworkController
import com.dorvolin.core.R
import com.dorvolin.core.base.BaseActivity
import billing.BillingManager
import billing.PurchaseListener
import app.levels.LevelList
import com.dorvolin.core.dialogs.TimerDialog
import com.dorvolin.core.prefs.Settings
import app.consent.ConsentChecker
import app.support.AppState
import com.dorvolin.core.utils.NetworkUtils
import app.support.CategoryState
import java.util.ArrayList

class LevelActivity2 : BaseActivity(), View.OnClickListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorText: TextView
    private lateinit var adContainer: LinearLayout
    private lateinit var levelAdapter: LevelAdapter
    private var settings: Settings? = null
    private lateinit var swipeRefresh: SwipeRefreshLayout
    private lateinit var toolbar: Toolbar
    private lateinit var categoryIcon: ImageView
    private var categoryName: String? = null
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var category: Category
    private var rewardedAd: RewardedAd? = null
    private var isAdLoading: Boolean = false
    private var billingManager: BillingManager? = null
    /**
     * Level ids whose reward was earned in this activity instance. The list is only held in
     * memory, so it empties when the activity is recreated.
     */
    private val unlockedLevelIds = mutableListOf<String>()
    /**
     * Replaced in onRefresh. Both onClick and onCreate use whatever instance is current.
     */
    private var apiService = NetworkController.getInstance()
    companion object {
        // Static state kept on the class rather than the instance. @JvmField exposes
        // selectedLevelIndex to Java as a plain static field, and openLevel sets it to the
        // zero-based position of the tapped level.
        @JvmField
        var selectedLevelIndex: Int = 0
        var isGridLayout = true
            private set
        // Replaced wholesale by each LevelList event. setupRecycler hands this list to the
        // adapter.
        var levels = ArrayList<Level>()
            private set
    }

    /**
     * EventBus delivers this only while the activity is registered, which is between onStart and
     * onStop. The handler hides the list, the icon and the shimmer, and shows the error message.
     * errorText is also the retry target handled in onClick.
     */
    @Subscribe
    fun onError(event: ErrorModel) {
        swipeRefresh.isRefreshing = false
        recyclerView.visibility = View.GONE
        categoryIcon.visibility = View.GONE
        shimmerLayout.visibility = View.GONE
        errorText.visibility = View.VISIBLE
        errorText.text = event.message
    }

    @Subscribe
    fun onGetLevelsResponse(levelContainer: LevelList) {
        // Handle level data
        levels.clear()
        // The companion field now points at the list carried by the event. setupRecycler must run
        // after this assignment, so the new adapter is built from the new list.
        levels = levelContainer.getLevels()
        setupRecycler()
        // Pull-to-refresh is turned off once levels have loaded. onError does not turn it back on.
        swipeRefresh.isEnabled = false
        swipeRefresh.isRefreshing = false
        shimmerLayout.startShimmer()
        shimmerLayout.visibility = View.GONE
        errorText.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        categoryIcon.visibility = View.VISIBLE
    }

    override fun onPause() {
        shimmerLayout.stopShimmer()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        shimmerLayout.startShimmer()
    }

    override fun onStart() {
        super.onStart()
        // The subscription is tied to the visible lifecycle. A response that arrives after onStop
        // is not delivered here.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Swipe-to-refresh: renews the API service and requests the levels again.
     */
    private fun onRefresh() {
        swipeRefresh.isRefreshing = true
        // Takes the NetworkController again before refetching.
        apiService = NetworkController.getInstance()
        // The result is handled asynchronously by onGetLevelsResponse or onError. This method only
        // starts the spinner.
        apiService.getLevels(resources.getInteger(R.integer.app_id).toString())
    }

    private fun restorePurchases() {
        lifecycleScope.launch {
            // The call is a no-op when billingManager is still null. That is the case if
            // reloadLevels found the flag already set, or if its coroutine has not run yet.
            billingManager?.fetchPurchases("remove_ads")
        }
    }

    /**
     * Runs on every loadLevelsData call, including the one after a successful purchase. By then
     * the flag is true, so the container is hidden.
     */
    fun loadAdBanner() {
        lifecycleScope.launch {
            val adConsent = ConsentChecker(applicationContext)
            val hasAdPermission = adConsent.isGranted()
            // A false flag means the banner is built in code, added to ad_container and loaded. A
            // true or null flag takes the else branch and hides the container.
            if (hasAdPermission == false) {
                adContainer = findViewById(R.id.ad_container)
                val mAdView = AdView(this@LevelActivity2)
                adContainer.addView(mAdView)
                val id = getString(R.string.banner_ad_unit_id)
                mAdView.setAdSize(AdSize.BANNER)
                mAdView.setAdUnitId(id)
                val adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
            } else {
                adContainer = findViewById(R.id.ad_container)
                adContainer.isEnabled = false
                adContainer.visibility = View.GONE
            }
        }
    }

    private fun reloadLevels() {
        lifecycleScope.launch {
            val consent = ConsentChecker(applicationContext)
            val hasConsent = consent.isGranted()
            if (hasConsent == false) {
                // A billing connection is only opened while the flag is false. After a purchase,
                // the rerun of loadLevelsData reaches this check with the flag true, so no second
                // BillingManager is made.
                billingManager = BillingManager(
                    this@LevelActivity2,
                    this@LevelActivity2,
                    object : PurchaseListener {
                        override fun onSetupFinished() {}

                        override fun onPurchaseFailed() {
                            Log.e("n4", "onPurchaseFailed")
                        }

                        override fun onInitConnectionFail(failReason: String) {
                            Log.e("n4", "onInitConnectionFail")
                        }

                        // A purchase sets the flag to true and reruns loadLevelsData. The adapter
                        // built earlier keeps the flag value it captured until setupRecycler runs
                        // again.
                        override fun onPurchaseSuccess(purchase: Purchase) {
                            lifecycleScope.launch {
                                val consentChecker = ConsentChecker(applicationContext)
                                consentChecker.setGranted(true)
                                loadLevelsData()
                            }
                        }
                    }
                )
                billingManager?.startConnection()
            }
        }
    }

    private fun loadRewardedAd() {
        // This only checks for an ad that is already loaded, not one still loading. The click
        // handler checks isAdLoading itself before calling, which avoids a second load at the same
        // time.
        if (rewardedAd == null) {
            isAdLoading = true
            val adUnitId = getString(R.string.rewarded_ad_unit_id)
            val adRequest = AdRequest.Builder().build()

            RewardedAd.load(this, adUnitId, adRequest, object : RewardedAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Log.d("LevelActivity2", adError.message)
                    // Clearing isAdLoading here lets the next locked-level tap try loading again.
                    isAdLoading = false
                    rewardedAd = null
                }

                override fun onAdLoaded(ad: RewardedAd) {
                    Log.d("LevelActivity2", "Ad was loaded.")
                    rewardedAd = ad
                    isAdLoading = false
                }
            })
        }
    }

    fun setupRecycler() {
        lifecycleScope.launch {
            val consent = ConsentChecker(applicationContext)
            // The flag is read once per call, and a null result counts as false. Its value is
            // captured by both the adapter and the click lambda.
            val hasConsent = consent.isGranted() ?: false
            levelAdapter = LevelAdapter(
                this@LevelActivity2,
                levels,
                isGridLayout,
                hasConsent
            ) { i: Int, level: Level ->
                if (!hasConsent && level.levelRequirePoint != "20") {
                    if (!unlockedLevelIds.contains(level.levelId.toString())) {
                        // Example with a locked level. No ad and no load in progress means this
                        // tap only starts a load. A loaded ad shows the unlock dialog. A load
                        // still in progress falls through to openLevel.
                        if (rewardedAd == null && !isAdLoading) {
                            // No rewarded ad available yet: start loading one
                            loadRewardedAd()
                        } else if (rewardedAd != null && level.levelRequirePoint != "20") {
                            showLevelDialog(i, level)
                        } else {
                            openLevel(i, level)
                        }
                    } else {
                        // Level already unlocked by an earned reward
                        openLevel(i, level)
                    }
                } else {
                    openLevel(i, level)
                }
            }
            recyclerView.adapter = levelAdapter

            // The grid has 3 columns. isGridLayout was set in onCreate from category.isGrid equal
            // to "1".
            if (isGridLayout) {
                recyclerView.layoutManager = GridLayoutManager(this@LevelActivity2, 3)
            } else {
                recyclerView.layoutManager = LinearLayoutManager(
                    this@LevelActivity2,
                    LinearLayoutManager.VERTICAL,
                    false
                )
            }
        }
    }

    private fun openLevel(levelIndex: Int, level: Level) {
        try {
            selectedLevelIndex = levelIndex
            CategoryState.levelId = level.levelId
            // The level number shown to players is one-based, so a tap on index 2 stores "3".
            CategoryState.setLevelNumber((levelIndex + 1).toString())
        } catch (e: Exception) {
            e.printStackTrace()
            // finish() does not return, so the code below still runs after a failure here.
            finish()
        }

        val appState = AppState.getInstance()!!
        // With the timer enabled and no timer saved yet, a TimerDialog asks for a duration before
        // MockPlayActivity starts. Once a timer is saved, play starts straight away.
        if (appState.isTimerEnabled()) {
            val settings = Settings.getInstance(applicationContext)!!
            if (settings.isTimerSet()) {
                startActivity(Intent(this@LevelActivity2, MockPlayActivity::class.java))
            } else {
                val dialog = TimerDialog(this@LevelActivity2)
                dialog.show()
                dialog.getStartButton()?.setOnClickListener {
                    val settings = Settings.getInstance(applicationContext)!!
                    val time = dialog.getTimeInput()!!.text.toString()
                    if (time.isNotEmpty()) {
                        try {
                            // The entry is read as whole seconds, so "45" is stored as 45000 ms.
                            // Non-numeric text throws a NumberFormatException, which the catch
                            // turns into the field error.
                            val milliseconds = time.toLong() * 1000
                            val settings = Settings.getInstance(applicationContext)!!
                            settings.setTimerMillis(milliseconds)
                            // Marked as set only with a valid value, so a rejected entry asks again
                            // on the next open.
                            settings.setTimerSet(true)
                            dialog.dismiss()
                            startActivity(Intent(this@LevelActivity2, MockPlayActivity::class.java))
                        } catch (e: Exception) {
                            e.printStackTrace()
                            dialog.getTimeInput()!!.error = "Please enter correct value"
                        }
                    } else {
                        dialog.getTimeInput()!!.error = "Please enter correct value"
                    }
                }
            }
        } else {
            startActivity(Intent(this@LevelActivity2, MockPlayActivity::class.java))
        }
    }

    /**
     * The reward callback adds the level id before the ad is dismissed. On dismissal the level
     * opens only if that id was recorded, so closing the ad early leaves the level locked.
     */
    private fun showRewardedAdThenOpen(i: Int, level: Level) {
        rewardedAd?.apply {
            setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Log.d("LevelActivity2", "Ad was dismissed.")
                    if (unlockedLevelIds.contains(level.levelId)) {
                        openLevel(i, level)
                    }
                    rewardedAd = null
                    // A new ad is preloaded so the next locked level can be offered one.
                    loadRewardedAd()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Log.d("LevelActivity2", "Ad failed to show.")
                    rewardedAd = null
                }

                override fun onAdShowedFullScreenContent() {
                    Log.d("LevelActivity2", "Ad showed fullscreen content.")
                    // The ad object is dropped as soon as it shows, so it cannot be shown twice.
                    // onAdDismissedFullScreenContent still fires afterwards and triggers the
                    // reload.
                    rewardedAd = null
                }
            })

            rewardedAd?.show(this@LevelActivity2) { rewardItem ->
                level.levelId?.let { unlockedLevelIds.add(it) }
                Log.d("LevelActivity2", "User earned the reward.")
            }
        }
    }

    override fun onClick(v: View) {
        // Tapping the error text retries the request. It shows the shimmer until
        // onGetLevelsResponse or onError arrives.
        if (v.id == R.id.error_text) {
            errorText.visibility = View.GONE
            shimmerLayout.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            categoryIcon.visibility = View.GONE
            apiService.getLevels(resources.getInteger(R.integer.app_id).toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level)
        // The launching Intent must carry a Category under "Category", or this throws. The
        // category has to be read before setupViews, which loads category.icon.
        category = intent.getParcelableExtra<Category>("Category")!!
        CategoryState.categoryId = category.categoryId
        isGridLayout = category.isGrid == "1"
        CategoryState.setCategoryName(category.name!!)
        settings = Settings.getInstance(applicationContext)
        setupViews()

        // When offline, only the error text is shown. loadLevelsData still runs below either way.
        if (NetworkUtils.isConnected(this)) {
            apiService.getLevels(resources.getInteger(R.integer.app_id).toString())
        } else {
            shimmerLayout.visibility = View.GONE
            errorText.visibility = View.VISIBLE
            recyclerView.visibility = View.GONE
            categoryIcon.visibility = View.GONE
        }

        loadLevelsData()
    }

    /**
     * Three steps run in sequence: banner, rewarded-ad preload, then the billing setup. The first
     * and last are launched as coroutines, and onPurchaseSuccess calls this method again.
     */
    private fun loadLevelsData() {
        loadAdBanner()
        loadRewardedAd()
        reloadLevels()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the connection opened by reloadLevels, if one was made.
        billingManager?.endConnection()
    }

    private fun setupViews() {
        // A failure partway through is only printed. Any lateinit view not yet assigned will then
        // throw when it is first used.
        try {
            categoryName = CategoryState.getCategoryName()
            toolbar = findViewById(R.id.toolbar)
            setSupportActionBar(toolbar)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
            toolbar.findViewById<TextView>(R.id.toolbar_title).text = "$categoryName Levels"
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
            shimmerLayout = findViewById(R.id.shimmer_layout)
            categoryIcon = findViewById(R.id.category_icon)
            Glide.with(this).load(category.icon).into(categoryIcon)
            errorText = findViewById(R.id.error_text)
            errorText.setOnClickListener(this)
            swipeRefresh = findViewById(R.id.swipe_refresh)
            swipeRefresh.setRefreshing(false)
            // Pull-to-refresh calls onRefresh, which refetches the levels.
            swipeRefresh.setOnRefreshListener { this@LevelActivity2.onRefresh() }
            recyclerView = findViewById(R.id.recycler_view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offers the unlock choices for a locked level. Watching the ad leads to
     * showRewardedAdThenOpen, and the remove-ads button calls restorePurchases for "remove_ads".
     * Both buttons close the dialog straight away.
     */
    private fun showLevelDialog(i: Int, level: Level) {
        val view = layoutInflater.inflate(R.layout.dialog_unlock_level, null)
        val alertDialog = AlertDialog.Builder(this)
            .setView(view)
            .create()

        val playButton = view.findViewById<Button>(R.id.watch_ad_button)
        val removeAdsButton = view.findViewById<Button>(R.id.remove_ads_button)

        playButton.setOnClickListener {
            showRewardedAdThenOpen(i, level)
            alertDialog.dismiss()
        }

        removeAdsButton.setOnClickListener {
            restorePurchases()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
}
