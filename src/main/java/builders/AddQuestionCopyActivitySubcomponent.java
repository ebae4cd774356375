package builders;

import com.dorvolin.core.activity.AddQuestionCopyActivity;

import dagger.android.AndroidInjector;

/** The injector of AddQuestionCopyActivity in the app graph (app.di.DaggerAppComponent). */
public interface AddQuestionCopyActivitySubcomponent extends AndroidInjector<AddQuestionCopyActivity> {
    interface Factory extends AndroidInjector.Factory<AddQuestionCopyActivity> {
    }
}
