package album.res;

/**
 * View ids of the album picker grid, by the names the code uses.
 */
public final class ViewIds {
    public static final int captureIcon = R.id.lux_album_capture_icon;

    private ViewIds() {
    }
}
