package util;

import android.os.SystemClock;

/**
 * Drops rapid repeat taps: a tap within MIN_INTERVAL_MS of the last accepted one counts as fast.
 */
public final class ClickGuard {

    private static final long MIN_INTERVAL_MS = 500;

    private static long lastClickTime = 0;

    private ClickGuard() {
    }

    /**
     * True when the previous accepted tap was under MIN_INTERVAL_MS ago; only an accepted tap
     * (one that returns false) restarts the window.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
