/*
 * Open no-op base for publishing callbacks. Publish state, join-live requests and publish quality
 * each just open and close an AppMethodBeat trace pair, and the capture size and first-frame hooks
 * are empty. Subclasses override the events they handle.
 */
package app.zego2

import engine.LivePublisherCallback as ZegoPublishCallbackAdapter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zego.zegoliveroom.entity.ZegoPublishStreamQuality

open class PublishEventAdapter : ZegoPublishCallbackAdapter() {
    override fun onPublishStateUpdate(stateCode: Int, streamID: String, streamInfo: HashMap<String, Any>) {
        AppMethodBeat.i(94500)
        AppMethodBeat.o(94500)
    }

    override fun onJoinLiveRequest(seq: Int, fromUserID: String, fromUserName: String, roomID: String) {
        AppMethodBeat.i(94501)
        AppMethodBeat.o(94501)
    }

    override fun onPublishQualityUpdate(streamID: String, sq: ZegoPublishStreamQuality) {
        AppMethodBeat.i(94502)
        AppMethodBeat.o(94502)
    }

    override fun onCaptureVideoSizeChangedTo(width: Int, height: Int) {}

    override fun onCaptureVideoFirstFrame() {}

    override fun onCaptureAudioFirstFrame() {}
}
