package injectors;

import com.dorvolin.core.activity.AddExplanationActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on AddExplanationActivity. */
public final class AddExplanationActivity_MembersInjector {
    public static void injectSessionManager(AddExplanationActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
