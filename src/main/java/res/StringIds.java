package res;

import com.dorvolin.core.R;

/** String ids (R.string values) under the names the code uses. */
public abstract class StringIds {
    public static final int bannerAdUnitId = R.string.banner_ad_unit_id;
}
