package builders;

import currentaffairs.CurrentAffairsFragment;

import dagger.android.AndroidInjector;

/** The injector of CurrentAffairsFragment in the app graph (app.di.DaggerAppComponent). */
public interface CurrentAffairsFragmentSubcomponent extends AndroidInjector<CurrentAffairsFragment> {
    interface Factory extends AndroidInjector.Factory<CurrentAffairsFragment> {
    }
}
