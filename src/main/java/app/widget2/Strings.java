package app.widget2;

/**
 * String resource ids of the auth screens.
 */
public final class Strings {
    public static final int cancel = R.string.lux_cancel;
    public static final int smOrganization = R.string.sm_organization;
    public static final int verifySuccess = R.string.verification_success;
}
