package app.user2;

/**
 * Styles by the names the code uses.
 */
public final class StyleResources {

    /** The translucent, frameless theme of the loading dialog. */
    public static final int dialogTheme = R.style.LoadingDialogTheme;
}
