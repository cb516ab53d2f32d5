/*
 * Declares private JNI bindings to audio-resample-lib in two styles. The native_ calls pass around
 * a long returned by native_init, while the nativeResample calls pass no pointer.
 */
package com.app.audio;

import com.bx.soraka.trace.core.AppMethodBeat;

public class IAudioResample {

    static {
        AppMethodBeat.i(105843);
        System.loadLibrary("audio-resample-lib");
        AppMethodBeat.o(105843);
    }

    /**
     * The returned long is the ptr argument that native_process and native_unInit expect.
     */
    private static native long native_init(int srcSampleRate, int dstSampleRate, int channelCount);

    private static native byte[] native_process(long ptr, byte[] inputBuffer);

    private static native void native_unInit(long ptr);

    // 重采样PCM
    private static native void nativeResampleInit(int inChannelSet, int outChannelSet, int inSampleRateHz, int outSampleRateHz);

    /**
     * Gets only the data array, so it depends on settings given earlier to nativeResampleInit.
     */
    private static native byte[] nativeResample(byte[] data);

    private static native void nativeResampleUnInit();
}
