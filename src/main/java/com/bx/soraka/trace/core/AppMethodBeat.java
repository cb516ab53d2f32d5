package com.bx.soraka.trace.core;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Method trace: every instrumented method calls i(id) on entry and o(id) on exit. Calls on the main
 * thread are recorded, with the time, in a ring buffer; at() records an activity's window focus.
 */
public class AppMethodBeat {
    private static final int BUFFER_SIZE = 1 << 16;
    private static final long METHOD_ID_MASK = 0xFFFFFL;
    private static final long[] sBuffer = new long[BUFFER_SIZE];
    private static int sIndex;
    private static String sFocusedActivity;

    public static void i(int methodId) {
        record(methodId, true);
    }

    public static void o(int methodId) {
        record(methodId, false);
    }

    public static void at(Activity activity, boolean isFocus) {
        if (isFocus && isMainThread()) {
            sFocusedActivity = activity.getClass().getName();
        }
    }

    private static void record(int methodId, boolean isIn) {
        if (!isMainThread()) {
            return;
        }
        long entry = (isIn ? 1L << 63 : 0L) | ((methodId & METHOD_ID_MASK) << 43)
                | (SystemClock.uptimeMillis() & 0x7FFFFFFFFFFL);
        sBuffer[sIndex] = entry;
        sIndex = (sIndex + 1) % BUFFER_SIZE;
    }

    private static boolean isMainThread() {
        Looper main = Looper.getMainLooper();
        return main != null && main.getThread() == Thread.currentThread();
    }
}
