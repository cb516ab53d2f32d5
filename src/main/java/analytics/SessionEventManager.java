package analytics;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;

import java.io.InputStream;

/**
 * Picture sizes for the media picker's preview.
 */
public final class SessionEventManager {
    private SessionEventManager() {
    }

    /**
     * The size (px) to load the picture at: its own size, scaled down to the screen's width when
     * wider; the screen's size when the picture cannot be read.
     */
    public static Point getBitmapSize(Uri uri, Activity activity) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            return new Point(screenWidth, screenHeight);
        }
        int width = options.outWidth;
        int height = options.outHeight;
        if (width <= 0 || height <= 0) {
            return new Point(screenWidth, screenHeight);
        }
        if (width > screenWidth) {
            height = (int) ((long) height * screenWidth / width);
            width = screenWidth;
        }
        return new Point(width, height);
    }
}
