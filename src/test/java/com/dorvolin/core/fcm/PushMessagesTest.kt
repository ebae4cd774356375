/*
 * Feeds data messages into FirebaseService and inspects the notifications it posts through
 * Robolectric's NotificationManager shadow. A message push and a question push each post one
 * notification, and the intent behind it is read back. The question intent is then used to start
 * QuestionOfDay to see which question it carries. The last test checks three things: an empty
 * payload posts nothing, a link payload both starts a view intent and posts a notification for
 * that link, and a new token is stored in default shared preferences.
 */
package com.dorvolin.core.fcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
import android.widget.TextView
import com.dorvolin.core.R
import com.dorvolin.core.activity.MainActivity
import com.dorvolin.core.activity.QuestionOfDay
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {
    /**
     * JUnit creates a fresh instance for each test, so every test gets its own service.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val service = Robolectric.setupService(FirebaseService::class.java)

    /**
     * The flag only needs to be stored before any screen opens, which happens later, inside the
     * tests.
     */
    init {
        // No background music on the screens opened here (Robolectric plays no raw sounds).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("sound_key", false).commit()
    }

    /**
     * Only the data map is set, so each case is chosen by which keys the map holds.
     */
    private fun receive(vararg data: Pair<String, String>) =
        service.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf(*data)).build())

    private fun posted(): List<Notification> =
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * savedIntent is the intent the PendingIntent was created from.
     */
    private fun opens(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntent

    @Test
    fun messagePushOpensTheMainScreenWithTheMessage() {
        receive("title" to "Exam news", "message" to "Results are out")
        val notification = posted().single()
        // The notification shows a fixed title and the fixed text "Message Received". The pushed
        // title and message travel only as extras on the intent.
        assertEquals(listOf("important_channel_01", "Pak Studies MCQs Test", "Message Received"), listOf(notification.channelId,
            notification.extras.getString(Notification.EXTRA_TITLE), notification.extras.getString(Notification.EXTRA_TEXT)))
        val intent = opens(notification)
        assertEquals(listOf(MainActivity::class.java.name, "Exam news", "Results are out"),
            listOf(intent.component!!.className, intent.getStringExtra("title"), intent.getStringExtra("message")))
    }

    @Test
    fun questionPushOpensQuestionOfDayWithThatQuestion() {
        receive("question" to "2 + 2 = ?", "option1" to "3", "option2" to "4", "option3" to "5", "option4" to "6", "answer" to "4")
        val notification = posted().single()
        assertEquals(app.getString(R.string.question_message), notification.extras.getString(Notification.EXTRA_TEXT))
        val intent = opens(notification)
        assertEquals(QuestionOfDay::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(QuestionOfDay::class.java, intent).setup().get()
        // The answer "4" is the second option, so it appears on option B.
        assertEquals(listOf("2 + 2 = ?", "4"), listOf(screen.findViewById<TextView>(R.id.question_text).text.toString(),
            screen.optionBButton.text.toString()))
    }

    @Test
    fun linkPushOpensTheLinkAnEmptyPushDoesNothingAndANewTokenIsStored() {
        // A message with no keys at all.
        receive()
        assertTrue(posted().isEmpty())
        receive("linkapp" to "https://example.com/news")
        val link = Uri.parse("https://example.com/news")
        val started = shadowOf(app).nextStartedActivity
        // A link push starts the view activity at once, with the new-task flag, and also posts a
        // notification that opens the same link.
        assertEquals(listOf(Intent.ACTION_VIEW, link, true), listOf(started.action, started.data, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0))
        assertEquals(link, opens(posted().single()).data)

        service.onNewToken("token-1")
        assertEquals("token-1", PreferenceManager.getDefaultSharedPreferences(app).getString("fcm_token", null))
    }
}
