package builders;

import com.dorvolin.core.ui.accounts.login.LoginFragment;

import dagger.android.AndroidInjector;

/** The injector of LoginFragment in the app graph (app.di.DaggerAppComponent). */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    interface Factory extends AndroidInjector.Factory<LoginFragment> {
    }
}
