package modules;

import android.app.Application;

import app.web.Presenter;

/** The app-wide session manager (session.SessionManager is app.web.Presenter). */
public class AppModule {
    public Presenter provideSessionManager(Application application) {
        return new Presenter();
    }
}
