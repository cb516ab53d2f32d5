package loginbase;

/**
 * Sizes of the login home's icons.
 */
public final class DimenIds {
    public static final int buttonIconSize = R.dimen.login_button_icon_size;
    public static final int iconSize = R.dimen.login_icon_size;
}
