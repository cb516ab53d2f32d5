package resourceid;

/**
 * Strings of the shared state views.
 */
public final class StringRes2 {
    public static final int emptyText = R.string.lux_state_empty;
    public static final int loadingText = R.string.lux_state_loading;
}
