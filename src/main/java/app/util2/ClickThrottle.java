/*
 * Debounces user actions with one process-wide timestamp shared by every caller and guarded by the
 * class lock.
 */
package app.util2;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.configservice.ConfigService;

public class ClickThrottle {
    public static long lastActionTime;
    public static int minIntervalMs;

    public ClickThrottle() {
    }

    public synchronized static boolean isActionTooFrequent() {
        AppMethodBeat.i(53045);
        boolean result = isActionTooFrequent(0);
        AppMethodBeat.o(53045);
        return result;
    }

    public synchronized static boolean isActionTooFrequent(int interval) {
        AppMethodBeat.i(53047);
        boolean tooFrequent = false;
        long curr = System.currentTimeMillis();
        if (interval > 0) {
            tooFrequent = curr - lastActionTime <= (long)interval;
        } else {
            if (minIntervalMs <= 0) {
                minIntervalMs = ConfigService.getInstance().getInt("minActionTimeInterval", 500);
            }

            tooFrequent = curr - lastActionTime <= (long)minIntervalMs;
        }

        // Only accepted actions move the window, so rapid repeats don't extend it: with
        // lastActionTime 1000 and a 500 ms limit, a call at 1400 is rejected and leaves 1000,
        // while one at 1501 is accepted and stores 1501.
        if (!tooFrequent) {
            lastActionTime = curr;
        }

        AppMethodBeat.o(53047);
        return tooFrequent;
    }
}
