package builders;

import com.dorvolin.core.activity.AddExplanationActivity;

import dagger.android.AndroidInjector;

/** The injector of AddExplanationActivity in the app graph (app.di.DaggerAppComponent). */
public interface AddExplanationActivitySubcomponent extends AndroidInjector<AddExplanationActivity> {
    interface Factory extends AndroidInjector.Factory<AddExplanationActivity> {
    }
}
