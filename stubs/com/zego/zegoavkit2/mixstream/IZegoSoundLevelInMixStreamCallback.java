// Stand-in for the Zego LiveRoom SDK (not served): levels of the voices in a mixed stream.
package com.zego.zegoavkit2.mixstream;

import java.util.ArrayList;

public interface IZegoSoundLevelInMixStreamCallback {
    void onSoundLevelInMixStream(ArrayList<ZegoSoundLevelInMixStreamInfo> infos);
}
