/*
 * Open no-op base for playback callbacks, extending LivePlayerCallback under an alias. Each
 * handler, for play state, play quality, video size, join-live invitations and end-of-join-live
 * commands, only brackets itself with an AppMethodBeat enter/exit call that uses one shared
 * number. Subclasses add the real handling.
 */
package app.zego2

import engine.LivePlayerCallback as ZegoLiveEventCallbackAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zego.zegoliveroom.entity.ZegoPlayStreamQuality

open class RoomEventAdapter : ZegoLiveEventCallbackAdapter() {
    override fun onPlayStateUpdate(stateCode: Int, streamID: String) {
        AppMethodBeat.i(94491)
        AppMethodBeat.o(94491)
    }

    override fun onPlayQualityUpdate(streamID: String, sq: ZegoPlayStreamQuality) {
        AppMethodBeat.i(94492)
        AppMethodBeat.o(94492)
    }

    override fun onVideoSizeChangedTo(streamID: String, width: Int, height: Int) {
        AppMethodBeat.i(94497)
        AppMethodBeat.o(94497)
    }

    override fun onInviteJoinLiveRequest(seq: Int, fromUserID: String, fromUserName: String, roomID: String) {
        AppMethodBeat.i(94493)
        AppMethodBeat.o(94493)
    }

    override fun onRecvEndJoinLiveCommand(fromUserID: String, fromUserName: String, roomID: String) {
        AppMethodBeat.i(94495)
        AppMethodBeat.o(94495)
    }
}
