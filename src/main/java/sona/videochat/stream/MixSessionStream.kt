/*
 * Pulls only the single mixed stream: each call reads the MIX entry from the stream holder, takes
 * its streamId, and acts only when the caller's id matches it. The started flag is shared state.
 * play sets it after a successful pull, and stopMixStream clears it after a successful stop. While
 * it is set, play does nothing, and only then can isMuted and isVideoEnabled stop the stream.
 * Publishing and readiness calls go straight to the control.
 */
package sona.videochat.stream

import app.audio.mix.StreamUserInfo
import app.videochat.api.VideoChatPlayer
import app.videochat.api.VideoPlayerControl
import app.videochat2.StreamHolder
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession

/**
 * 混麦模式
 * 只拉混流
 */
class MixSessionStream(
    private val streamDelegate: VideoPlayerControl,
    private val streamAdapter: StreamHolder
) : VideoChatPlayer {

    /**
     * True only between a successful play and a successful stopMixStream; it blocks repeat pulls
     * and gates stop and mute calls.
     */
    private var started = false

    override fun isReady() = streamDelegate.isReady()

    override fun isJoined(streamId: String) = streamDelegate.isJoined(streamId)

    override fun isMuted(streamId: String): Boolean {
        val mixStream = (streamAdapter.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        // Stops pulling only the current mix stream while started; an empty id, any other id or a
        // session that is not started returns true without calling the control.
        return if (started && streamId.isNotEmpty() && streamId == mixStream) {
            stopMixStream(streamId)
        } else {
            true
        }
    }

    override fun isVideoEnabled(): Boolean {
        // When started and a MIX entry exists, stops that stream and returns the stop result; in
        // every other case it returns true.
        if (started) {
            val mixStream = (streamAdapter.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
            if (mixStream != null) {
                return stopMixStream(mixStream)
            }
        }
        return true
    }

    override fun isSessionActive(streamId: String): Boolean {
        val mixStream = (streamAdapter.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        // Pulls only when the id equals the mix streamId, but it neither checks nor sets started,
        // so a later play still pulls again.
        return if (streamId.isNotEmpty() && streamId == mixStream) {
            streamDelegate.play2(streamId, true)
        } else {
            false
        }
    }

    override fun setMutedFor(streamId: String, on: Boolean): Boolean {
        val mixStream = (streamAdapter.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId
        // Mute or unmute reaches the control only for the started mix stream; anything else
        // returns false.
        return if (started && streamId.isNotEmpty() && streamId == mixStream) {
            streamDelegate.playMuted(streamId, on)
        } else false
    }

    override fun getSession(): VideoChatSession {
        return VideoChatSession.MIX
    }

    override fun play(): Boolean {
        if (started) {
            return true
        }

        val mixStream = (streamAdapter.getStream(SteamType.MIX) as? StreamUserInfo)?.streamId

        // A missing MIX entry or a failed pull leaves started false, so the next call retries.
        if (mixStream != null && streamDelegate.play2(mixStream, true)) {
            started = true
            return true
        }
        return false
    }

    fun stopMixStream(streamId: String): Boolean {
        val stopped = streamDelegate.play2(streamId, false)
        // started is cleared only on a successful stop, so after a failed stop the session still
        // counts as playing.
        if (stopped) {
            started = false
        }
        return stopped
    }


}
