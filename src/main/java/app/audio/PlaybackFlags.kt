/*
 * Holds mutable playback flags with defaults; setRepeat and setMuted have empty bodies and change
 * nothing.
 */
package app.audio

class PlaybackFlags {

    var ended = false
    var loading = false

    var paused = false

    //播放前状态
    var prepared = false

    //默认播放前自动加载
    var autoPlay = true

    //空实现
    fun setRepeat(repeat: Boolean) {}

    //空实现
    fun setMuted(mute: Boolean) {}
}
