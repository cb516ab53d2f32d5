package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared executors: executor runs on the main thread, ioExecutor on a worker pool.
 */
public final class AppExecutors {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static final Executor executor = MAIN::post;
    public static final ExecutorService ioExecutor = Executors.newCachedThreadPool();

    private AppExecutors() {
    }
}
