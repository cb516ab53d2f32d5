/*
 * Declares the video chat plugin contract registered under PluginEnum.VIDEO_CHAT. It covers
 * binding views, local and remote previews, camera and mic switches, the speaker, camera facing,
 * and starting or stopping push and pull streams; several of these operations report through an
 * optional PluginCallback. log is the only method with a body, and it tags each message with
 * ComponentType.VIDEO_CHAT before passing it to Logger2.
 */
package app.videochat

import android.view.View
import app.floatwindow.model.PlainModel
import app.sona.listener.RtcEventListener
import app.sona.plugin.BasePlugin
import app.sona.plugin.PluginCallback
import logging.Logger2
import callback.ViewCallback
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.sona.driver.ComponentType
import com.velvatra.sona.plugin.anotation.SonaPluginAnnotation
import com.velvatra.sona.plugin.entity.PluginEnum

@SonaPluginAnnotation(PluginEnum.VIDEO_CHAT)
interface VideoChatPlugin : BasePlugin<PlainModel, RtcEventListener> {
    fun log(msg: String) {
        AppMethodBeat.i(155579)
        // The template writes ComponentType.VIDEO_CHAT, then ->, then the message inside literal
        // braces, so log("x") logs that component followed by ->{x}.
        Logger2.log("${ComponentType.VIDEO_CHAT}->{$msg}")
        AppMethodBeat.o(155579)
    }

    fun bindViews(local: View, remote: View, callback: ViewCallback?)
    fun startLocalPreview(accId: String, uid: String, view: View)

    fun startRemotePreview(channelId: String, uid: String, view: View)

    fun assembling()

    fun bindLocalView(channelId: String, view: View, callback: ViewCallback?)


    fun setListener(callback: PluginCallback?)
    fun provide(pluginName: Any)
    fun setSpeaker(isSpeaker: Boolean, callback: PluginCallback?)

    fun setCameraEnabled(needVideo: Boolean) : Boolean

    fun setMicEnabled(needAudio: Boolean) : Boolean

    fun startPushStream(callback: PluginCallback?)

    fun startPullStream(channelId: String, needVideo: Boolean, callback: PluginCallback?)

    fun switchCamera(isFront: Boolean, callback: PluginCallback?)

    /**
     * Both stop calls default the callback to null, so callers can leave it out.
     */
    fun stopPullStream(callback: PluginCallback? = null)
    fun stopPushStream(callback: PluginCallback? = null)
}
