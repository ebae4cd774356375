package startup

import android.app.Application
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.startup.AppInitializer
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManagerInitializer
import com.dorvolin.core.prefs.Settings
import com.dorvolin.core.workers.DailyQuestionWorker
import com.dorvolin.core.workers.DailyTestWorker
import java.util.concurrent.TimeUnit

/**
 * The first step of the app's start (PrepApp.onCreate): creates the push-message channel that
 * FirebaseService posts on, and schedules the daily question and daily test notifications once a
 * day each while the settings allow them.
 */
object StartupInitializer {
    fun initialize(app: Application) {
        NotificationManagerCompat.from(app).createNotificationChannel(
            NotificationChannelCompat.Builder("important_channel_01", NotificationManagerCompat.IMPORTANCE_HIGH)
                .setName("important_channel_01").build()
        )
        // The manifest's androidx.startup provider has normally started WorkManager already; this
        // returns that instance, or starts it where the provider has not run.
        val workManager = AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
        val settings = Settings.get(app)
        if (settings.shouldNotifyQuestion()) {
            workManager.enqueueUniquePeriodicWork(DailyQuestionWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<DailyQuestionWorker>(24, TimeUnit.HOURS).build())
        }
        if (settings.shouldNotifyTest()) {
            workManager.enqueueUniquePeriodicWork(DailyTestWorker.TAG, ExistingPeriodicWorkPolicy.KEEP,
                PeriodicWorkRequestBuilder<DailyTestWorker>(24, TimeUnit.HOURS).build())
        }
    }
}
