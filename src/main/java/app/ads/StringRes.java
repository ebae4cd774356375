package app.ads;

import com.dorvolin.core.R;

public abstract class StringRes {
    public static final int networkError = R.string.network_error;
    public static final int serverError = R.string.server_error;
    public static final int authError = R.string.auth_error;
    public static final int parseError = R.string.parse_error;
    public static final int noConnectionError = R.string.no_connection_error;
    public static final int timeoutError = R.string.timeout_error;
    public static final int dailyQuestionTitle = R.string.daily_question_title;
}
