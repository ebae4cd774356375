package app.ads;

/** String ids (R.string values) under the names the code uses. */
public abstract class StringIds {
    public static final int appOpenAdUnitId = com.dorvolin.core.R.string.app_open_ad_unit_id;
}
