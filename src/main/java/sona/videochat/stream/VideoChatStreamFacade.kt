/*
 * Forwards every player call to the current session strategy, which starts in multi mode. Both
 * strategies are built on the same controller, which serves as both the player control and the
 * stream holder, so they share the stream entries written through setStream. switchSession swaps
 * the current strategy, creating each mode's instance once and reusing it. Stream lookup, media
 * pause and resume, and setStream go straight to the controller in either mode.
 */
package sona.videochat.stream

import app.audio.mix.StreamUserInfo
import app.sona.net.BaseComponent as DataProvider
import app.videochat.api.VideoChatPlayer
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession
import com.zego.zegoliveroom.ZegoLiveRoom

class VideoChatStreamFacade(
    liveRoom: ZegoLiveRoom,
    sonaRoomId: String,
    dataProvider: DataProvider,
) : VideoChatPlayer {
    private val zegoStream = ZegoStreamController(liveRoom, sonaRoomId, dataProvider)
    /**
     * Created on the first switch to MIX and kept afterwards, so its started flag survives
     * switching away and back.
     */
    private var mixStream: MixSessionStream? = null
    private var multiStream: MultiSessionStream? = null
    /**
     * This first instance is not stored in multiStream, so a switch back from MIX builds a new
     * one; it behaves the same because that class keeps no state.
     */
    private var currentStream: VideoChatPlayer =
        MultiSessionStream(zegoStream, zegoStream)

    override fun isReady(): Boolean {
        return currentStream.isReady()
    }

    override fun isJoined(streamId: String): Boolean {
        return currentStream.isJoined(streamId)
    }

    fun getStream(type: SteamType): Any? {
        return zegoStream.getStream(type)
    }

    fun getRemoteStream(streamId: String?): StreamUserInfo? {
        return zegoStream.getRemoteStream(streamId)
    }

    override fun isMuted(streamId: String): Boolean {
        return currentStream.isMuted(streamId)
    }

    override fun isVideoEnabled(): Boolean {
        return currentStream.isVideoEnabled()
    }

    override fun isSessionActive(streamId: String): Boolean {
        return currentStream.isSessionActive(streamId)
    }

    override fun setMutedFor(streamId: String, on: Boolean): Boolean {
        return currentStream.setMutedFor(streamId, on)
    }

    override fun getSession(): VideoChatSession {
        return currentStream.getSession()
    }

    override fun play(): Boolean {
        return currentStream.play()
    }

    fun switchSession(session: VideoChatSession) {
        // Switching to the session already in use does nothing. Switching never stops the old
        // mode's pulls or starts the new mode's; that is left to later play or stop calls.
        if (currentStream.getSession() == session) {
           return
        } else {
            // Any session other than MIX selects the multi mode.
            if (session == VideoChatSession.MIX) {
                if (mixStream == null) {
                    mixStream = MixSessionStream(zegoStream, zegoStream)
                }
                currentStream = mixStream!!
            } else {
                if (multiStream == null) {
                    multiStream = MultiSessionStream(zegoStream, zegoStream)
                }
                currentStream = multiStream!!
            }

        }
    }

    fun getAllStreams(): MutableList<StreamUserInfo>? {
        return zegoStream.getAllStreams()
    }

    fun pauseMedia() {

        zegoStream.pauseMedia()
    }

    fun resumeMedia() {

        zegoStream.resumeMedia()
    }

    fun setStream(steamType: SteamType, stream: Any?) {

        // Writes into the holder that both modes read on every call, so a change takes effect
        // without switching.
        zegoStream.setStream(steamType, stream)
    }

    fun getZegoStream() = zegoStream
}
