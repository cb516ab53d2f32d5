// Stand-in for the Zego LiveRoom SDK (not served): audio device settings.
package com.zego.zegoavkit2.audiodevice;

public final class ZegoAudioDevice {
    private static int captureStereo;

    public static void enableCaptureStereo(int mode) { captureStereo = mode; }
}
