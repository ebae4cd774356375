/*
 * Resource ids for notification icons, placeholders, level tiles, answer option backgrounds, the
 * primary colour, and onboarding images with their page indicators. Each field only repeats an R
 * id, so renaming a resource means changing it here.
 */
package app.ads;

import com.dorvolin.core.R;

/** Despite its name, holds drawables as well as colours. */
public abstract class ColorRes {
    /**
     * notificationIcon and smallIcon both point at ic_notification, so either name shows the same
     * icon.
     */
    public static final int notificationIcon = R.drawable.ic_notification;
    public static final int optionText = R.color.option_text_color;
    public static final int profilePlaceholder = com.dorvolin.core.R.drawable.profile_placeholder;
    public static final int dialogIcon = com.dorvolin.core.R.drawable.dialog_icon;
    public static final int placeholder = com.dorvolin.core.R.drawable.placeholder;
    public static final int unlockedBackground = R.drawable.level_unlocked_background;
    public static final int lockedBackground = R.drawable.level_locked_background;
    public static final int lockIcon = R.drawable.lock_icon;
    /**
     * correctColor, wrongColor and defaultColor are drawables, not colours: the backgrounds for a
     * right option, a wrong option and a plain option.
     */
    public static final int correctColor = com.dorvolin.core.R.drawable.correct_answer_background;
    public static final int wrongColor = com.dorvolin.core.R.drawable.wrong_answer_background;
    public static final int defaultColor = com.dorvolin.core.R.drawable.option_background;
    public static final int smallIcon = com.dorvolin.core.R.drawable.ic_notification;
    public static final int colorPrimary = com.dorvolin.core.R.color.colorPrimary;
    /**
     * The three onboarding images; the two indicator drawables below are the active and inactive
     * states of the page indicator.
     */
    public static final int onboardingImage1 = com.dorvolin.core.R.drawable.onboarding_image_1;
    public static final int onboardingImage2 = com.dorvolin.core.R.drawable.onboarding_image_2;
    public static final int onboardingImage3 = com.dorvolin.core.R.drawable.onboarding_image_3;
    public static final int indicatorActive = com.dorvolin.core.R.drawable.indicator_active;
    public static final int indicatorInactive = com.dorvolin.core.R.drawable.indicator_inactive;
}
