/*
 * Gives short constant names to the view ids of the login button, the checkbox, the icon list, the
 * country picker, the reset and set password forms and the captcha web view; each field only
 * copies its R.id value and holds no other state.
 */
package app.widget2;

/**
 * View ids of the login screens and dialogs.
 */
public final class ResIds {
    public static final int loginButton = R.id.login_button;
    public static final int loginButtonText = R.id.login_button_text;
    public static final int checkbox = R.id.checkbox;
    public static final int checkboxLayout = R.id.checkbox_layout;
    public static final int iconContainer = R.id.icon_container;
    public static final int solutionText = R.id.solution_text;
    public static final int tipText = R.id.tip_text;
    public static final int iconList = R.id.icon_list;
    public static final int iconImage = R.id.icon_image;
    /**
     * The name drops the country prefix that the resource name carries, so close here means the
     * country popup's close view.
     */
    public static final int close = R.id.country_close;
    public static final int indexableLayout = R.id.country_index_layout;
    public static final int tvCountryName = R.id.tv_country_name;
    public static final int tvCountryCode = R.id.tv_country_code;
    /**
     * tvTitle is the country title row's text, not a screen title.
     */
    public static final int tvTitle = R.id.tv_country_title;
    /**
     * The old, new and confirm fields each have an edit id and a matching clear id, declared as
     * two groups of three.
     */
    public static final int oldPasswordEdit = R.id.old_password_edit;
    public static final int newPasswordEdit = R.id.new_password_edit;
    public static final int confirmPasswordEdit = R.id.confirm_password_edit;
    public static final int oldPasswordClear = R.id.old_password_clear;
    public static final int newPasswordClear = R.id.new_password_clear;
    public static final int confirmPasswordClear = R.id.confirm_password_clear;
    public static final int submitButton = R.id.submit_button;
    public static final int passwordLayout = R.id.password_layout;
    /**
     * A second set of field and clear ids, paired the same way, with its own button at
     * setPasswordButton.
     */
    public static final int passwordEdit = R.id.password_edit;
    public static final int passwordClear = R.id.password_clear;
    public static final int confirmNewPasswordEdit = R.id.confirm_new_password_edit;
    public static final int confirmNewPasswordClear = R.id.confirm_new_password_clear;
    public static final int setPasswordButton = R.id.set_password_button;
    /**
     * The only resource name here already in camelCase, so the constant keeps it unchanged.
     */
    public static final int captchaWebView = R.id.captchaWebView;
}
