package app.ads;

public abstract class StringResIds {
    /**
     * Values ascend from One to Four but are not consecutive.
     */
    public static final int stringResIdOne = 2131951619;
    public static final int stringResIdTwo = 2131951625;
    public static final int stringResIdThree = 2131951641;
    public static final int stringResIdFour = 2131951645;
}
