package resourceid;

/**
 * Styles of the shared loading dialogs.
 */
public final class StyleRes2 {
    public static final int dialogStyle = R.style.LoadingDialog;
    public static final int altDialogStyle = R.style.LoadingDialog_Default;
}
