/*
 * Groups int ids: four are written as fixed literals and four are copied from the raw table of the
 * imported R class.
 */
package app.ads;

import com.dorvolin.core.R;

public abstract class StringResIds {
    public static final int stringResIdOne = 2131951619;
    public static final int stringResIdTwo = 2131951625;
    public static final int stringResIdThree = 2131951641;
    public static final int stringResIdFour = 2131951645;
    /**
     * These four follow the generated raw ids, while the literals above stay as typed.
     */
    public static final int correctSound = R.raw.correct;
    public static final int skipSound = R.raw.skip;
    public static final int wrongSound = R.raw.wrong;
    public static final int backgroundMusic = R.raw.background_music;
}
