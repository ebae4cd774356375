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
    public static final int bannerAdUnitId = R.string.banner_ad_unit_id;
    public static final int interstitialAdUnitId = R.string.interstitial_ad_unit_id;
    public static final int appName = R.string.app_name;
    public static final int titleHome = com.dorvolin.core.R.string.title_home;
    public static final int titleVideos = com.dorvolin.core.R.string.title_videos;
    public static final int titleCurrentAffairs = com.dorvolin.core.R.string.title_current_affairs;
    public static final int titleJobs = com.dorvolin.core.R.string.title_jobs;
    public static final int drawerOpen = com.dorvolin.core.R.string.drawer_open;
    public static final int drawerClose = com.dorvolin.core.R.string.drawer_close;
    public static final int exitDialogKey = com.dorvolin.core.R.string.exit_dialog_key;
    public static final int exitDialogTitle = com.dorvolin.core.R.string.exit_dialog_title;
    public static final int exitDialogMessage = com.dorvolin.core.R.string.exit_dialog_message;
    public static final int exitDialogPositive = com.dorvolin.core.R.string.exit_dialog_positive;
    public static final int exitDialogNegative = com.dorvolin.core.R.string.exit_dialog_negative;
    public static final int exitMessageTitle = com.dorvolin.core.R.string.exit_message_title;
    public static final int exitMessageText = com.dorvolin.core.R.string.exit_message_text;
    public static final int shareAppName = com.dorvolin.core.R.string.share_app_name;
    public static final int facebookPageUrl = com.dorvolin.core.R.string.facebook_page_url;
    public static final int youtubeChannelUrl = com.dorvolin.core.R.string.youtube_channel_url;
    public static final int remoteShareFlagKey = com.dorvolin.core.R.string.remote_share_flag_key;
    public static final int remoteBannerFlagKey = com.dorvolin.core.R.string.remote_banner_flag_key;
    public static final int moreAppsUrl = com.dorvolin.core.R.string.more_apps_url;
    public static final int adUnitId = com.dorvolin.core.R.string.banner_ad_unit_id;
    public static final int titlePrefix = com.dorvolin.core.R.string.title_prefix;
    public static final int questionMessage = com.dorvolin.core.R.string.question_message;
    public static final int reportEmptyError = R.string.report_empty_error;
}
