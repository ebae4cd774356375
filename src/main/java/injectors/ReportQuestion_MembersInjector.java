package injectors;

import com.dorvolin.core.activity.ReportQuestion;

import app.web.Presenter;

/** Sets the graph's session manager (the Presenter) on ReportQuestion. */
public final class ReportQuestion_MembersInjector {
    public static void injectSessionManager(ReportQuestion instance, Presenter sessionManager) {
        instance.reportPresenter = sessionManager;
    }
}
