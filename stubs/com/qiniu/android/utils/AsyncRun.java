/* Stand-in for the Qiniu cloud storage SDK: runs a task on the main thread. */
package com.qiniu.android.utils;

import android.os.Handler;
import android.os.Looper;

public final class AsyncRun {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AsyncRun() {
    }

    public static void runInMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            MAIN.post(task);
        }
    }
}
