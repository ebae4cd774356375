package builders;

import com.dorvolin.core.activity.MainActivity;

import dagger.android.AndroidInjector;

/** The injector of MainActivity in the app graph (app.di.DaggerAppComponent). */
public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
}
