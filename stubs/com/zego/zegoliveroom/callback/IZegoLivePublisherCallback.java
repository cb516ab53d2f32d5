// Stand-in for the Zego LiveRoom SDK (not served): events of the stream this client publishes.
package com.zego.zegoliveroom.callback;

import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality;

import java.util.HashMap;

public interface IZegoLivePublisherCallback {
    void onPublishStateUpdate(int stateCode, String streamID, HashMap<String, Object> streamInfo);
    void onPublishQualityUpdate(String streamID, ZegoPublishStreamQuality quality);
    void onJoinLiveRequest(int seq, String fromUserID, String fromUserName, String roomID);
}
