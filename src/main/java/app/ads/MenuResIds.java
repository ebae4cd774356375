/*
 * Exposes a single fixed int literal as a static constant.
 */
package app.ads;

public abstract class MenuResIds {
    public static final int menuResId = 2131755008;
}
