package injectors;

import com.dorvolin.core.activity.AddQuestionCopyActivity;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on AddQuestionCopyActivity. */
public final class AddQuestionCopyActivity_MembersInjector {
    public static void injectSessionManager(AddQuestionCopyActivity instance, Presenter sessionManager) {
        instance.presenter = sessionManager;
    }
}
