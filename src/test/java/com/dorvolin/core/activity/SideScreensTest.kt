/*
 * Opens the app's simpler screens under Robolectric and checks what they show and how they close.
 * Two helpers walk a view tree depth first: text joins the text of every TextView with spaces, and
 * find returns the first view of a given class. The YouTube test calls the player's JavaScript
 * bridge by hand until the player loads the video. The web test captures the intent built by
 * WebActivity.start and then starts the screen with it.
 */
package com.dorvolin.core.activity

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import com.dorvolin.core.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SideScreensTest {
    /**
     * Passing a null intent builds the activity with Robolectric's default intent.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /**
     * Works depth first. A group holding TextViews "A" and "B" gives "A B", and any other leaf
     * view gives "", so extra spaces can appear; the callers use contains, which tolerates them.
     */
    private fun text(root: View): String = when (root) {
        is TextView -> root.text.toString()
        is ViewGroup -> (0 until root.childCount).joinToString(" ") { text(root.getChildAt(it)) }
        else -> ""
    }

    /**
     * The root is tested before its children, so a matching group is returned rather than a match
     * inside it. Gives null when nothing matches.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? = when {
        cls.isInstance(root) -> cls.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), cls) }
        else -> null
    }

    @Test
    fun textAndHelpScreensShowTheirContentAndUpCloses() {
        val intent = Intent().putExtra("title", "Rules").putExtra("content", "<b>Bold</b> words")
        val textScreen = start(TextActivity::class.java, intent)
        // The content extra is HTML and the shown text is "Bold words", so the markup is rendered
        // rather than shown raw.
        assertEquals("Bold words", textScreen.findViewById<TextView>(R.id.text_content).text.toString())
        assertEquals("Rules", textScreen.supportActionBar!!.title)
        shadowOf(textScreen).clickMenuItem(android.R.id.home)
        assertTrue(textScreen.isFinishing)

        val help = start(HelpActivity::class.java)
        // The title is compared with its surrounding spaces, exactly as the screen sets it.
        assertEquals(" Help ", help.findViewById<TextView>(R.id.toolbar_title).text.toString())
        assertEquals(View.GONE, help.findViewById<View>(R.id.img_profile).visibility)
        assertTrue(text(help.window.decorView).contains("Choose a category"))
        shadowOf(help).clickMenuItem(android.R.id.home)
        assertTrue(help.isFinishing)
    }

    @Test
    fun rulesAboutSampleAndJobsScreensShowTheirContent() {
        val rules = start(RulesActivity::class.java)
        assertTrue(text(rules.window.decorView).contains("Quiz rules"))
        rules.onBackPressed()
        assertTrue(rules.isFinishing)

        val about = start(AboutActivity::class.java)
        // The about page is handed to the WebView as data rather than a URL, so the HTML is read
        // from lastLoadData.
        val page = shadowOf(find(about.window.decorView, WebView::class.java)).lastLoadData.data
        assertTrue(page.contains("Pak Studies MCQs"))

        val sample = start(TestSampleActivity::class.java)
        val jobs = JobsActivityFragment()
        // commitNow adds the jobs fragment synchronously over the sample screen's content, so its
        // view exists when it is checked.
        sample.supportFragmentManager.beginTransaction().add(android.R.id.content, jobs).commitNow()
        assertFalse(sample.isFinishing)
        assertTrue(jobs.view != null)
    }

    @Test
    fun youtubeScreenLoadsTheVideoIdWhenThePlayerIsReady() {
        val screen = start(YoutubeActivity::class.java, Intent().putExtra("videoId", "abc123"))
        // The player starts once the network is reported up (a sticky broadcast on a device).
        screen.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        shadowOf(getMainLooper()).idle()
        val player = find(screen.window.decorView, WebView::class.java)!!
        // Fetches the bridge the player registered under this name on the WebView, so its
        // callbacks can be called directly.
        val bridge = shadowOf(player).getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge
        // The API-ready and player-ready signals are sent in order, with an idle after each, so
        // the work either call posts runs before the next step.
        bridge.sendYouTubeIFrameAPIReady()
        shadowOf(getMainLooper()).idle()
        bridge.sendReady()
        shadowOf(getMainLooper()).idle()
        // The loaded URL doubles as the failure message, so a mismatch shows what was actually
        // loaded.
        assertTrue(shadowOf(player).lastLoadedUrl, shadowOf(player).lastLoadedUrl.contains("loadVideo('abc123'"))

        screen.findViewById<View>(R.id.back_button).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun webStarterAddsTheSchemeAndTheScreenLoadsThePage() {
        val app = RuntimeEnvironment.getApplication()
        WebActivity.start(app, "example.com/page", "<b>Notice</b>")
        val intent = shadowOf(app).nextStartedActivity
        // The start comes from the application context, so the intent must carry
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val web = start(WebActivity::class.java, intent)
        assertEquals("https://example.com/page", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        assertEquals("Notice", web.supportActionBar!!.title.toString())
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.progress_layout).visibility)
        shadowOf(web).clickMenuItem(android.R.id.home)
        assertTrue(web.isFinishing)
    }
}
