/*
 * Shows a topic's notes as chapters in a navigation drawer, one chapter at a time inside a
 * fragment. onCreate reads an image URL and a title from the intent, starts the banner ad, wires
 * up the drawer and buttons, and requests notes if the device is online. The reply arrives as an
 * EventBus event. A chapter list fills the drawer menu and shows the first chapter, while an error
 * shows a layout that retries when tapped. Drawer items and the next and previous buttons all set
 * currentChapterIndex and reload the fragment with that chapter's first content text.
 */
package com.dorvolin.core.drawer

import android.content.res.Configuration
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import com.dorvolin.core.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.navigation.NavigationView
import com.dorvolin.core.models.Chapter
import com.dorvolin.core.models.ErrorModel
import app.consent.ConsentChecker
import currentaffairs.ImageFragment
import kotlinx.coroutines.launch
import app.network.NetworkController
import app.web.VolleyManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.ads.ColorRes
import app.ads.LayoutRes
import app.ads.StringRes
import app.ads.ViewIds
import com.dorvolin.core.utils.NetworkUtils

class NoteDrawerActivity : BaseActivity(), View.OnClickListener {

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var toolbar: Toolbar
    private lateinit var navigationView: NavigationView
    private lateinit var nextButton: Button
    private lateinit var previousButton: Button
    /**
     * Index into chapters of the chapter now shown. It also equals the drawer menu item id,
     * because onGetChapterContent gives item i the id i.
     */
    private var currentChapterIndex = 0
    private lateinit var drawerToggle: ActionBarDrawerToggle
    private lateinit var adContainer: LinearLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var progressLayout: LinearLayout
    private var imageUrl: String? = null
    /**
     * Filled only by onGetChapterContent. Until then the next and previous buttons stay hidden.
     */
    private val chapters: MutableList<Chapter> = ArrayList()
    /**
     * Fades from full opacity to 80%, played on whichever navigation button was tapped.
     */
    private val fadeAnimation = AlphaAnimation(1.0f, 0.80f)
    private var title: String = ""

