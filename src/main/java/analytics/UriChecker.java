package analytics;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

import appcontext.AppContextHolder;

/**
 * Checks on media uris: whether one can stand for a file at all, whether its file is still there,
 * and the size and rotation of the video behind it.
 */
public final class UriChecker {
    private UriChecker() {
    }

    /**
     * A content or file uri; anything else (null, http, ...) is not a picked media file.
     */
    public static boolean isValid(Uri uri) {
        return uri != null
                && (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || ContentResolver.SCHEME_FILE.equals(uri.getScheme()));
    }

    /**
     * A file uri whose file exists, or a content uri the resolver still has a row for.
     */
    public static boolean exists(Uri uri) {
        if (!isValid(uri)) {
            return false;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        try (Cursor cursor = AppContextHolder.getContext().getContentResolver().query(uri, null, null, null, null)) {
            return cursor != null && cursor.moveToFirst();
        } catch (RuntimeException e) {
            return false;
        }
    }

    public static MediaInfo fromUri(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(AppContextHolder.getContext(), uri);
            return MediaInfo.of(retriever);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    public static MediaInfo fromPath(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return MediaInfo.of(retriever);
        } catch (RuntimeException e) {
            return null;
        } finally {
            release(retriever);
        }
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
            // nothing was opened
        }
    }

    /**
     * A video's frame size in pixels as stored, and the rotation (degrees) it is shown with.
     */
    public static class MediaInfo {
        public int width;
        public int height;
        public int rotation;

        static MediaInfo of(MediaMetadataRetriever retriever) {
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (width == null || height == null) {
                return null;
            }
            MediaInfo info = new MediaInfo();
            info.width = Integer.parseInt(width);
            info.height = Integer.parseInt(height);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            info.rotation = rotation == null ? 0 : Integer.parseInt(rotation);
            return info;
        }
    }
}
