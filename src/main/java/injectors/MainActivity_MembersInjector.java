package injectors;

import com.dorvolin.core.activity.MainActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on MainActivity. */
public final class MainActivity_MembersInjector {
    public static void injectSessionManager(MainActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
