package media;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import app.file2.FileUtil;
import save.SaveCallback;

/**
 * Saves an edited picture (the paint page's) as a JPEG at the given path and tells the callback,
 * on the main thread, the saved file's uri or the failure.
 */
public final class BannerNotifyModel {
    private BannerNotifyModel() {
    }

    public static void saveBitmap(Bitmap bitmap, String path, SaveCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        if (path == null || !FileUtil.saveBitmap(bitmap, path)) {
            main.post(() -> callback.onError(new java.io.IOException("could not save to " + path)));
            return;
        }
        Uri uri = Uri.fromFile(new File(path));
        main.post(() -> callback.onSuccess(uri));
    }
}
