package app.videochat.api

/**
 * 视频会话回调
 */
interface VideoChatCallback {
    /**
     * 停止
     */
    fun stop()

    /**
     * 通知视频事件
     * @param  eventType 回调事件
     * @param  data 回调数据
     */
    fun onVideoEvent(eventType: Int, data: Any?)
}