    /**
     * Activity started and initialize all the views
     * */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.activityNoteDrawer)
        imageUrl = intent.getStringExtra(COMMONS_IMAGE)
        // If the extra is missing, toString() on the null value gives the text "null", so the
        // header would read "null Notes".
        title = intent.getStringExtra(COMMONS_TITLE).toString()
        // loadAds runs inside a coroutine, so it must come after setContentView for its
        // findViewById call to find the ad container.
        loadAds() // load app banner ad
        initViews() // initializing goes here
    }

    /**
     * Initializing all the views goes here
     * It will call on the onCreate()
     * */
    private fun initViews() {
        try {
            toolbar = findViewById(ViewIds.toolbar)
            setSupportActionBar(toolbar)
            drawerLayout = findViewById(ViewIds.drawerLayout)
            navigationView = findViewById(ViewIds.navigationView)
            setupNavigation(navigationView)
            drawerToggle = createDrawerToggle()
            drawerLayout.addDrawerListener(drawerToggle)
            val headerView = navigationView.inflateHeaderView(LayoutRes.navHeader)
            val textTopic: TextView =
                headerView.findViewById(ViewIds.headerTitle)
            textTopic.text = "${this.title} Notes"
            val topicImage: ImageView =
                headerView.findViewById(ViewIds.headerImage)
            // The primary colour drawable stands in while the header image loads and replaces it
            // if loading fails.
            val options = RequestOptions()
                .placeholder(ContextCompat.getDrawable(this, ColorRes.colorPrimary))
                .error(ContextCompat.getDrawable(this, ColorRes.colorPrimary))
                .priority(Priority.HIGH)
            Glide.with(this).load(imageUrl).apply(options).into(topicImage)
            nextButton = findViewById(ViewIds.nextButton)
            nextButton.setOnClickListener(this)
            previousButton = findViewById(ViewIds.previousButton)
            previousButton.setOnClickListener(this)
            // Both buttons stay hidden until a chapter list arrives, which keeps the chapter list
            // from being indexed while it is still empty.
            nextButton.visibility = View.GONE
            previousButton.visibility = View.GONE
            errorLayout = findViewById(ViewIds.errorLayout)
            errorLayout.setOnClickListener(this)
            progressLayout = findViewById(ViewIds.progressLayout)
            progressLayout.visibility = View.GONE
            // When offline, only the error layout is shown. Tapping it runs the same request
            // through onClick.
            if (NetworkUtils.isConnected(this)) {
                progressLayout.visibility = View.VISIBLE
                // No value is returned here. The result is delivered later to onGetChapterContent
                // or onError through EventBus.
                NetworkController.getInstance().getNotes("4", "1")
            } else {
                errorLayout.visibility = View.VISIBLE
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun loadAds() {
        lifecycleScope.launch {
            // A banner is created below only when this call returns false. Otherwise the container
            // is collapsed.
            val isGuestUser = ConsentChecker(applicationContext).canRequestAds()
            adContainer = findViewById(ViewIds.adContainer)
            if (isGuestUser == false) {
                val adView = AdView(this@NoteDrawerActivity)
                adContainer.addView(adView)

                val adUnitId = getString(StringRes.adUnitId)
                adView.apply {
                    setAdSize(AdSize.BANNER)
                    setAdUnitId(adUnitId)
                    loadAd(AdRequest.Builder().build())
                }
            } else {
                // collapse the ad container when no ad is shown
                adContainer.isEnabled = false
                // A height of 1 pixel leaves the container in the layout but practically
                // invisible.
                adContainer.layoutParams.height = 1
            }
        }
    }

    /**
     * replace swaps out any earlier chapter fragment, so the container holds just one at a time.
     */
    private fun loadChapterFragment(imageUrl: String?, chapterContent: String?) {
        supportFragmentManager
            .beginTransaction()
            .replace(ViewIds.fragmentContainer, ImageFragment.newInstance(imageUrl, chapterContent))
            .commit()
    }

    private fun setupNavigation(navigationView: NavigationView) {
        // Returning true marks the tapped item as handled.
        navigationView.setNavigationItemSelectedListener { this.selectChapter(it); true }
    }

    private fun createDrawerToggle(): ActionBarDrawerToggle {
        return ActionBarDrawerToggle(
            this, drawerLayout, toolbar, StringRes.openDrawer, StringRes.closeDrawer
        )
    }

    fun selectChapter(menuItem: MenuItem) {
        // The item id is used directly as the chapter index. This relies on the ids given in
        // onGetChapterContent.
        val chapterIndex = menuItem.itemId
        currentChapterIndex = chapterIndex
        loadChapterFragment(
            imageUrl, chapters[chapterIndex].contents!![0].contentText
        )

        // Puts the chapter name in the action bar.
        setTitle(chapters[currentChapterIndex].chapterName)

        drawerLayout.closeDrawers()
    }

    override fun onClick(v: View) {
        if (v.id == ViewIds.nextButton) {
            // Wraps forward. With 3 chapters at index 2, the index becomes 3, which is greater
            // than 2, so chapter 0 is shown and the index resets to 0.
            currentChapterIndex++
            nextButton.startAnimation(fadeAnimation)
            if (currentChapterIndex > chapters.size - 1) {
                loadChapterFragment(imageUrl, chapters[0].contents!![0].contentText)
                setTitle(chapters[0].chapterName)
                currentChapterIndex = 0
            } else {
                try {
                    loadChapterFragment(
                        imageUrl,
                        chapters[currentChapterIndex].contents!![0].contentText
                    )
                    setTitle(chapters[currentChapterIndex].chapterName)
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        } else if (v.id == ViewIds.previousButton) {
            previousButton.startAnimation(fadeAnimation)
            // Wraps backward. With 3 chapters at index 0, the index becomes -1, so chapter 2 is
            // shown and the index becomes 2.
            currentChapterIndex--
            if (currentChapterIndex < 0) {
                loadChapterFragment(
                    imageUrl,
                    chapters[chapters.size - 1].contents!![0].contentText
                )
                setTitle(chapters[chapters.size - 1].chapterName)
                currentChapterIndex = chapters.size - 1
            } else {
                loadChapterFragment(
                    imageUrl,
                    chapters[currentChapterIndex].contents!![0].contentText
                )
                setTitle(chapters[currentChapterIndex].chapterName)
            }
        } else if (v.id == ViewIds.errorLayout) {
            // Retry. The error layout stays visible until a reply's handler hides it or shows it
            // again.
            progressLayout.visibility = View.VISIBLE
            NetworkController.getInstance().getNotes("4", "1")
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Keeps the drawer toggle's indicator in step with the new configuration.
        drawerToggle.onConfigurationChanged(newConfig)
    }

    @Subscribe
    fun onError(event: ErrorModel) {
        nextButton.visibility = View.GONE
        previousButton.visibility = View.GONE
        progressLayout.visibility = View.GONE
        showError(event.message)
        errorLayout.visibility = View.VISIBLE
    }

    @Subscribe
    fun onGetChapterContent(chapterList: List<Chapter>) {
        nextButton.visibility = View.VISIBLE
        previousButton.visibility = View.VISIBLE
        errorLayout.visibility = View.GONE
        // Replaces any earlier list, so the indexes line up with this reply.
        this.chapters.clear()
        this.chapters.addAll(chapterList)
        val menu = navigationView.menu
        val chaptersSize = chapterList.size
        for (i in 0 until chaptersSize) {
            val chapter = chapterList[i]
            // Group 0 and order 0 for every item. The item id i is the chapter's index in the
            // list.
            menu.add(0, i, 0, chapter.chapterName)
        }
        // A fresh list always starts at the first chapter.
        currentChapterIndex = 0
        loadChapterFragment(imageUrl, this.chapters[0].contents!![0].contentText)
        setTitle(this.chapters[0].chapterName)
        progressLayout.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home button opens the drawer directly, before the toggle gets a chance to handle the
        // item.
        if (item.itemId == android.R.id.home) {
            // open the drawer
            drawerLayout.openDrawer(GravityCompat.START)
            return true
        }
        return if (drawerToggle.onOptionsItemSelected(item)) {
            true
        } else super.onOptionsItemSelected(item)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Called after state restore so the toggle indicator matches whether the drawer is open or
        // closed.
        drawerToggle.syncState()
    }

    override fun onRestart() {
        super.onRestart()
        // A reply that came while stopped was missed, so a request still showing its spinner is
        // sent again (the earlier one is cancelled so only one reply fills the drawer).
        if (progressLayout.visibility == View.VISIBLE) {
            // Cancels requests tagged "getNotes" before sending the new one.
            VolleyManager.cancelPendingRequests("getNotes")
            NetworkController.getInstance().getNotes("4", "1")
        }
    }

    public override fun onStart() {
        // Registering in onStart and unregistering in onStop means these subscribers get events
        // only while the activity is started; onRestart asks again for a reply missed meanwhile.
        EventBus.getDefault().register(this)
        super.onStart()
    }

    public override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    companion object {
        /**
         * Intent extra keys that the caller uses to pass the header image URL and the topic title.
         */
        private const val COMMONS_IMAGE = "Image"
        private const val COMMONS_TITLE = "Title"
    }
}
