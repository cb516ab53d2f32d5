// Stand-in for the Zego LiveRoom SDK (not served): pre-processing of each captured audio frame.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoAudioFrame;

public interface IZegoAudioPrepCallback2 {
    ZegoAudioFrame onAudioPrep(ZegoAudioFrame inFrame);
}
