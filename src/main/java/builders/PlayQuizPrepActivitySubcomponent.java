package builders;

import com.dorvolin.core.activity.PlayQuizPrepActivity;

import dagger.android.AndroidInjector;

/** The injector of PlayQuizPrepActivity in the app graph (app.di.DaggerAppComponent). */
public interface PlayQuizPrepActivitySubcomponent extends AndroidInjector<PlayQuizPrepActivity> {
    interface Factory extends AndroidInjector.Factory<PlayQuizPrepActivity> {
    }
}
