package res;

/**
 * Views of the load-more indicator row (refresh indicator layout).
 */
public final class RefreshIds {
    public static final int refreshIndicator = R.id.refresh_indicator;
    public static final int refreshLabel = R.id.refresh_label;
    public static final int refreshIconContainer = R.id.refresh_icon_container;
    public static final int refreshIcon = R.id.refresh_icon;

    private RefreshIds() {
    }
}
