/*
 * Gives the preview's album-prefixed color resources shorter names; the private constructor
 * prevents instances.
 */
package res;

/**
 * Colors of the image preview (/bximage/preview).
 */
public final class AlbumColor {
    public static final int white_CCCCCC = R.color.album_white_CCCCCC;
    public static final int black_30 = R.color.album_black_30;
    public static final int white_FFFFFF = R.color.album_white_FFFFFF;

    private AlbumColor() {
    }
}
