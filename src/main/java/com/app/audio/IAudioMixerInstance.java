/*
 * A second set of static JNI bindings to audio-mix-lib, with the same method names and signatures
 * as IAudioMixer but bound under this class name. Like IAudioMixer, it passes no handle, so every
 * call acts through class-level native methods.
 */
package com.app.audio;

import com.bx.soraka.trace.core.AppMethodBeat;

public class IAudioMixerInstance {
    static {
        // Same library as IAudioMixer; System.loadLibrary does not load it again once it is
        // already in the process.
        AppMethodBeat.i(105821);
        System.loadLibrary("audio-mix-lib");
        AppMethodBeat.o(105821);
    }

    /**
     * Separate capacities for the mic cache and the audio cache, where init1 takes a single
     * cacheCapacityF.
     */
    public static native void init(int mSampleRate, int channel, int micTrackRate,
                                   int inputTrackRate, int micCacheCapacity, int audioCacheCapacity);

    public static native void init1(int mSampleRate, int channel, int midiTrackRate, int inputTrackRate,
                                    int cacheCapacityF);

    /**
     * Short-array variant for 16-bit PCM; process1 and process2 below take the same kind of data
     * as bytes.
     */
    public static native void process(short[] inputdata, short[] midiData, short[] accompanyData,
                                      short[] outputData, short[] outAccompanyData);

    public static native void process1(byte[] inputdata, byte[] midiData, byte[] outData);

    /**
     * Takes three inputs: microphone, background music and accompaniment. The outputs are a mixed
     * buffer and an accompaniment buffer, both supplied by the caller.
     */
    public static native void process2(byte[] micInputData, byte[] bgmInputData, byte[] accompInputData, byte[] outputData, byte[] outAccompInputData);

    public static native void setSoundTouch(int value);

    public static native void setSoundTouchDouble(double value);

    public static native void enableSoundTouch(boolean value);

    public static native void setBgmVolume(int value);

    public static native void setAccomVolume(int value);

    public static native void setMicVolume(int value);

    /**
     * Returns a double computed natively over the given sample array and length.
     */
    public static native double getAverageData(short[] inputdata, int length);

    public static native void setReverbEffect(int value);

    public static native void setEqualizerEffect(int value);

    public static native void setUserDefinedEffect(int value);

    public static native void enableAudioEffect(boolean value);

    /**
     * Counterpart to init and init1 in the native library.
     */
    public static native void unInit();
}
