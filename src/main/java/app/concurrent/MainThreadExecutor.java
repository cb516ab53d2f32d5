/*
 * Queues runnables on the main looper through one shared Handler; they run later, even when posted
 * from the main thread.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThreadExecutor {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
