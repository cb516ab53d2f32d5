// Stand-in for the Zego LiveRoom SDK (not served): the auxiliary (accompaniment) audio input mixed
// into the published stream.
package com.zego.zegoavkit2.audioaux;

public class ZegoAudioAux {
    private boolean enabled;
    private int volume = 100;

    public boolean enableAux(boolean enable) {
        enabled = enable;
        return true;
    }

    public void setAuxVolume(int volume) {
        this.volume = Math.max(0, Math.min(200, volume));
    }

    public boolean isEnabled() { return enabled; }

    public int getAuxVolume() { return volume; }
}
