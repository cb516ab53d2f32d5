package res;

/**
 * The image preview's exit animation.
 */
public final class AlbumAnim {
    public static final int preview_activity_exit = R.anim.preview_activity_exit;

    private AlbumAnim() {
    }
}
