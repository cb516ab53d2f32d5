package app.resource.ids;

/**
 * Themes of the bxui dialogs.
 */
public final class StyleIds {
    public static final int bx_dialog = R.style.BxDialog;
}
