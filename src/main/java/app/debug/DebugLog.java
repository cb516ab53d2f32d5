/*
 * Logs to Logcat only while debug mode is on, a flag read from the environment once when the class
 * loads. The two-argument log call writes at info level, and the other forms pass their own
 * priority to write. Every form drops calls whose tag or message is null.
 */
package app.debug;

import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.environment.EnvironmentService;

public class DebugLog {
    /**
     * Public and non-final, so it can be changed after loading; each call reads its current value.
     */
    public static boolean debugEnabled;

    static {
        AppMethodBeat.i(142416);
        debugEnabled = EnvironmentService.getInstance().isDebug();
        AppMethodBeat.o(142416);
    }

    public static void log(String str, String str2) {
        // A supported dispatch replaces the whole call.
        if (PatchDispatcher.dispatch(new Object[]{str, str2}, null, true, 8283, 3).isSupported) {
            return;
        }
        AppMethodBeat.i(142411);
        if (debugEnabled && str != null && str2 != null) {
            Log.i(str, str2);
        }
        AppMethodBeat.o(142411);
    }

    /** The forms below log under "DebugLog" when no tag is given, and like log only in debug. */
    public static void log(String msg) {
        write(Log.INFO, "DebugLog", msg);
    }

    public static void debug(String msg) {
        write(Log.DEBUG, "DebugLog", msg);
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void error(String msg) {
        write(Log.ERROR, "DebugLog", msg);
    }

    public static void e(String msg) {
        write(Log.ERROR, "DebugLog", msg);
    }

    private static void write(int priority, String tag, String msg) {
        if (debugEnabled && tag != null && msg != null) {
            Log.println(priority, tag, msg);
        }
    }
}
