/*
 * Checks the notes drawer screen against the Backend helper. The first test starts with no active
 * network, which shows the error layout. It then restores the network, taps the error to retry,
 * waits for chapters to fill the navigation menu and checks the text of the first and second
 * chapters. The second test stops the Volley queue so the reply arrives while the screen is paused
 * and stopped. The menu must stay empty until the screen resumes and asks again. Each test
 * destroys its controller at the end.
 */
package com.dorvolin.core.drawer

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import app.web.VolleyManager
import com.dorvolin.core.R
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Backend

@RunWith(RobolectricTestRunner::class)
class NotesTest {
    @Test
    fun offlineShowsTheErrorAndRetryFillsTheDrawerWithChapters() {
        Backend.start()
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // The current network info is saved before it is cleared, so the same value can be
        // restored for the retry.
        val online = manager.activeNetworkInfo
        val network = shadowOf(manager)
        network.setActiveNetworkInfo(null)
        val intent = Intent().putExtra("Title", "Pak Studies").putExtra("Image", "http://127.0.0.1:8093/img.png")
        val controller = Robolectric.buildActivity(NoteDrawerActivity::class.java, intent).setup()
        val notes = controller.get()
        val error = notes.findViewById<View>(R.id.error_layout)
        assertEquals(View.VISIBLE, error.visibility)

        network.setActiveNetworkInfo(online)
        error.performClick()
        val menu = notes.findViewById<NavigationView>(R.id.navigationView).menu
        // The menu becomes non-empty only once the chapters reply has been applied; the idle then
        // runs any main-looper work still pending.
        Backend.await { menu.size().takeIf { it > 0 } }
        shadowOf(getMainLooper()).idle()
        assertEquals(View.GONE, error.visibility)
        assertEquals("Pak Studies Notes", notes.findViewById<TextView>(R.id.header_title).text.toString())
        assertEquals(menu.getItem(0).title, notes.title)
        assertTrue(notes.findViewById<TextView>(R.id.description).text.contains("The ideology rests"))

        // Selects the item with id 1. The title check against getItem(1) relies on that item
        // sitting at index 1.
        menu.performIdentifierAction(1, 0)
        shadowOf(getMainLooper()).idle()
        assertEquals(menu.getItem(1).title, notes.title)
        assertTrue(notes.findViewById<TextView>(R.id.description).text.contains("Key events"))
        controller.pause().stop().destroy() // off the app-wide event bus for the tests that follow
    }

    @Test
    fun aReplyThatCameWhileAwayIsAskedForAgainOnReturn() {
        Backend.start()
        val queue = VolleyManager.getRequestQueue!!
        queue.stop() // the reply waits until the screen is left
        val controller = Robolectric.buildActivity(NoteDrawerActivity::class.java, Intent().putExtra("Title", "Pak Studies")).setup()
        controller.pause().stop()
        queue.start()
        // The block never returns non-null, so this is just a timed wait of the given length. It
        // gives the released request time to complete while the screen is stopped.
        Backend.await(1000) { null }
        val notes = controller.get()
        val menu = notes.findViewById<NavigationView>(R.id.navigationView).menu
        // Zero items shows that the reply received while stopped was not applied.
        assertEquals(0, menu.size())
        controller.restart().resume()
        // Five chapters after resuming means the screen sent its request again on return.
        assertEquals(5, Backend.await { menu.size().takeIf { it > 0 } })
        assertEquals(listOf(View.GONE, menu.getItem(0).title), listOf(notes.findViewById<View>(R.id.progress_layout).visibility, notes.title))
        controller.pause().stop().destroy()
    }
}
