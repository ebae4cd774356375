package res;

/** Drawable ids (R.drawable values) under the names the code uses. */
public abstract class DrawableIds {
}
