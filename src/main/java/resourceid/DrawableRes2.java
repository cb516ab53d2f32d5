package resourceid;

/**
 * Drawable resources of the shared state views.
 */
public final class DrawableRes2 {
    public static final int emptyStateIcon = R.drawable.lux_state_empty_icon;
}
