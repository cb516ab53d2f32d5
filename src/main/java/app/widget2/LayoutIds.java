/*
 * Gives short constant names to the layouts of the login home, the auth dialog and its icon item,
 * the country popup with its item and title rows, the reset and set password screens and the slide
 * verification dialog; each field only copies an R.layout id.
 */
package app.widget2;

/**
 * Layouts of the login screens and dialogs.
 */
public final class LayoutIds {
    public static final int loginHome = R.layout.activity_login_home;
    public static final int authDialog = R.layout.login_auth_dialog;
    public static final int authIconItem = R.layout.login_auth_icon_item;
    public static final int popupCountry = R.layout.login_popup_country;
    public static final int itemCountry = R.layout.login_item_country;
    public static final int itemCountryTitle = R.layout.login_item_country_title;
    public static final int resetPassword = R.layout.activity_reset_password;
    public static final int setPassword = R.layout.activity_set_password;
    public static final int slideVerificationDialog = R.layout.dialog_slide_verification;
}
