package app.toast;

/** Number conversions. */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** Milliseconds to whole seconds, rounded: 1499 gives 1, 1500 gives 2. */
    public static long msToSeconds(long ms) {
        return (ms + 500) / 1000;
    }
}
