/*
 * Implements each IZegoRoomCallback method shown here with an empty body, so a subclass can
 * override only the room events it handles and leave the rest as no-ops.
 */
package app.zego;

import com.zego.zegoliveroom.callback.IZegoRoomCallback;
import com.zego.zegoliveroom.entity.ZegoRoomInfo;
import com.zego.zegoliveroom.entity.ZegoStreamInfo;

/**
 * Not abstract, so it can also be created directly as a callback that ignores every room event
 * listed here.
 */
public class ZegoRoomCallbackAdapter
    implements IZegoRoomCallback {

    @Override
    public void onRoomInfoUpdated(ZegoRoomInfo roomInfo, String roomID) {
    }

    @Override
    public void onDisconnect(int errorCode, String roomID) {
    }

    @Override
    public void onReconnect(int errorCode, String roomID) {
    }

    @Override
    public void onTempBroken(int errorCode, String roomID) {
    }

    @Override
    public void onStreamUpdated(int type, ZegoStreamInfo[] streamList, String roomID) {
    }

    @Override
    public void onStreamExtraInfoUpdated(ZegoStreamInfo[] streamList, String roomID) {
    }

    @Override
    public void onRecvCustomCommand(String userID, String userName, String content, String roomID) {
    }

    @Override
    public void onKickOut(int reason, String roomID, String customReason) {
    }

    @Override
    public void onNetworkQuality(String streamID, int txQuality, int rxQuality) {
    }

    @Override
    public void onCustomTokenWillExpired(String roomId, int remainTimeInSecond) {
    }

}
