package res;

/**
 * Styles, by the names the code uses.
 */
public final class StyleIds {
    public static final int h5ActivityTheme = R.style.H5ActivityTheme;

    private StyleIds() {
    }
    
    public static final int windowAnimations = R.style.LuxDialogAnimBottom;
}
