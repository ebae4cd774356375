/*
 * Holds one int literal, read statically; no state or methods accompany it.
 */
package app.ads;

public abstract class RawResIds {
    public static final int rawResId = 2132213764;
}
