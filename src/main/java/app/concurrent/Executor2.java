package app.concurrent;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class Executor2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Executor2() {
    }

    public static void post(Runnable runnable) {
        MAIN.post(runnable);
    }
}
