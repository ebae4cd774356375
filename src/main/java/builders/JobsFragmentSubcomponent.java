package builders;

import currentaffairs.JobsFragment;

import dagger.android.AndroidInjector;

/** The injector of JobsFragment in the app graph (app.di.DaggerAppComponent). */
public interface JobsFragmentSubcomponent extends AndroidInjector<JobsFragment> {
    interface Factory extends AndroidInjector.Factory<JobsFragment> {
    }
}
