package injection

import dagger.android.HasAndroidInjector

/** The Application's injector holder, as dagger-android looks it up. */
interface AndroidInjectorHolder : HasAndroidInjector
