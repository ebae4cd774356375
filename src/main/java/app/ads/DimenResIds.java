/*
 * Exposes one int literal, read statically; the abstract class holds no other members.
 */
package app.ads;

public abstract class DimenResIds {
    public static final int dimenResId = 2131166106;
}
