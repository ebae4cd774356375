package builders;

import com.dorvolin.core.ui.accounts.forgotpass.ForgotPassFragment;

import dagger.android.AndroidInjector;

/** The injector of ForgotPassFragment in the app graph (app.di.DaggerAppComponent). */
public interface ForgotPassFragmentSubcomponent extends AndroidInjector<ForgotPassFragment> {
    interface Factory extends AndroidInjector.Factory<ForgotPassFragment> {
    }
}
