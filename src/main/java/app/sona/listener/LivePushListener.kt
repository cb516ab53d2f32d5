/*
 * Callbacks for a push stream's errors, mic and flag toggles, volumes, video source changes and
 * messages; several are deprecated.
 */
package app.sona.listener

import com.velvatra.sona.component.video.VideoMediaSource
import com.velvatra.sona.data.entity.LivePushErrorData
import com.velvatra.sona.data.entity.UserVolume
import connection.ConnectionMessage

/**
 * 推流监听
 */
interface LivePushListener : ListenerAttachable {

    fun onPushError(error: LivePushErrorData)

    /**
     * 关麦开麦事件
     */
    fun onMuteChanged(data: Boolean)

    fun onFlagChanged(data: Boolean)

    /**
     * The duration may be null, so implementers must handle a missing value.
     */
    fun onDuration(data: Double?)

    /**
     * 合并音量
     */
    @Deprecated("合并 至 onUserVoiceVolume")
    fun onMergedVolume(pair: Pair<*, *>?)

    /* 成员的音量事件 */
    fun onUserVolume(volumes: ArrayList<UserVolume>)

    @Deprecated("重构")
    fun onStateUpdate(message: ConnectionMessage)

    /**
     * 切换视频流
     * @param  videoSource 视频流
     */
    fun onVideoSource(videoSource: VideoMediaSource)

    /**
     * At WARNING level, callers still compile but get a warning.
     */
    @Deprecated("startLink 有callBack", level = DeprecationLevel.WARNING)
    fun onStartLinkNotice(data: String)

    /**
     * The content may be null.
     */
    fun onMessage(content: String?)
}
