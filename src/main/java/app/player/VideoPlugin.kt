/*
 * Dispatches each incoming component message by its type, casts the payload and relays it to the
 * matching callback on one optional LivePushListener. The class implements LivePushListener
 * itself: onMessage is the single dispatch point, and each override is a null-safe pass-through to
 * listener. Apart from that listener it keeps no state, and roomDriver is not stored. Message
 * types not listed in the when, and a null msgType, are ignored.
 */
package app.player

import app.sona.connection.ConnectionMessage
import app.sona.listener.LivePushListener
import app.sona.plugin.VideoStreamPlugin
import app.user3.RoomDriver
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.component.ComponentMessage
import com.velvatra.sona.component.connection.MessageGroupEnum
import com.velvatra.sona.component.connection.MessageItemEnum
import com.velvatra.sona.component.video.VideoMediaSource
import com.velvatra.sona.data.entity.LivePushErrorData
import com.velvatra.sona.data.entity.UserVolume
import com.velvatra.sona.plugin.entity.PluginEnum
import java.util.ArrayList

class VideoPlugin(roomDriver: RoomDriver) : BasePlugin(), VideoStreamPlugin, LivePushListener {

    /**
     * Target of every relayed callback; while it is null, every decoded message is dropped after
     * its cast.
     */
    var listener: LivePushListener? = null

    init {
        AppMethodBeat.i(154449);
        AppMethodBeat.o(154449);

    }

    override fun getPluginType(): PluginEnum {
        return PluginEnum.VIDEO
    }

    override fun onVideoSource(media: VideoMediaSource) {
        AppMethodBeat.i(154355);
        listener?.onVideoSource(media)
        AppMethodBeat.o(154355);
    }

    override fun onStartLinkNotice(code: String) {
        AppMethodBeat.i(154369);
        listener?.onStartLinkNotice(code)
        AppMethodBeat.o(154369);
    }

    override fun onPushError(msg: LivePushErrorData) {
        AppMethodBeat.i(154411);
        listener?.onPushError(msg)
        AppMethodBeat.o(154411);
    }

    override fun onMessage(msgType: ComponentMessage?, message: Any?) {
        AppMethodBeat.i(154418);
        when(msgType){
            // The Boolean, VideoMediaSource, String and LivePushErrorData branches use as, so a
            // null or mistyped payload throws. The code, duration and merged-volume branches use
            // as? and pass null instead.
            ComponentMessage.VIDEO_MUTE -> onMuteChanged(message as Boolean)
            ComponentMessage.VIDEO_FLAG -> onFlagChanged(message as Boolean)
            ComponentMessage.VIDEO_SOURCE -> onVideoSource(message as VideoMediaSource)
            // Both message types reach the same onCodeReceived callback.
            ComponentMessage.VIDEO_MESSAGE,
            ComponentMessage.AUDIO_MESSAGE -> onCodeReceived(message as? String)
            ComponentMessage.AUDIO_DURATION -> onDuration(message as? Double)
            // The cast checks only for an ArrayList; element types are not verified.
            ComponentMessage.AUDIO_USER_VOLUME -> onUserVolume(message as ArrayList<UserVolume>)
            // The star-projected cast checks only that the payload is a Pair, not what it holds.
            ComponentMessage.AUDIO_MIX_USER_VOLUME -> onMergedVolume(message as? Pair<*,*>)
            ComponentMessage.VIDEO_QUICK_LINK -> onStartLinkNotice(message as String)
            ComponentMessage.VIDEO_ERROR -> onPushError(message as LivePushErrorData)
            // A payload that is not a ConnectionMessage throws ClassCastException here.
            ComponentMessage.CONNECTION_MESSAGE -> {
                (message as ConnectionMessage).let { cm->
                    val mge = cm.messageGroup()
                    // The same six items are forwarded for both VIDEO and GAME groups. ADMIN and
                    // every other group, and any unlisted item, are ignored.
                    if(mge == MessageGroupEnum.VIDEO || mge == MessageGroupEnum.GAME){
                        when(cm.messageItem()){
                            MessageItemEnum.GAME_GAME_OVER,
                            MessageItemEnum.GAME_TEAM_COMPLETE,
                            MessageItemEnum.XXQ_VIDEO_LINK,
                            MessageItemEnum.XXQ_VIDEO_LINK_END,
                            MessageItemEnum.XXQ_VIDEO_LINK_RESULT,
                            MessageItemEnum.XXQ_AV_CROSS_ROOM_LINK ->
                                onStateUpdate(cm)
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(154418);
    }

    override fun onUserVolume(userVolumes: ArrayList<UserVolume>) {
        AppMethodBeat.i(154361);
        listener?.onUserVolume(userVolumes)
        AppMethodBeat.o(154361);
    }

    override fun onStateUpdate(msg: ConnectionMessage) {
        AppMethodBeat.i(154371);
        listener?.onStateUpdate(msg)
        AppMethodBeat.o(154371);
    }

    override fun onMuteChanged(state: Boolean) {
        AppMethodBeat.i(154352);
        listener?.onMuteChanged(state)
        AppMethodBeat.o(154352);
    }

    override fun onCodeReceived(code: String?) {
        AppMethodBeat.i(154368);
        listener?.onCodeReceived(code)
        AppMethodBeat.o(154368);
    }

    override fun onFlagChanged(state: Boolean) {
        AppMethodBeat.i(154350);
        listener?.onFlagChanged(state)
        AppMethodBeat.o(154350);
    }

    override fun onMergedVolume(info: Pair<*, *>?) {
        AppMethodBeat.i(154364);
        listener?.onMergedVolume(info)
        AppMethodBeat.o(154364);
    }

    /**
     * Receives the AUDIO_DURATION payload, which is null whenever that payload was not a Double.
     */
    override fun onDuration(volume: Double?) {
        AppMethodBeat.i(154358);
        listener?.onDuration(volume)
        AppMethodBeat.o(154358);
    }
}
