package album.res;

/**
 * Strings of the album picker grid, by the names the code uses.
 */
public final class StringIds {
    public static final int capturableIcon = R.string.lux_album_capturable_icon;
    public static final int captureIcon = R.string.lux_album_capture_icon;

    private StringIds() {
    }
}
