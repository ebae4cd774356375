/*
 * Holds a single int literal as a static constant and nothing else.
 */
package app.ads;

public abstract class ColorResIds {
    public static final int colorResId = 2131099707;
}
