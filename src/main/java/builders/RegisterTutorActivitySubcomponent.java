package builders;

import com.dorvolin.core.ui.registertutor.RegisterTutorActivity;

import dagger.android.AndroidInjector;

/** The injector of RegisterTutorActivity in the app graph (app.di.DaggerAppComponent). */
public interface RegisterTutorActivitySubcomponent extends AndroidInjector<RegisterTutorActivity> {
    interface Factory extends AndroidInjector.Factory<RegisterTutorActivity> {
    }
}
