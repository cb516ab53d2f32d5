/*
 * Reads the size and rotation of a local image or video into a new MediaInfo without loading
 * pixels. Images are measured by decoding bounds only and rotated by their EXIF orientation.
 * Videos are read through MediaMetadataRetriever, whose metadata strings are parsed to ints.
 * Failures leave zeros instead of throwing.
 */
package util;

import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.media.MediaMetadataRetriever;

import com.velvatra.fileupload.repository.model.MediaInfo;

/** Width, height and rotation of a local image (its bounds and EXIF) or video (its metadata). */
public final class MediaInfoHelper {
    private MediaInfoHelper() {
    }

    public static MediaInfo getImageInfo(String path) {
        MediaInfo info = new MediaInfo();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decoding only bounds fills outWidth and outHeight without allocating a bitmap, and a
        // file that cannot be decoded leaves them at -1.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        info.width = options.outWidth;
        info.height = options.outHeight;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotations map to degrees, so ORIENTATION_ROTATE_270 gives 270,
            // while flips, transposes and a missing tag give 0.
            info.rotation = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (Exception e) {
            info.rotation = 0;
        }
        return info;
    }

    public static MediaInfo getVideoInfo(String path) {
        MediaInfo info = new MediaInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            info.width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            info.height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            info.rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        } catch (RuntimeException e) {
            // An unreadable video leaves zeros.
        } finally {
            try {
                // The retriever holds native resources, so it is released even when setDataSource
                // fails.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }

    private static int parse(String value) {
        try {
            // Metadata the retriever lacks comes back as null and becomes 0, as does text that is
            // not an integer.
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
