package res;

/**
 * The load-more indicator row's layout.
 */
public final class RefreshLayouts {
    public static final int refreshIndicatorLayout = R.layout.refresh_indicator_layout;

    private RefreshLayouts() {
    }
}
