package injectors;

import com.dorvolin.core.activity.PlayQuizPrepActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on PlayQuizPrepActivity. */
public final class PlayQuizPrepActivity_MembersInjector {
    public static void injectSessionManager(PlayQuizPrepActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
