/*
 * Wraps android.util.Log. Info, debug and warning output is written only while debugEnabled is
 * true, while logException and logError write at error level regardless of the flag whenever a
 * throwable is given.
 */
package app.util7;

import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

/**
 * 日志记录
 */
public class H5Logger {

    public static String TAG = "H5Container";
    /**
     * Starts false, so until something sets it, only the two error-level methods produce output.
     */
    public static boolean debugEnabled = false;

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void logInfo(String tag, String message) {
        if (PatchDispatcher.dispatch(new Object[]{tag, message}, null, true, 4102, 1).isSupported) {
            return;
        }
        AppMethodBeat.i(29146);
        if (debugEnabled) {
            Log.i(tag, message);
        }
        AppMethodBeat.o(29146);
    }

    public static void logDebug(String msg) {
        if (PatchDispatcher.dispatch(new Object[]{msg}, null, true, 4102, 4).isSupported) {
            return;
        }
        AppMethodBeat.i(29151);
        if (debugEnabled) {
            // Debug messages are written at warning level under TAG; logWarning checks
            // debugEnabled again, which is already true here.
            logWarning(TAG, msg);
        }
        AppMethodBeat.o(29151);
    }

    public static void logWarning(String tag, String message) {
        if (PatchDispatcher.dispatch(new Object[]{tag, message}, null, true, 4102, 5).isSupported) {
            return;
        }
        AppMethodBeat.i(29153);
        if (debugEnabled) {
            Log.w(tag, message);
        }
        AppMethodBeat.o(29153);
    }


    public static void logException(String tag, Throwable throwable) {
        if (PatchDispatcher.dispatch(new Object[]{tag, throwable}, null, true, 4102, 8).isSupported) {
            return;
        }
        AppMethodBeat.i(29160);
        if (throwable != null) {
            // A null message becomes the text "null" through String.valueOf; a null throwable logs
            // nothing.
            Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
        }
        AppMethodBeat.o(29160);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (PatchDispatcher.dispatch(new Object[]{tag, message, throwable}, null, true, 4102, 9).isSupported) {
            return;
        }
        AppMethodBeat.i(29163);
        // Without a throwable nothing is logged, even when a message is given.
        if (throwable != null) {
            Log.e(tag, message, throwable);
        }
        AppMethodBeat.o(29163);
    }
}
