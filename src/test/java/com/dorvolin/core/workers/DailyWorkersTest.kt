/*
 * Tests the two daily workers and the start-up scheduling. Each worker is built directly with
 * hand-made WorkerParameters, and its doWork is called on the test thread. The test then reads the
 * posted notification through the NotificationManager shadow and checks its channel, title, text
 * and the Intent behind its PendingIntent. It also opens that Intent's activity to see the
 * delivered question data reach the screen. Boolean preferences are written before a worker runs
 * or before start-up is initialised, which is how the tests turn the daily notifications off and
 * on.
 */
package com.dorvolin.core.workers

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.preference.PreferenceManager
import android.widget.TextView
import androidx.work.Data
import androidx.work.ListenableWorker.Result
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.dorvolin.core.R
import com.dorvolin.core.activity.QuestionOfDay
import com.dorvolin.core.activity.TestOfDayActivity
import com.dorvolin.core.models.Question
import com.google.common.util.concurrent.SettableFuture
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import startup.StartupInitializer
import testing.Backend
import java.util.UUID
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class DailyWorkersTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Built again on each read. allNotifications lists everything posted so far.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** What WorkManager hands a worker; doWork itself needs none of it. */
    private fun params(): WorkerParameters {
        // Runs each task at once on the calling thread, so nothing is handed to a background pool.
        val direct = Executor { it.run() }
        // The arguments are a random id, empty input data, no tags, default runtime extras and
        // zero attempt and generation counts. The last two lambdas answer progress and foreground
        // updates with futures that never complete.
        return WorkerParameters(UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, direct,
            WorkManagerTaskExecutor(direct), WorkerFactory.getDefaultWorkerFactory(),
            { _, _, _ -> SettableFuture.create<Void>() }, { _, _, _ -> SettableFuture.create<Void>() })
    }

    /**
     * Turns the string resource into its preference key, then writes the value through the
     * overload below.
     */
    private fun setting(key: Int, on: Boolean) = setting(app.getString(key), on)

    /**
     * commit writes synchronously, so the value is stored before the worker or start-up code reads
     * it on the next line.
     */
    private fun setting(key: String, on: Boolean) = PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean(key, on).commit()

    /**
     * Callers only look at the first notification posted.
     */
    private fun posted(): Notification? = Backend.await { notifications.allNotifications.firstOrNull() }

    @Test
    fun dailyQuestionPostsOneRandomQuestionThatOpensQuestionOfDay() {
        Backend.start()
        assertEquals(Result.success(), DailyQuestionWorker(app, params()).doWork())
        val notification = posted()!!
        assertEquals("daily_question_channel_01", notification.channelId)
        assertEquals(app.getString(R.string.daily_question_title), notification.extras.getString(Notification.EXTRA_TITLE))
        // The PendingIntent shadow keeps the Intent it was built from, so the target and extras
        // can be checked without sending it.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(listOf(QuestionOfDay::class.java.name, "notification"), listOf(intent.component!!.className, intent.action))
        val question = intent.getParcelableExtra<Question>("question")!!
        // The notification text equals the question carried in the intent, which ties the shown
        // text to the data the screen will open.
        assertEquals(question.question, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        setting("sound_key", false) // no background music under Robolectric
        // Opening the screen with the same intent shows that the extra reaches the activity,
        // because the first option button shows the question's optionA.
        val screen = Robolectric.buildActivity(QuestionOfDay::class.java, intent).setup().get()
        assertEquals(question.optionA, screen.optionAButton.text.toString())
    }

    @Test
    fun dailyQuestionAndTestWithTheSettingsOffFetchAndPostNothing() {
        Backend.start()
        setting(R.string.pref_notify_question, false)
        setting(R.string.pref_notify_test, false)
        assertEquals(Result.success(), DailyQuestionWorker(app, params()).doWork())
        assertEquals(Result.success(), DailyTestWorker(app, params()).doWork())
        // With both preferences off, no notification appears within the 1000 wait, so await gives
        // null.
        assertNull(Backend.await(1000) { notifications.allNotifications.firstOrNull() })
    }

    @Test
    fun dailyTestPostsTwentyQuestionsThatOpenTestOfTheDay() {
        Backend.start()
        assertEquals(Result.success(), DailyTestWorker(app, params()).doWork())
        val notification = posted()!!
        assertEquals(listOf("daily_test_channel_01", "New Test of the day"),
            listOf(notification.channelId, notification.extras.getString(Notification.EXTRA_TITLE)))
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(listOf(TestOfDayActivity::class.java.name, "notificationtest"), listOf(intent.component!!.className, intent.action))
        assertEquals(20, intent.getParcelableArrayListExtra<Question>("questions")!!.size)
        setting("sound_key", false) // no background music under Robolectric
        val screen = Robolectric.buildActivity(TestOfDayActivity::class.java, intent).setup().get()
        // The counter "1/20" shows the screen starts on the first of the twenty questions the
        // intent carries.
        assertEquals("1/20", screen.findViewById<TextView>(R.id.question_counter).text.toString())
    }

    @Test
    fun startUpSchedulesTheDailyWorkTheSettingsAllowAndCreatesThePushChannel() {
        StartupInitializer.initialize(app)
        val workManager = WorkManager.getInstance(app)
        val tags = listOf(DailyQuestionWorker.TAG, DailyTestWorker.TAG)
        // Cancelling and pruning first clears the work queued by the first initialize call, so it
        // does not count toward the sizes checked below.
        tags.forEach { workManager.cancelUniqueWork(it).result.get() }
        workManager.pruneWork().result.get()
        setting(R.string.pref_notify_question, false)
        setting(R.string.pref_notify_test, false)
        StartupInitializer.initialize(app)
        // With both settings off, initialize queues nothing under either unique name.
        assertEquals(listOf(0, 0), tags.map { workManager.getWorkInfosForUniqueWork(it).get().size })

        setting(R.string.pref_notify_question, true)
        setting(R.string.pref_notify_test, true)
        StartupInitializer.initialize(app)
        // Called twice so the check below shows that the unique work stays at one entry and is not
        // added again.
        StartupInitializer.initialize(app)
        tags.forEach { tag ->
            val works = workManager.getWorkInfosForUniqueWork(tag).get()
            assertEquals(1, works.size)
            // Any tag that ends with the unique name counts, and the work must still be waiting or
            // running.
            assertTrue(!works[0].state.isFinished && works[0].tags.any { it.endsWith(tag) })
        }
        // The channel exists after the initialize calls above, whatever the notification settings
        // are.
        assertNotNull((app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel("important_channel_01"))
    }
}
