/*
 * Mutable playback settings; they default to no looping or autoplay, a 10 s buffer, and 20 s and
 * 60 s timeouts.
 */
package video.player

/**
 * 播放配置参数
 */
class PlaybackConfig {
    var looping = false
    var autoPlay = false
    var completeListener: VideoViewInfo? = null
    var errorListener: VideoViewInfo? = null
    //缓冲时长
    var bufferMs = 10_000L

    //首帧超时时长
    var playTimeoutMs = 20_000L
    //播放阻塞(卡顿状态)
    var stallTimeoutMs = 60_000L
}
