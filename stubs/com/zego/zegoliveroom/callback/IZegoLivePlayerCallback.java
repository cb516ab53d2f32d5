// Stand-in for the Zego LiveRoom SDK (not served): events of the streams this client plays.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

public interface IZegoLivePlayerCallback {
    void onPlayStateUpdate(int stateCode, String streamID);
    void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality);
    void onVideoSizeChangedTo(String streamID, int width, int height);
}
