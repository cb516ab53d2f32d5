/*
 * Implements Logger by passing each call straight to android.util.Log: info to Log.i, warn to
 * Log.w, and both error overloads to Log.e. The first argument is the tag, the second the message,
 * plus an optional Throwable.
 */
package app.lifecycle2;

import android.util.Log;

import com.bx.soraka.trace.core.AppMethodBeat;

public class AndroidLogger implements Logger {
    public void info(String str, String str2, Throwable th) {
        AppMethodBeat.i(127823);
        Log.i(str, str2, th);
        AppMethodBeat.o(127823);
    }

    public void warn(String str, String str2, Throwable th) {
        AppMethodBeat.i(127825);
        Log.w(str, str2, th);
        AppMethodBeat.o(127825);
    }

    public void error(String str, String str2, Throwable th) {
        AppMethodBeat.i(127827);
        Log.e(str, str2, th);
        AppMethodBeat.o(127827);
    }

    public void error(String str, String str2) {
        AppMethodBeat.i(127826);
        Log.e(str, str2);
        AppMethodBeat.o(127826);
    }
}
