// Stand-in for the Zego LiveRoom SDK (not served): periodic sound levels.
package com.zego.zegoavkit2.soundlevel;

public interface IZegoSoundLevelCallback {
    void onSoundLevelUpdate(ZegoSoundLevelInfo[] infos);
    void onCaptureSoundLevelUpdate(ZegoSoundLevelInfo info);
}
