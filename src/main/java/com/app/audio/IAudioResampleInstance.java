/*
 * Wraps audio-resample-lib for object-style use. init, resample and uninit forward to static
 * native methods that take no pointer, while release frees nativeHandle through native_unInit.
 */
package com.app.audio;

import com.bx.soraka.trace.core.AppMethodBeat;

public class IAudioResampleInstance {
    static {
        AppMethodBeat.i(105859);
        System.loadLibrary("audio-resample-lib");
        AppMethodBeat.o(105859);
    }

    /**
     * A nonzero value is treated by release as a native allocation that must be freed; zero means
     * there is nothing to free.
     */
    public long nativeHandle;// c层分配的指针

    private static native long native_init(int srcSampleRate, int dstSampleRate, int channelCount);

    private static native byte[] native_process(long ptr, byte[] inputBuffer);

    private static native void native_unInit(long ptr);

    /**
     *  重采样PCM
     */
    public void init(int channelSetIn, int channelSetOut, int sampleRate, int audioFormat) {
        AppMethodBeat.i(105856);
        // The arguments are forwarded in the same order, so the third and fourth go into the
        // native sampleRate and audioFormat parameters.
        IAudioResampleInstance.nativeResampleInit( channelSetIn,  channelSetOut,  sampleRate,  audioFormat);
        AppMethodBeat.o(105856);
    }

    public byte[] resample(byte[] data) {
        AppMethodBeat.i(105857);
        // Returns the array produced by the native side, as given.
        byte[] bytes = IAudioResampleInstance.nativeResample(data);
        AppMethodBeat.o(105857);
        return bytes;
    }

    public void uninit() {
        AppMethodBeat.i(105858);
        IAudioResampleInstance.nativeResampleUnInit();
        AppMethodBeat.o(105858);
    }

    public void release() {
        AppMethodBeat.i(105850);
        // The zero check keeps native_unInit from ever receiving a null pointer value.
        if (nativeHandle != 0) {
            native_unInit(nativeHandle);
        }
        AppMethodBeat.o(105850);
    }

    private static native void nativeResampleInit(int channelSetIn, int channelSetOut, int sampleRate, int audioFormat);

    private static native byte[] nativeResample(byte[] data);

    private static native void nativeResampleUnInit();
}
