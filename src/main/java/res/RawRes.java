package res;

/** Raw resource ids (R.raw values) under the names the code uses. */
public abstract class RawRes {
}
