package app.ads;

/** String ids (R.string values) under the names the code uses. */
public abstract class StringIds {
}
