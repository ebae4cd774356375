package builders;

import com.dorvolin.core.ui.accounts.LoginActivity;

import dagger.android.AndroidInjector;

/** The injector of LoginActivity in the app graph (app.di.DaggerAppComponent). */
public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    interface Factory extends AndroidInjector.Factory<LoginActivity> {
    }
}
