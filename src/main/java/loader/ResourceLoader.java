/*
 * One shared instance keeps a single-thread executor and a main-thread handler: load checks the
 * callback's url and folder, hands back a cached non-empty file at once on the caller's thread,
 * and otherwise queues a download whose result is posted to the main thread. The download writes
 * to a .part file beside the target and renames it only when complete, so an interrupted download
 * leaves no file under the target name.
 */
package loader;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches a file by url into the callback's cache folder, once: a file already there is handed
 * back without a download. Downloads run one after another off the main thread; results come back
 * on it. A task posted with {@link #post} runs after the downloads queued before it.
 */
public class ResourceLoader {
    private static final ResourceLoader INSTANCE = new ResourceLoader();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ResourceLoader getInstance() {
        return INSTANCE;
    }

    public void load(final LoadCallback callback) {
        final String url = callback.getUrl();
        // An empty url or folder fails at once, on the calling thread, without queueing anything.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(callback.getCacheDir())) {
            callback.onLoadError(new IllegalArgumentException("no url or cache folder"));
            return;
        }
        final File target = new File(callback.getCacheDir(), callback.getFileName());
        // A zero-length file counts as missing and is downloaded again.
        if (target.isFile() && target.length() > 0) {
            callback.onLoadSuccess(target.getAbsolutePath());
            return;
        }
        // The cache check happens at queue time, so two loads of one url queued before either
        // finishes both download, one after the other.
        executor.execute(() -> {
            try {
                download(url, target);
                mainHandler.post(() -> callback.onLoadSuccess(target.getAbsolutePath()));
            } catch (Exception e) {
                mainHandler.post(() -> callback.onLoadError(e));
            }
        });
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    private static void download(String url, File target) throws IOException {
        File dir = target.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File part = new File(target.getPath() + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status outside 200 to 299 fails: 304 divides to 3 and 404 to 4.
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        } finally {
            // Runs even when the status check or the copy throws.
            connection.disconnect();
        }
        // Reached only after the streams above are closed, so the target receives the whole file.
        if (!part.renameTo(target)) {
            throw new IOException("cannot move " + part + " to " + target);
        }
    }
}
