/*
 * Collects the login home's string resource ids: the agreement text with its user-agreement and
 * privacy-policy labels, the login-failure toast, the auth-failure confirm text, and the notice
 * dialog's title and positive button.
 */
package loginbase;

/**
 * Strings of the login home.
 */
public final class StringIds {
    public static final int agreementText = R.string.login_agreement_text;
    public static final int toastLoginFailed = R.string.login_toast_failed;
    public static final int authFailedTitle = R.string.login_auth_failed_confirm;
    public static final int dialogTitle = R.string.login_notice_title;
    public static final int dialogPositive = R.string.login_notice_positive;
    public static final int userAgreementLink = R.string.login_user_agreement;
    public static final int privacyPolicyLink = R.string.login_privacy_policy;
}
