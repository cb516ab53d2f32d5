/*
 * Accepts picture addresses with an http, https or file scheme, and loads one by decoding the
 * url's stream into a Bitmap on a new thread, handing the bitmap or the error to the listener on
 * the main thread.
 */
package loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.qiyukf.unicorn.api.ImageLoaderListener;

import java.io.InputStream;
import java.net.URL;

/** Loads the customer-service chat's pictures (its cover image) off the main thread. */
public final class ImageLoader2 {
    private ImageLoader2() {
    }

    public static boolean isSupported(String url) {
        return !TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file://"));
    }

    public static void loadImage(final String url, final int width, final int height, final ImageLoaderListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    // decodeStream gives null for data that is not an image; turning that into an
                    // exception makes the listener hear a failure rather than a null bitmap.
                    if (bitmap == null) {
                        throw new java.io.IOException("not a picture: " + url);
                    }
                    main.post(() -> listener.onLoadComplete(bitmap));
                } catch (final Exception e) {
                    main.post(() -> listener.onLoadFailed(e));
                }
            }
        }, "ysf-image").start();
    }
}
