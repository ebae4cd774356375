package res;

/** Layout ids (R.layout values) under the names the code uses. */
public abstract class LayoutIds {
}
