package image;

import android.text.TextUtils;

/**
 * Asks the image host for a picture scaled to the size it is shown at: the width and height go
 * on the url's query (w, h). Empty urls and non-positive sizes are left as they are.
 */
public final class ImageUrlUtils {
    private ImageUrlUtils() {
    }

    public static String resize(String url, int width, int height) {
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height;
    }
}
