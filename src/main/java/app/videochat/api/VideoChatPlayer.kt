package app.videochat.api

import com.velvatra.sona.component.internel.sonavideochat.consts.VideoChatSession

/**
 * 视频会话操作
 */
interface VideoChatPlayer {
    /**
     * 播放
     */
    fun play(): Boolean

    /**
     * 会话是否有效
     */
    fun isSessionActive(sessionId: String): Boolean

    /**
     * 设置mute
     */
    fun setMutedFor(uid: String, muted: Boolean): Boolean

    /**
     * 判断视频会话是否加入
     */
    fun isJoined(channelId: String): Boolean

    /**
     * 判断视频是否静音
     */
    fun isMuted(uid: String): Boolean

    /**
     * 判断是否准备就绪
     */
    fun isReady():Boolean

    /**
     * 获取会话
     */
    fun getSession(): VideoChatSession

    /**
     * 判断视频是否允许
     */
    fun isVideoEnabled(): Boolean
}
