/*
 * Thin wrappers over android.util.Log at debug, error and verbose levels. They write only when
 * enabled is true, which the static block sets from whether EnvironmentService reports a test
 * environment.
 */
package app.tracker;

import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;
import com.velvatra.environment.EnvironmentService;

public class TrackerLogger {
    /**
     * Public and mutable, so other code can switch logging on or off at runtime.
     */
    public static boolean enabled;

    static {
        AppMethodBeat.i(6111);
        enabled = EnvironmentService.getInstance().isTestEnvironment();
        AppMethodBeat.o(6111);
    }

    public static void debug(String moduleName, String msg) {
        if (PatchDispatcher.dispatch(new Object[]{moduleName, msg}, null, true, 8149, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(6097);
        // A null module name or message is dropped silently instead of being passed to Log.
        if (TrackerLogger.enabled && moduleName != null && msg != null) {
            Log.d(moduleName, msg);
        }
        AppMethodBeat.o(6097);
    }

    public static void error(String moduleName, String msg) {
        if (PatchDispatcher.dispatch(new Object[]{moduleName, msg}, null, true, 8149, 2).isSupported) {
            return;
        }
        AppMethodBeat.i(6101);
        if (TrackerLogger.enabled && moduleName != null && msg != null) {
            Log.e(moduleName, msg);
        }
        AppMethodBeat.o(6101);
    }

    public static void verbose(String moduleName, String msg) {
        if (PatchDispatcher.dispatch(new Object[]{moduleName, msg}, null, true, 8149, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(6105);
        if (TrackerLogger.enabled && moduleName != null && msg != null) {
            Log.v(moduleName, msg);
        }
        AppMethodBeat.o(6105);
    }
}
