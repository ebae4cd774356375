/*
 * Keeps one fixed int literal available as a static constant.
 */
package app.ads;

public abstract class DrawableResIds {
    public static final int drawableResId = 2131689475;
}
