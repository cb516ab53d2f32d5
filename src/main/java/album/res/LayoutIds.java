package album.res;

/**
 * Layouts of the album picker grid, by the names the code uses.
 */
public final class LayoutIds {
    public static final int captureItem = R.layout.lux_album_capture_item;
    public static final int mediaGridItem = R.layout.item_media_grid;

    private LayoutIds() {
    }
}
