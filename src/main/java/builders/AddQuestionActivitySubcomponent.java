package builders;

import com.dorvolin.core.activity.AddQuestionActivity;

import dagger.android.AndroidInjector;

/** The injector of AddQuestionActivity in the app graph (app.di.DaggerAppComponent). */
public interface AddQuestionActivitySubcomponent extends AndroidInjector<AddQuestionActivity> {
    interface Factory extends AndroidInjector.Factory<AddQuestionActivity> {
    }
}
