package dialogres;

/**
 * Dialog styles, by the names the code uses.
 */
public final class StyleIds {
    public static final int dialogStyle = R.style.LoadingDialog;
    public static final int defaultDialogStyle = R.style.LoadingDialog_Default;

    private StyleIds() {
    }
}
