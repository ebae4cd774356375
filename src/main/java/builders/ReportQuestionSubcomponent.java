package builders;

import com.dorvolin.core.activity.ReportQuestion;

import dagger.android.AndroidInjector;

/** The injector of ReportQuestion in the app graph (app.di.DaggerAppComponent). */
public interface ReportQuestionSubcomponent extends AndroidInjector<ReportQuestion> {
    interface Factory extends AndroidInjector.Factory<ReportQuestion> {
    }
}
