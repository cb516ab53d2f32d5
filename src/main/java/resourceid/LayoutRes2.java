package resourceid;

/**
 * Layouts of the shared state views.
 */
public final class LayoutRes2 {
    public static final int emptyStateLayout = R.layout.empty_state_layout;
}
