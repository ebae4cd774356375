package builders;

import com.dorvolin.core.activity.PlayQuizActivity;

import dagger.android.AndroidInjector;

/** The injector of PlayQuizActivity in the app graph (app.di.DaggerAppComponent). */
public interface PlayQuizActivitySubcomponent extends AndroidInjector<PlayQuizActivity> {
    interface Factory extends AndroidInjector.Factory<PlayQuizActivity> {
    }
}
