package res;

/** Integer ids (R.integer values) under the names the code uses. */
public abstract class IntegerRes {
}
