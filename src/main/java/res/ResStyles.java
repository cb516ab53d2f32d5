package res;

/**
 * Dialog styles and window animations, by the names the code uses.
 */
public final class ResStyles {
    public static final int dialog_theme = R.style.BxDialog;
    public static final int dialog_animation = R.style.LuxDialogAnimBottom;
    public static final int dialogStyle = R.style.BxDialog;
    public static final int dialogAnim = R.style.LuxDialogAnimBottom;

    private ResStyles() {
    }
}
