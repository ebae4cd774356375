package app.di;

import android.app.Application;

import com.dorvolin.pakstudies.PrepApp;

public interface AppComponent extends dagger.android.a_2 {
    /**
     * An Application must be supplied before build().
     */
    interface Builder {
        AppComponent.Builder application(Application application);
        AppComponent build();
    }

    void inject(PrepApp app);
}
