/*
 * Exposes one fixed int literal, readable statically without creating an instance.
 */
package app.ads;

public abstract class AnimResIds {
    public static final int animResId = 2132082699;
}
