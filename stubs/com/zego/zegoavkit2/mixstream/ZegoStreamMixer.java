// Stand-in for the Zego LiveRoom SDK (not served): the server-side stream mixer. Mixing happens
// on the supplier's servers, which this process has none of: no mixed stream is produced, so
// no levels inside one are ever reported.
package com.zego.zegoavkit2.mixstream;

public class ZegoStreamMixer {
    private IZegoSoundLevelInMixStreamCallback callback;

    public void setSoundLevelInMixStreamCallback(IZegoSoundLevelInMixStreamCallback callback) {
        this.callback = callback;
    }
}
