package builders;

import com.dorvolin.core.ui.accounts.register.RegisterFragment;

import dagger.android.AndroidInjector;

/** The injector of RegisterFragment in the app graph (app.di.DaggerAppComponent). */
public interface RegisterFragmentSubcomponent extends AndroidInjector<RegisterFragment> {
    interface Factory extends AndroidInjector.Factory<RegisterFragment> {
    }
}
