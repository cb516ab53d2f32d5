package res;

/**
 * Styles, by the names the code uses.
 */
public final class StyleIds {
    public static final int h5ActivityTheme = R.style.H5ActivityTheme;
    public static final int alertDialog = R.style.AlertDialogTheme;

    private StyleIds() {
    }
    
    public static final int windowAnimations = R.style.LuxDialogAnimBottom;
}
