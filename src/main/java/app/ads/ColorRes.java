package app.ads;

import com.dorvolin.core.R;

/** Despite its name, holds drawables as well as colours. */
public abstract class ColorRes {
    public static final int notificationIcon = R.drawable.ic_notification;
}
