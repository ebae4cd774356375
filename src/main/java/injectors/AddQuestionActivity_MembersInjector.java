package injectors;

import com.dorvolin.core.activity.AddQuestionActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on AddQuestionActivity. */
public final class AddQuestionActivity_MembersInjector {
    public static void injectSessionManager(AddQuestionActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
