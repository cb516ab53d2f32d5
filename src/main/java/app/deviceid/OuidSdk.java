package app.deviceid;

import android.content.Context;

import com.bx.soraka.trace.core.AppMethodBeat;

import ouid.SdkHolder;
import ouid.SdkState;

/**
 * Wraps a shared SDK object from SdkHolder. init must run first: it stores the result of
 * initialize in SdkState.value and sets SdkState.ready. Until then, isInitialized and getOuid
 * throw a RuntimeException. Every call passes the application context instead of the context it
 * was given.
 */
public class OuidSdk {
    public static void init(Context context) {
        AppMethodBeat.i(52349);
        // The ready flag is set only after initialize returns, so an exception thrown there leaves
        // the SDK not ready.
        SdkState.value = SdkHolder.sdk.initialize(context.getApplicationContext());
        SdkState.ready = true;
        AppMethodBeat.o(52349);
    }

    public static boolean isInitialized() {
        AppMethodBeat.i(52350);
        if (SdkState.ready) {
            // Returns the value initialize reported, which can be false even though init ran.
            boolean z = SdkState.value;
            AppMethodBeat.o(52350);
            return z;
        }
        RuntimeException runtimeException = new RuntimeException("SDK Need Init First!");
        AppMethodBeat.o(52350);
        throw runtimeException;
    }

    public static String getOuid(Context context) {
        AppMethodBeat.i(52352);
        if (SdkState.ready) {
            // The ID is read through loadOuid under the fixed key "OUID".
            String loadOuid = SdkHolder.sdk.loadOuid(context.getApplicationContext(), "OUID");
            AppMethodBeat.o(52352);
            return loadOuid;
        }
        RuntimeException runtimeException = new RuntimeException("SDK Need Init First!");
        AppMethodBeat.o(52352);
        throw runtimeException;
    }
}
