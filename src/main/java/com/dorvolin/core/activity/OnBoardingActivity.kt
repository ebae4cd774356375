/*
 * Shows a three-page introduction in a ViewPager. When the user finishes or skips it, it records
 * that the first run is over and opens MainActivity. SectionPagerAdapter builds one
 * SectionFragment per page and passes the page index as a fragment argument, which selects the
 * text and image. A page-change listener keeps the indicators and the next and get-started buttons
 * in step with the current page, and onClick routes all three buttons.
 */
package com.dorvolin.core.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ads.ColorRes
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.ViewIds
import com.dorvolin.core.prefs.Settings

class OnBoardingActivity : AppCompatActivity(), View.OnClickListener {

    private var pagerAdapter: SectionPagerAdapter? = null
    private var viewPager: ViewPager? = null
    private var getStartedButton: Button? = null
    private var nextButton: ImageButton? = null
    private var skipButton: Button? = null
    /**
     * Indicator views in page order. Their count must match getCount and the three texts and
     * images in SectionFragment.
     */
    private val indicatorIds = intArrayOf(ViewIds.indicator1, ViewIds.indicator2, ViewIds.indicator3)

    private fun openMainActivity() {

        // The first-run flag is cleared before leaving, so it is stored no matter which button led
        // here.
        Settings.getInstance(applicationContext)!!.setFirstRun(false)

        // the main screen is opened whether or not a user name has been saved
        val username = Settings.getInstance(applicationContext)!!.userName()
        if (username!!.isEmpty()){
            startActivity(Intent(this, MainActivity::class.java))

        } else {
            startActivity(Intent(this, MainActivity::class.java))
        }
        // finish() removes the introduction from the back stack, so Back from MainActivity does
        // not return to it.
        finish()
    }

    class SectionFragment : Fragment() {
        private var sectionNumber = 0
        private val imageIds = intArrayOf(ColorRes.onboardingImage1, ColorRes.onboardingImage2, ColorRes.onboardingImage3)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

            val root = inflater.inflate(LayoutRes.layoutOnBoardingSection, container, false)
            // The page index arrives through the arguments bundle set in newInstance, so it is
            // still there when the system recreates the fragment.
            sectionNumber = requireArguments().getInt(Companion.ARG_SECTION_NUMBER)

            val textView = root.findViewById<TextView>(ViewIds.onboardingText)
            val onboardingImage = root.findViewById<ImageView>(ViewIds.onboardingImage)

            // Only the first text is a format string, filled with the app name. Index i of texts
            // and imageIds belongs to page i, so the index must be 0 to 2.
            val texts = arrayOf(String.format(getString(StringRes.onboardingTitle), getString(StringRes.onboardingAppName)),
                    getString(StringRes.onboardingText2),
                    getString(StringRes.onboardingText3))

            textView.text = texts[sectionNumber]
            onboardingImage.setImageResource(imageIds[sectionNumber])

            return root
        }

        companion object {
            private const val ARG_SECTION_NUMBER = "section_number"
            /**
             * The adapter builds fragments through this factory. Passing the index as an argument
             * rather than to a constructor is what lets it survive recreation.
             */
            fun newInstance(sectionNumber: Int): SectionFragment {
                val fragment = SectionFragment()
                val args = Bundle()
                args.putInt(ARG_SECTION_NUMBER, sectionNumber)
                fragment.arguments = args
                return fragment
            }
        }
    }

    fun updateIndicators(positionSelected: Int) {
        val indicatorCount = indicatorIds.size

        for (i in 0 until indicatorCount) {
            // Exactly one indicator, the one whose index equals the selected page, gets the active
            // background. For example, page 1 marks the middle one active.
            findViewById<View>(indicatorIds[i]).setBackgroundResource(if (i == positionSelected) ColorRes.indicatorActive else ColorRes.indicatorInactive)
        }
    }

    override fun onClick(view: View) {
        if (view.id == ViewIds.getStartedButton) {
            openMainActivity()

        } else if (view.id == ViewIds.nextButton) {
            // Advances one page and wraps with % 3. From page 1 it goes to 2; from page 2 it would
            // go to 0, but the button is hidden on the last page.
            viewPager!!.currentItem = (viewPager!!.currentItem + 1) % 3

        } else if (view.id == ViewIds.skipButton) {
            openMainActivity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutRes.layoutOnBoarding)
        pagerAdapter = SectionPagerAdapter(supportFragmentManager)
        viewPager = findViewById(ViewIds.viewPager)
        viewPager!!.adapter = pagerAdapter

        // The listener reads nextButton and getStartedButton only when a page is selected, which
        // happens after the lookups below have run.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageSelected(position: Int) {
                updateIndicators(position)

                // On the last page (index 2), next is replaced by get-started; every other page
                // shows the reverse.
                nextButton!!.visibility = if (position == 2) View.GONE else View.VISIBLE
                getStartedButton!!.visibility = if (position == 2) View.VISIBLE else View.GONE
            }
        })

        getStartedButton = findViewById(ViewIds.getStartedButton)
        getStartedButton!!.setOnClickListener(this)

        nextButton = findViewById(ViewIds.nextButton)
        nextButton!!.setOnClickListener(this)

        skipButton = findViewById(ViewIds.skipButton)
        skipButton!!.setOnClickListener(this)
    }

    /**
     * A [FragmentPagerAdapter] that returns a fragment corresponding to
     * one of the sections/tabs/pages.
     */
    inner class SectionPagerAdapter(fm: FragmentManager?) : FragmentPagerAdapter(fm!!) {

        override fun getItem(position: Int): Fragment {
            return SectionFragment.newInstance(position)
        }

        override fun getCount(): Int {
            return 3
        }
    }


}
