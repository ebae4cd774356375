package injectors;

import com.dorvolin.core.activity.FeedbackActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on FeedbackActivity. */
public final class FeedbackActivity_MembersInjector {
    public static void injectSessionManager(FeedbackActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
