package usedtime;

import android.content.Context;
import android.os.SystemClock;

import logging.Logger2;

/**
 * Times how long a screen plays video: init names the screen and clears the count, start and stop
 * bracket each stretch of play (a second start or stop in a row changes nothing).
 */
public final class UsedTimeApi {
    private static String page;
    private static long startedAt = -1;
    private static long usedMillis;

    private UsedTimeApi() {
    }

    public static void init(Context context) {
        page = context == null ? null : context.getClass().getSimpleName();
        startedAt = -1;
        usedMillis = 0;
    }

    public static void start() {
        if (startedAt < 0) {
            startedAt = SystemClock.elapsedRealtime();
        }
    }

    public static void stop() {
        if (startedAt >= 0) {
            usedMillis += SystemClock.elapsedRealtime() - startedAt;
            startedAt = -1;
            Logger2.log("video play time of " + page + ": " + usedMillis + " ms");
        }
    }
}
