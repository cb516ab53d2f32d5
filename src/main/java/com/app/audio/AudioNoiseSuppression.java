/*
 * Declares native noise-suppression calls backed by audio-mix-lib, which the static block loads
 * when the class initializes. init returns a long that the other three calls take as their first
 * argument.
 */
package com.app.audio;

import com.bx.soraka.trace.core.AppMethodBeat;

import java.nio.ByteBuffer;

public class AudioNoiseSuppression {

    static {
        // If the library cannot be found, System.loadLibrary throws UnsatisfiedLinkError, and
        // class initialization fails before any native method can be bound.
        AppMethodBeat.i(105702);
        System.loadLibrary("audio-mix-lib");
        AppMethodBeat.o(105702);
    }

    private static native long init(int sampleRate, int numberOfChannels, int mode);

    private static native void unInit(long handle);

    private static native void enableNoiseSuppression(long nativeHandle, boolean status);

    private static native void noiseSuppression(long nativeHandle, ByteBuffer byTest);

}
