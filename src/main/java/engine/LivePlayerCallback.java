package engine;

import com.zego.zegoliveroom.callback.IZegoLivePlayerCallback;
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality;

/**
 * Does nothing on any player event, so a subclass overrides only the events it needs.
 */
public class LivePlayerCallback implements IZegoLivePlayerCallback {
    @Override
    public void onPlayStateUpdate(int stateCode, String streamID) {
    }

    @Override
    public void onPlayQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
    }

    @Override
    public void onVideoSizeChangedTo(String streamID, int width, int height) {
    }
}
