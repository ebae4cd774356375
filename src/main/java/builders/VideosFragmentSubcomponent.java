package builders;

import currentaffairs.VideosFragment;

import dagger.android.AndroidInjector;

/** The injector of VideosFragment in the app graph (app.di.DaggerAppComponent). */
public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {
    interface Factory extends AndroidInjector.Factory<VideosFragment> {
    }
}
