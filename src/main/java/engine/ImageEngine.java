package engine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Loads the picker's pictures (album covers and grid thumbnails) into image views.
 */
public interface ImageEngine {
    /**
     * Loads a square thumbnail of resize pixels, showing the placeholder until it is ready.
     */
    void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    /**
     * Loads a still picture at width x height.
     */
    void loadImage(Context context, int width, int height, ImageView imageView, Uri uri);

    /**
     * Loads a GIF at width x height, animated.
     */
    void loadGif(Context context, int width, int height, ImageView imageView, Uri uri);
}
