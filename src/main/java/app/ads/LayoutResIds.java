/*
 * Holds one int literal constant, reachable without an instance of the class.
 */
package app.ads;

public abstract class LayoutResIds {
    public static final int layoutResId = 2131427333;
}
