/*
 * Dagger component that injects PrepApp and is built from an Application instance.
 */
package app.di;

import android.app.Application;

import com.dorvolin.pakstudies.PrepApp;

import dagger.android.AndroidInjector;

public interface AppComponent extends AndroidInjector<PrepApp> {
    interface Builder {
        AppComponent.Builder application(Application application);
        AppComponent build();
    }

    void inject(PrepApp app);
}
