/*
 * Overrides ten room callbacks of the adapter with empty bodies. Disconnects, kick-outs,
 * reconnects, temporary breaks, stream and room-info updates, token expiry warnings, network
 * quality reports and custom commands are received here and dropped.
 */
package audio.stream;

import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

import app.zego.ZegoRoomCallbackAdapter;

/**
 * Registering this listener replaces the adapter's handling of these ten callbacks; any callback
 * not overridden here keeps the adapter's behaviour.
 */
public class RoomEventListener extends ZegoRoomCallbackAdapter  {
    @Override
    public void onDisconnect(int errorCode, String roomID) {
    }


    @Override
    public void onKickOut(int reason, String roomID, String customReason) {
    }


    @Override
    public void onReconnect(int errorCode, String roomID) {
    }

    @Override
    public void onTempBroken(int errorCode, String roomID) {

    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] zegoStreamInfos, String roomId) {
    }

    @Override
    public void onRoomInfoUpdated(ZegoRoomInfo zegoRoomInfo, String roomId) {
    }

    @Override
    public void onCustomTokenWillExpired(String token, int remainTime) {
    }

    @Override
    public void onNetworkQuality(String userID, int upStreamQuality, int downStreamQuality) {
    }

    @Override
    public void onRecvCustomCommand(String userId, String userName, String content, String roomId) {
    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomId) {
    }
}
