/*
 * Supplies the session manager by calling AppModule.provideSessionManager with the application
 * from its provider on every get().
 */
package modules;

import android.app.Application;

import app.web.Presenter;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppModule_ProvideSessionManagerFactory implements Factory<Presenter> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;

    private AppModule_ProvideSessionManagerFactory(AppModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public Presenter get() {
        // provideSessionManager ignores the application and constructs a new Presenter, so each
        // get() returns a different instance. This call alone cannot yield one shared Presenter.
        return module.provideSessionManager(applicationProvider.get());
    }

    public static AppModule_ProvideSessionManagerFactory create(AppModule module, Provider<Application> applicationProvider) {
        return new AppModule_ProvideSessionManagerFactory(module, applicationProvider);
    }
}
