package res;

/**
 * The arrow of the preview's slide-for-album hint.
 */
public final class AlbumDrawable {
    public static final int big_slide_to_repair_hint_json = R.drawable.big_slide_to_repair_hint;

    private AlbumDrawable() {
    }
}
