// Stand-in for the slkmedia edit engine (android.slkmedia.mediaeditengine): video frame files,
// here read with the platform's MediaMetadataRetriever.
package android.slkmedia.mediaeditengine;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.FileOutputStream;
import java.io.IOException;

public class VideoFileUtils {

    /**
     * Writes the frame at positionMs, scaled to width x height, as a PNG to outputPath; false when
     * the frame cannot be read or written.
     */
    public static boolean getScaledThumbnailImage(String videoPath, int positionMs, boolean accurate, String outputPath, int width, int height) {
        Bitmap frame = frameAt(videoPath, positionMs, accurate);
        if (frame == null) {
            return false;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(frame, Math.max(1, width), Math.max(1, height), true);
        try (FileOutputStream out = new FileOutputStream(outputPath)) {
            return scaled.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    static Bitmap frameAt(String videoPath, long positionMs, boolean accurate) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            return retriever.getFrameAtTime(positionMs * 1000,
                    accurate ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }

    static long durationOf(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing was opened
            }
        }
    }
}
