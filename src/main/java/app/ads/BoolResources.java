package app.ads;

/** Bool resource ids (R.bool values) under the names the screens use. */
public abstract class BoolResources {
}
