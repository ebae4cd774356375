package app.ads;

/** Layout ids (R.layout values) under the names the screens use. */
public abstract class LayoutRes {
}
