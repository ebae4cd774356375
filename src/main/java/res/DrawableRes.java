package res;

/** Drawable ids (R.drawable values) under the names the code uses. */
public abstract class DrawableRes {
    public static final int correctOption = com.dorvolin.core.R.drawable.correct_answer_background;
    public static final int wrongOption = com.dorvolin.core.R.drawable.wrong_answer_background;
    public static final int imagePlaceholder = com.dorvolin.core.R.drawable.placeholder_image;
    public static final int defaultOption = com.dorvolin.core.R.drawable.option_background;
}
