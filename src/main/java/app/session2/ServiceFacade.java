/*
 * Static entry point that forwards login and service lookup to SdkCore, bracketing each call with
 * AppMethodBeat enter and exit markers under its own id.
 */
package app.session2;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;
import com.netease.nimlib.sdk.auth.LoginInfo;

import core.SdkCore;

public class ServiceFacade {
    /** The app's listener of avatar taps in the customer-service chat; the app sets none. */
    private static Object sessionListener;

    public static Object getSessionListener() {
        return sessionListener;
    }

    public static void login(Context context, LoginInfo loginInfo, SessionOptions options, boolean force) {
        AppMethodBeat.i(102252);
        SdkCore.login(context, loginInfo, options, force);
        AppMethodBeat.o(102252);
    }

    public static <T> T getService(Class<T> serviceClass) {
        AppMethodBeat.i(102253);
        Object service = SdkCore.getService(serviceClass);
        AppMethodBeat.o(102253);
        // The cast is unchecked, so a mismatched service only fails where the caller uses the
        // result as T.
        return (T) service;
    }
}
