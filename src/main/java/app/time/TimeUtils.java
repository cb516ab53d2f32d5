package app.time;

/**
 * Durations of voice messages.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Milliseconds as whole seconds, rounded; at least 1 for any positive duration. */
    public static long msToSeconds(long ms) {
        if (ms <= 0) {
            return 0;
        }
        return Math.max(1, Math.round(ms / 1000.0));
    }
}
