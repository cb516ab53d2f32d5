package app.widget2;

/**
 * Colour resource ids of the auth dialogs.
 */
public final class ResourceIds {
    public static final int dialogCancelColor = R.color.dialog_cancel;
    public static final int dialogConfirmColor = R.color.dialog_confirm;
    public static final int linkColor = R.color.login_link;
}
