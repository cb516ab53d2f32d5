/*
 * An interface for starting playback for a user, with optional mute, and for checking joined and
 * ready state.
 */
package app.videochat.api

/**
 * 视频会话操作,播放视频api
 */
interface VideoPlayerControl {

    fun play(uid: String, mute: Boolean = true): Boolean

    /**
     * 播放是否mute
     */
    fun playMuted(uid:String, mute: Boolean): Boolean

    /**
     * 是否加入
     */
    fun isJoined(channelId: String): Boolean

    /**
     * 是否准备就绪
     */
    fun isReady(): Boolean
}
