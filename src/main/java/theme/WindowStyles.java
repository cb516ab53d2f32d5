package theme;

/**
 * Window animations of the dialogs, by the names the code uses.
 */
public final class WindowStyles {
    public static final int dialogAnimation = R.style.LuxDialogAnimBottom;

    private WindowStyles() {
    }
}
