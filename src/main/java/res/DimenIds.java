package res;

/**
 * Dimensions, by the names the code uses.
 */
public final class DimenIds {
    /** The gap between the media picker's grid cells. */
    public static final int account_list_divider = R.dimen.media_grid_spacing;

    /** The gap between the album picker's grid cells. */
    public static final int gridSpacing = R.dimen.media_grid_spacing;

    private DimenIds() {
    }
}
