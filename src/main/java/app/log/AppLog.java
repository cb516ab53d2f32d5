/*
 * Writes info messages to the Android log under the AppLog tag, printing a null message as the
 * text null.
 */
package app.log;

import android.util.Log;

public class AppLog {
    public static void logError(String message) {
    }
    public static void logWarning(String message) {
    }
    public static void log(String message) {
        Log.i("AppLog", String.valueOf(message));
    }
}
