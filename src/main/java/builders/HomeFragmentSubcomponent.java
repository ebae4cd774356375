package builders;

import home.HomeFragment;

import dagger.android.AndroidInjector;

/** The injector of HomeFragment in the app graph (app.di.DaggerAppComponent). */
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    interface Factory extends AndroidInjector.Factory<HomeFragment> {
    }
}
