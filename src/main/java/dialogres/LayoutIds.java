package dialogres;

/**
 * Dialog layouts, by the names the code uses.
 */
public final class LayoutIds {
    public static final int dialogLayout = R.layout.dialog_loading;
    public static final int defaultDialogLayout = R.layout.dialog_loading_default;

    private LayoutIds() {
    }
}
