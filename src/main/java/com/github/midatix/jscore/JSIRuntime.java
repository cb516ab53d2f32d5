/*
 * The static block loads the native library jsc4a when the class is first initialized, so that its
 * native methods for creating, destroying and evaluating JavaScript can resolve.
 */
package com.github.midatix.jscore;

import com.bx.soraka.trace.core.AppMethodBeat;

import com.facebook.soloader.SoLoader;

public class JSIRuntime {
    static {
        AppMethodBeat.i(61276);
        SoLoader.loadLibrary("jsc4a", 1);
        AppMethodBeat.o(61276);
    }

    private static native long nativeCreate(long runtime);

    private static native void nativeDestroy(long runtimePtr);

    private static native String nativeEvaluateJavaScript(long contextGroupRef, String jsString, String url);
}
