/*
 * No-op base for room connection callbacks, so subclasses override only the events they care
 * about. Kick-out, disconnect, reconnect, temporary break, stream updates, stream extra info and
 * custom commands each only wrap an AppMethodBeat enter/exit pair that shares one number, which
 * records the call for tracing and does nothing else. Network quality, token expiry and room info
 * updates have empty bodies. The class is open and every handler is a no-op, so all real behaviour
 * comes from subclasses.
 */
package app.zego2

import app.zego.ZegoRoomCallbackAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zego.zegoliveroom.entity.ZegoRoomInfo
import com.zego.zegoliveroom.entity.ZegoStreamInfo

open class ConnectionEventAdapter : ZegoRoomCallbackAdapter() {
    override fun onNetworkQuality(userID: String?, upQuality: Int, downQuality: Int) {}

    override fun onKickOut(reason: Int, roomID: String, customReason: String) {
        AppMethodBeat.i(94503)
        AppMethodBeat.o(94503)
    }

    override fun onDisconnect(errorCode: Int, roomID: String) {
        AppMethodBeat.i(94504)
        AppMethodBeat.o(94504)
    }

    override fun onReconnect(errorCode: Int, roomID: String) {
        AppMethodBeat.i(94505)
        AppMethodBeat.o(94505)
    }

    override fun onTempBroken(errorCode: Int, roomID: String) {
        AppMethodBeat.i(94506)
        AppMethodBeat.o(94506)
    }

    override fun onStreamUpdated(type: Int, zegoStreamInfos: Array<out ZegoStreamInfo>, roomID: String) {
        AppMethodBeat.i(94507)
        AppMethodBeat.o(94507)
    }

    override fun onStreamExtraInfoUpdated(listStream: Array<out ZegoStreamInfo>, roomID: String) {
        AppMethodBeat.i(94508)
        AppMethodBeat.o(94508)
    }

    override fun onRecvCustomCommand(userID: String, userName: String, content: String, roomID: String) {
        AppMethodBeat.i(94510)
        AppMethodBeat.o(94510)
    }

    override fun onCustomTokenWillExpired(roomID: String?, remainingTime: Int) {}

    override fun onRoomInfoUpdated(roomInfo: ZegoRoomInfo?, roomID: String?) {}
}
