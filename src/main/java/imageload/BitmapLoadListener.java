package imageload;

import android.graphics.Bitmap;

/**
 * Told on the main thread when BitmapLoader has decoded a picture, or why it could not.
 */
public interface BitmapLoadListener {
    void onLoaded(Bitmap bitmap, String imageInputPath, String imageOutputPath);

    void onFailure(Exception bitmapWorkerException);
}
