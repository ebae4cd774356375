package builders;

import com.dorvolin.core.activity.FeedbackActivity;

import dagger.android.AndroidInjector;

/** The injector of FeedbackActivity in the app graph (app.di.DaggerAppComponent). */
public interface FeedbackActivitySubcomponent extends AndroidInjector<FeedbackActivity> {
    interface Factory extends AndroidInjector.Factory<FeedbackActivity> {
    }
}
