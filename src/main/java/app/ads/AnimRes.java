/*
 * Animation resource ids under the names the screens use: slide pairs for forward and backward
 * screen transitions, plus blink, pulse and rotation animations. settingsRotation and rotateAnim
 * name the same resource.
 */
package app.ads;

import com.dorvolin.core.R;

public abstract class AnimRes {
    public static final int forwardEnter = R.anim.slide_in_right;
    public static final int forwardExit = R.anim.slide_out_left;
    public static final int backwardEnter = R.anim.slide_in_left;
    public static final int backwardExit = R.anim.slide_out_right;
    public static final int shareAnimation = R.anim.blink_animation;
    public static final int settingsRotation = com.dorvolin.core.R.anim.settings_rotation;
    public static final int pulseAnim = com.dorvolin.core.R.anim.pulse;
    public static final int rotateAnim = com.dorvolin.core.R.anim.settings_rotation;
}
