/*
 * Holds only this layout id; the private constructor prevents instances.
 */
package res;

/**
 * The image preview's layout.
 */
public final class AlbumLayout {
    public static final int preview_activity_image_gallery_json = R.layout.preview_activity_image_gallery;

    private AlbumLayout() {
    }
}
