package res;

import com.dorvolin.core.R;

/** Drawable ids (R.drawable values) under the names the code uses. */
public abstract class DrawableIds {
    public static final int placeholder = R.drawable.placeholder_image;
    public static final int correctAnswer = R.drawable.correct_answer_background;
    public static final int wrongAnswer = R.drawable.wrong_answer_background;
}
