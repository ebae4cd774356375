package builders;

import com.dorvolin.core.ui.accounts.examtype.ExamTypeFragment;

import dagger.android.AndroidInjector;

/** The injector of ExamTypeFragment in the app graph (app.di.DaggerAppComponent). */
public interface ExamTypeFragmentSubcomponent extends AndroidInjector<ExamTypeFragment> {
    interface Factory extends AndroidInjector.Factory<ExamTypeFragment> {
    }
}
