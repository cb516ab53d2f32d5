/*
 * Names the preview's strings for the photo count title and the save-image success and failure
 * messages; the private constructor prevents instances.
 */
package res;

/**
 * Texts of the image preview (/bximage/preview).
 */
public final class AlbumString {
    public static final int preview_photo_count_title_json = R.string.preview_photo_count_title;
    public static final int preview_save_image_success_json = R.string.preview_save_image_success;
    public static final int preview_save_image_fail_json = R.string.preview_save_image_fail;

    private AlbumString() {
    }
}
