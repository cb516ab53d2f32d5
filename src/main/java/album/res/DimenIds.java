package album.res;

/**
 * Dimensions of the album picker grid, by the names the code uses.
 */
public final class DimenIds {
    public static final int gridSpacing = R.dimen.media_grid_spacing;

    private DimenIds() {
    }
}
