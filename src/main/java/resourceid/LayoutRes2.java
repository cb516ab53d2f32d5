/*
 * Names the shared empty, loading and tip layouts and the two loading dialog layouts.
 */
package resourceid;

/**
 * Layouts of the shared state views.
 */
public final class LayoutRes2 {
    public static final int emptyStateLayout = R.layout.empty_state_layout;
    public static final int loadingStateLayout = R.layout.loading_state_layout;
    public static final int dialogLayout = R.layout.dialog_loading;
    /**
     * This one's resource is dialog_loading_default, while dialogLayout reads dialog_loading.
     */
    public static final int altDialogLayout = R.layout.dialog_loading_default;
    public static final int tipDialogLayout = R.layout.tip_dialog_layout;
}
