package injection

import android.app.Activity
import dagger.android.HasAndroidInjector

/** Injects an activity through the Application's injector. */
object AppInjector {
    fun inject(activity: Activity) {
        (activity.application as HasAndroidInjector).androidInjector().inject(activity)
    }
}
