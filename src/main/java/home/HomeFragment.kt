/*
 * Runs a home screen where a pulsing button opens a dialog that picks prep or test mode before
 * launching the category screen, and other buttons open statistics, a more-apps link and a
 * purchase restore. A remote-config flag decides whether banners are fetched through HomeViewModel
 * and shown in an auto-cycling slider, or whether a fallback image is shown instead. Consent
 * values from ConsentChecker show or hide the remove-ads button. A BillingManager created during
 * setup handles the restore and, on a successful purchase, records consent as true. Each resume
 * sends a consent request that may trigger an in-app purchase query two seconds later.
 */
package home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ads.AnimRes
import app.ads.BoolResources
import app.ads.StringRes
import app.base.BaseFragment
import com.dorvolin.core.R
import com.dorvolin.core.prefs.Settings as AdsController
import app.consent.ConsentChecker
import app.dialog.TestModeDialog
import app.logging.Log2
import app.support.AppState
import app.support.ViewUtils
import app.ui.binding.BannerSliderBinding
import app.ui.home.BannerSliderAdapter
import app.web.AnalyticsManager
import billing.BillingManager
import billing.PurchaseListener
import com.android.billingclient.api.Purchase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.dorvolin.core.activity.CategoryActivity
import com.dorvolin.core.activity.ScoreStatActivity
import com.dorvolin.core.data.responses.Banner
import com.dorvolin.core.model.State
import com.smarteist.autoimageslider.SliderView
import currentaffairs.ShareSheetFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment<BannerSliderBinding>() {

    private val viewModel: HomeViewModel by viewModels { viewModelFactory }
    /**
     * Null until initBilling runs in setupViews; the safe calls in restorePurchases and
     * runStartupDelay skip billing while it is still null.
     */
    private var billingManager: BillingManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Ends the connection opened in initBilling when the view goes away; the field still holds
        // the ended manager afterwards.
        billingManager?.endConnection()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so each return to this screen sends a new consent request.
        runStartupDelay()
    }

    override fun onPause() {
        super.onPause()
        try {
            // Stops the endless pulse started in setupViews; any exception from the binding is
            // printed, not rethrown.
            binding.skipButton.clearAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BannerSliderBinding {
        return BannerSliderBinding.inflate(inflater, container, false)
    }

    override fun setupViews() {
        val pulse =
            AnimationUtils.loadAnimation(requireActivity(), AnimRes.pulseAnim)
        // INFINITE repeat keeps the button pulsing until onPause clears the animation.
        pulse.repeatCount = Animation.INFINITE
        binding.skipButton.startAnimation(pulse)

        binding.skipButton.setOnClickListener {
            showModeDialog()
        }

        binding.doneButton.setOnClickListener {
            AnalyticsManager.logEvent("Statistics", "StatisticsName", "Button")
            val intent = Intent(requireActivity(), ScoreStatActivity::class.java)
            // Pairs the tapped button with the transition name "stats" for the shared-element
            // animation into the statistics screen.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                binding.doneButton,
                "stats"
            )
            startActivity(intent, options.toBundle())
        }

        binding.prevButton.setOnClickListener {
            AnalyticsManager.logEvent("MoreAppHome", "MoreAppHomeName", "Button")
            openMoreApps()
        }

        chooseContent()

        val shareFlag = FirebaseRemoteConfig.getInstance().getBoolean(getString(StringRes.remoteShareFlagKey))
        if (shareFlag) {
            // The share sheet opens only when the remote flag is on and the controller reports
            // ready; the !! throws if getInstance returns null.
            val adsController = AdsController.getInstance(requireActivity().applicationContext)!!
            if (adsController.isReady()) {
                val sheet = ShareSheetFragment()
                sheet.show(parentFragmentManager, sheet.tag)
            }
        }

        binding.nextButton.setOnClickListener {
            restorePurchases()
        }

        // collectLatest drops any unfinished handling when a newer consent value arrives, so the
        // button follows the latest value only. The collector ends with the view it updates.
        viewLifecycleOwner.lifecycleScope.launch {
            val cc = ConsentChecker(requireActivity().applicationContext)
            cc.consentFlow()
                .collectLatest { canShowAds ->
                    val btnRemoveAds = binding.nextButton
                    // true shows the remove-ads button and false hides it.
                    if (canShowAds) ViewUtils.show(btnRemoveAds) else ViewUtils.hide(
                        btnRemoveAds
                    )
                }
        }

        // Creates the manager and starts its connection; if the connection fails, the listener
        // shows the remove-ads button again.
        initBilling()
    }

    private fun chooseContent() {
        val bannerTag = getString(StringRes.remoteBannerFlagKey)

        val remoteFlag = FirebaseRemoteConfig.getInstance().getBoolean(bannerTag)

        // With the banner flag off, the fallback layout is shown and no banner request is made.
        if (remoteFlag) {
            loadBannerData()
        } else {
            showErrorState()
        }
    }

    private fun loadBannerData() {
        val defAppId = resources.getInteger(R.integer.app_id)
        // The integer resource is sent as text, for example 7 becomes "7".
        val id = defAppId.toString()
        viewModel.fetchBanners(id)

        // The observer is tied to viewLifecycleOwner, so it is removed with the view; it also
        // receives the loading value that fetchBanners posts first.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            handleState(state)
        }
    }

    private fun handleState(state: State<Any>) {
        // Only Success shows banners; Error and every other state, loading included, show the
        // fallback layout. The cast assumes Success carries a List<Banner>.
        when (state) {
            is State.Success -> showSuccess(state.data as List<Banner>)
            is State.Error -> showErrorState()
            else -> showErrorState()
        }
    }

    private fun showSuccess(data: List<Banner>) {
        // Shows the slider card and hides both fallback views.
        binding.cardView.visibility = View.VISIBLE
        binding.titleText.visibility = View.GONE
        binding.bannerImage.visibility = View.GONE
        setupSlider(data)
    }

    private fun showErrorState() {
        binding.cardView.visibility = View.GONE
        binding.bannerImage.visibility = View.VISIBLE

        // A boolean resource decides whether the title appears with the fallback image.
        val showTitle = resources.getBoolean(BoolResources.errorVisible)
        if (showTitle) {
            binding.titleText.visibility = View.VISIBLE
        } else {
            binding.titleText.visibility = View.GONE
        }
    }

    private fun setupSlider(list: List<Banner>) {
        // A new adapter is built for each success state and replaces any earlier one on the
        // slider.
        val adapter = BannerSliderAdapter(requireActivity())
        binding.slider.setSliderAdapter(adapter)
        adapter.setBanners(list)

        binding.slider.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH)
        // Slides cycle back and forth, moving every four seconds.
        binding.slider.setScrollTimeInSec(4)

        binding.slider.startAutoCycle()
    }

    private fun initBilling() {
        billingManager = BillingManager(requireActivity(), requireActivity(), object : PurchaseListener {
            override fun onPurchaseSuccess(purchase: Purchase) {
                // Uses the fragment's lifecycleScope rather than the view's, so the consent write
                // can still run if the purchase result arrives after the view is gone.
                lifecycleScope.launch {
                    val cc = ConsentChecker(requireActivity().applicationContext)
                    cc.setConsent(true)
                }
            }

            override fun onInitConnectionFail(failReason: String) {
                // A failed billing connection shows the remove-ads button again so the user can retry.
                ViewUtils.show(binding.nextButton)
            }

            override fun onSetupFinished() {
            }

            override fun onPurchaseFailed() {
            }
        })
        billingManager?.startConnection()
    }

    private fun restorePurchases() {
        lifecycleScope.launch {
            // Passes the product id "remove_ads" to fetchPurchases inside a coroutine; nothing
            // happens if billing was never set up.
            billingManager?.fetchPurchases("remove_ads")
        }
    }

    // Queries in-app purchases two seconds later unless the consent request returned something other than false
    private fun runStartupDelay() {
        try {
            lifecycleScope.launch {
                val consentFlag =
                    ConsentChecker(requireActivity()).requestConsent()

                if (consentFlag != false) return@launch
                // This wait is cancelled with lifecycleScope if the fragment is destroyed first,
                // and then no query runs.
                delay(2000)
                billingManager?.queryInAppPurchases()
            }
        } catch (e: Exception) {
            Log2.logError(e)
        }
    }

    private fun showModeDialog() {
        val dialog = TestModeDialog(requireActivity())
        dialog.show()

        // The two buttons open the same category screen with SuperCategoryId "0". They differ only
        // in the analytics event and in AppState.isEnabled, which is false for prep and true for
        // test.
        dialog.prepButton().setOnClickListener {
            AnalyticsManager.logEvent("StartQuizPrepMode", "StartQuizPrepMode", "Button")
            val intent = Intent(requireActivity(), CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                binding.skipButton,
                "category"
            )
            startActivity(intent, options.toBundle())
            // The !! throws if AppState.instance is null; the flag is set after startActivity and
            // before the dialog closes.
            AppState.instance!!.isEnabled = false
            dialog.dismiss()
        }

        dialog.testButton().setOnClickListener {
            AnalyticsManager.logEvent("StartQuizTestMode", "StartQuizTestMode", "Button")

            val intent = Intent(requireActivity(), CategoryActivity::class.java)
            intent.putExtra("SuperCategoryId", "0")

            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                binding.skipButton,
                "category"
            )
            startActivity(intent, options.toBundle())
            AppState.instance!!.isEnabled = true
            dialog.dismiss()
        }
    }

    private fun openMoreApps() {
        // The URL comes from a string resource and is handed to any activity that handles
        // ACTION_VIEW.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(resources.getString(StringRes.moreAppsUrl))
            )
        )
    }

    companion object
}
