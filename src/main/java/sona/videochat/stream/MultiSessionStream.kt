/*
 * Pulls each remote stream separately. play walks the REMOTE list from the holder and pulls each
 * streamId through isSessionActive, and isVideoEnabled walks the same list and stops each one
 * through isMuted. The LOCAL stream is never pulled: isSessionActive reports it as active and
 * setMutedFor leaves its volume alone. No state is kept here, and every call reads the holder
 * again.
 */
package sona.videochat.stream

import android.text.TextUtils
import app.audio.mix.StreamUserInfo
import app.videochat.api.VideoChatPlayer
import app.videochat.api.VideoPlayerControl
import app.videochat2.StreamHolder
import com.velvatra.sona.component.internel.sonavideochat.consts.SteamType
import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession

/**
 * 不混麦模式
 * 拉取除自己之外的所有人音视频
 */
class MultiSessionStream(
    private val streamDelegate: VideoPlayerControl,
    private val streamAdapter: StreamHolder
) : VideoChatPlayer {

    override fun isReady(): Boolean {
        return streamDelegate.isReady()
    }

    override fun isJoined(streamId: String): Boolean {
        return streamDelegate.isJoined(streamId)
    }

    override fun isMuted(streamId: String): Boolean {
        // An empty id returns true with no call; any other id stops pulling that stream and
        // returns the stop result.
        return if (TextUtils.isEmpty(streamId)) {
            true
        } else {
            streamDelegate.play2(streamId, false)
        }
    }

    override fun isVideoEnabled(): Boolean {
        var flag = true
        val allStreams = streamAdapter.getStream(SteamType.REMOTE)

        // If REMOTE is not a list or is empty, flag stays true. Each item is cast to
        // StreamUserInfo, so an entry of another type throws.
        if (allStreams is MutableList<*> && allStreams.isNotEmpty()) {
            // Every stream is stopped even after one fails. For example, with three streams where
            // the second fails, all three are attempted and the result is false.
            for (item in allStreams) {
                val stream = item as StreamUserInfo
                if (!isMuted(stream.streamId)) {
                    flag = false
                }
            }
        }

        return flag
    }

    override fun isSessionActive(streamId: String): Boolean {
        val mainStream =
            (streamAdapter.getStream(SteamType.LOCAL) as? StreamUserInfo)?.streamId

        // An empty id or the local id counts as active without pulling.
        return if (streamId.isEmpty() || streamId == mainStream) {
            true
        } else {
            streamDelegate.play2(streamId, true)
        }
    }

    override fun setMutedFor(streamId: String, on: Boolean): Boolean {
        val mainStream =
            (streamAdapter.getStream(SteamType.LOCAL) as? StreamUserInfo)?.streamId

        // Returns whether the id equals the local id. The local stream gives true with no volume
        // change, and an empty id gives false unless the local id is also empty.
        return if (TextUtils.isEmpty(streamId) || TextUtils.equals(streamId, mainStream)) {
            TextUtils.equals(streamId, mainStream)
        } else {
            streamDelegate.playMuted(streamId, on)
        }
    }

    override fun getSession(): VideoChatSession {
        return VideoChatSession.MULTI
    }

    override fun play(): Boolean {
        var flag = true
        val allStreams = streamAdapter.getStream(SteamType.REMOTE)

        // Same walk as isVideoEnabled but pulling: true only if every pull succeeds, and true when
        // REMOTE is missing or empty.
        if (allStreams is MutableList<*> && allStreams.isNotEmpty()) {
            for (item in allStreams) {
                val stream = item as StreamUserInfo
                if (!isSessionActive(stream.streamId)) {
                    flag = false
                }
            }
        }

        return flag
    }
}
