package app.ads;

/** Bool resource ids (R.bool values) under the names the screens use. */
public abstract class BoolResources {
    public static final int errorVisible = com.dorvolin.core.R.bool.error_visible;
    public static final int soundDefault = com.dorvolin.core.R.bool.sound_default;
    public static final int vibrationDefault = com.dorvolin.core.R.bool.vibration_default;
}
