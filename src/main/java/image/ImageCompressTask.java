/*
 * execute shows the optional dialog on the calling thread and queues the compression on one
 * background thread. It then posts the result back through a main-looper Handler, which also
 * closes the dialog.
 */
package image;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.loading.LoadingDialogs;

/**
 * Compresses the chosen pictures off the main thread (ImageCompressUtil.compress into the cache
 * directory) and hands the output paths, in input order, to the callback on the main thread. With
 * setShowLoading(true) a loading dialog shows meanwhile.
 */
public class ImageCompressTask {

    public interface Callback {
        void onCompressed(ArrayList<String> filePaths);
    }

    /**
     * A single thread is shared by every task, so batches run one after another, never in
     * parallel.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Activity activity;
    private final List<String> paths;
    private final Callback callback;
    private boolean showLoading;

    public ImageCompressTask(Activity activity, List<String> paths, Callback callback) {
        this.activity = activity;
        this.paths = paths;
        this.callback = callback;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public void execute() {
        // Created before the work is queued so the posted result can dismiss this same dialog;
        // null when loading is off or the activity is finishing.
        final Dialog dialog = showLoading && !activity.isFinishing() ? LoadingDialogs.show(activity, null) : null;
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            ArrayList<String> out = new ArrayList<>();
            for (String path : paths) {
                // One output per input keeps out index-aligned with paths; a picture that does not
                // decode keeps its own path, since compress returns it unchanged.
                out.add(ImageCompressUtil.compress(path, activity.getCacheDir()));
            }
            main.post(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The dialog is dismissed even when the activity is finishing, but then the
                // callback is skipped, so a finished screen never receives the paths.
                if (!activity.isFinishing()) {
                    callback.onCompressed(out);
                }
            });
        });
    }
}
