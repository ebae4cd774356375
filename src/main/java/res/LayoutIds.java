package res;

import com.dorvolin.core.R;

/** Layout ids (R.layout values) under the names the code uses. */
public abstract class LayoutIds {
    public static final int fragmentQuestion = R.layout.fragment_question;
    public static final int layoutBannerSlider = com.dorvolin.core.R.layout.fragment_main;
    public static final int layoutPhoneInput = R.layout.fragment_register;
    public static final int layoutProfileForm = R.layout.register_tutor_fragment;
}
