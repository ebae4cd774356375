package res;

/** Menu ids (R.menu values) under the names the code uses. */
public abstract class MenuRes {
    public static final int playQuizMenu = com.dorvolin.core.R.menu.menu_play_quiz_prep;
}
