/*
 * Static JNI bindings to a mixer in audio-mix-lib, the library AudioNoiseSuppression also loads.
 * No call takes a handle, so setup, mixing, the volume and effect setters, and unInit all go
 * through class-level native methods rather than an object.
 */
package com.app.audio;

import com.bx.soraka.trace.core.AppMethodBeat;

public class IAudioMixer {
    static {
        AppMethodBeat.i(105817);
        System.loadLibrary("audio-mix-lib");
        AppMethodBeat.o(105817);
    }

    /**
     * Takes separate capacity values for the MIDI track and the input track; init1 below takes
     * only the MIDI one.
     */
    public static native void init(int codecSampleRate, int channel, int midiTrackRate,
                                   int inputTrackRate, int midiCapacityF, int inputCapacityF);

    public static native void init1(int codecSampleRate, int channel, int midiTrackRate, int inputTrackRate,
                                    int midiCapacityF);

    /**
     * Mixes 16-bit samples held in short arrays, while process1 and process2 take raw byte
     * buffers. The out and outAccompany arrays are passed in by the caller for the native side to
     * use.
     */
    public static native void process(short[] inputData, short[] midiData, short[] accompanyData,
                                      short[] outData, short[] outAccompanyData);

    public static native void process1(byte[] inputData, byte[] midiData, byte[] outData);

    public static native void process2(byte[] micInputData, byte[] midiData, byte[] accompanyData, byte[] outData, byte[] outAccompanyData);

    public static native void setSoundTouch(int value);

    public static native void setSoundTouchDouble(double value);

    public static native void enableSoundTouch(boolean value);

    public static native void setBgmVolume(int value);

    public static native void setAccomVolume(int value);

    public static native void setMicVolume(int value);

    /**
     * The length argument is passed alongside the array, so the native side can be given fewer
     * samples than the array holds.
     */
    public static native double getAverageData(short[] inputdata, int length);

    /**
     * The reverb, equalizer and user-defined setters each take an int, and enableAudioEffect takes
     * a boolean switch.
     */
    public static native void setReverbEffect(int value);

    public static native void setEqualizerEffect(int value);

    public static native void setUserDefinedEffect(int value);

    public static native void enableAudioEffect(boolean value);

    public static native void unInit();
}
