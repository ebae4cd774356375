package res;

/** Integer ids (R.integer values) under the names the code uses. */
public abstract class IntegerRes {
    public static final int appId = com.dorvolin.core.R.integer.app_id;
}
