package res;

/** Raw resource ids (R.raw values) under the names the code uses. */
public abstract class RawRes {
    public static final int correctSound = com.dorvolin.core.R.raw.level_completed;
    public static final int skipSound = com.dorvolin.core.R.raw.skip_click;
    public static final int wrongSound = com.dorvolin.core.R.raw.wrong_click;
    public static final int backgroundMusic = com.dorvolin.core.R.raw.background_music;
}
