package builders;

import com.dorvolin.core.ui.registertutor.RegisterTutorFragment;

import dagger.android.AndroidInjector;

/** The injector of RegisterTutorFragment in the app graph (app.di.DaggerAppComponent). */
public interface RegisterTutorFragmentSubcomponent extends AndroidInjector<RegisterTutorFragment> {
    interface Factory extends AndroidInjector.Factory<RegisterTutorFragment> {
    }
}
