/*
 * Layout ids for activities, list rows, dialogs, onboarding and quiz play. Each field only repeats
 * an R.layout id, so the layout a screen inflates is chosen here. Pointing a field at another
 * layout changes every screen that reads it, and the new layout must still hold the view ids those
 * screens look up.
 */
package app.ads;

/** Layout ids (R.layout values) under the names the screens use. */
public abstract class LayoutRes {
    public static final int activityMain = com.dorvolin.core.R.layout.activity_main;
    public static final int dialogMessage = com.dorvolin.core.R.layout.dialog_message;
    public static final int bannerItem = com.dorvolin.core.R.layout.item_banner;
    /**
     * The list loading row is the progressbar_adapter layout.
     */
    public static final int loadingLayout = com.dorvolin.core.R.layout.progressbar_adapter;
    /**
     * Blog rows use the item_jobs layout, so editing item_jobs changes them too.
     */
    public static final int blogItemLayout = com.dorvolin.core.R.layout.item_jobs;
    public static final int currentAffairItemLayout = com.dorvolin.core.R.layout.row_current_affair;
    public static final int videoItem = com.dorvolin.core.R.layout.item_video;
    public static final int layoutScoreStat = com.dorvolin.core.R.layout.activity_score_stat;
    public static final int layoutMockPlay = com.dorvolin.core.R.layout.activity_mock_play;
    public static final int numberedLevelLayout = com.dorvolin.core.R.layout.item_level_number;
    public static final int levelLayout = com.dorvolin.core.R.layout.item_level_name;
    public static final int layoutReportQuestion = com.dorvolin.core.R.layout.report_question;
    public static final int categoryHeader = com.dorvolin.core.R.layout.category_header;
    public static final int categoryItem = com.dorvolin.core.R.layout.category_item;
    /**
     * activity_text, activity_youtube, activity_web, activity_setting and dialog_credits use the
     * resource names as field names, unlike the camelCase fields around them.
     */
    public static final int activity_text = com.dorvolin.core.R.layout.activity_text;
    public static final int layoutRules = com.dorvolin.core.R.layout.activity_rules;
    public static final int activity_youtube = com.dorvolin.core.R.layout.activity_youtube;
    public static final int layoutOnBoarding = com.dorvolin.core.R.layout.activity_onboarding;
    public static final int layoutOnBoardingSection = com.dorvolin.core.R.layout.onboarding_section;
    public static final int activity_web = com.dorvolin.core.R.layout.activity_web;
    public static final int activity_setting = com.dorvolin.core.R.layout.activity_setting;
    public static final int dialog_credits = com.dorvolin.core.R.layout.dialog_credits;
    public static final int activityNoteDrawer = com.dorvolin.core.R.layout.activity_note_drawer;
    public static final int navHeader = com.dorvolin.core.R.layout.nav_header_notes;
    public static final int questionItem = com.dorvolin.core.R.layout.question_item;
    /**
     * activityPlayQuiz is the activity_play_quiz_prep layout, while layoutMockPlay above is the
     * separate activity_mock_play layout.
     */
    public static final int activityPlayQuiz = com.dorvolin.core.R.layout.activity_play_quiz_prep;
    public static final int levelFinishedDialog = com.dorvolin.core.R.layout.dialog_level_finished;
    public static final int questionLayout = com.dorvolin.core.R.layout.question_layout;
}
