/*
 * Holds playback flags and an optional PlayerInfo. PlayerInfo is an inner class, so each instance
 * is tied to an enclosing PlaybackState. It starts with no url or listener, the LOCAL pattern,
 * IDLE status, and -1 for index and position.
 */
package app.audio

import app.sona.listener.PlayerEventListener
import com.velvatra.sona.component.audio.IAudioPlayer

class PlaybackState {
    var ended = false
    var loading = false
    var player: PlayerInfo? = null
    var paused = false
    var autoPlay = true

    /**
     * 播放信息
     */
    inner class PlayerInfo {

        var url: String? = null
        var callback: PlayerEventListener? = null
        var pattern = IAudioPlayer.PlayPattern.LOCAL

        var status = IAudioPlayer.Status.IDLE

        var index = -1

        var position = -1L
    }
}
