/*
 * Contract for audio playback, returned by PlayerFactory.createAudioDelegate and implemented by
 * AudioSessionDelegate.
 */
package app.media.playback

import android.slkmedia.mediaplayer.AudioPlayer

/**
 * Audio 播放器
 */
interface AudioPlayerControl {
    fun play(isPrepare: Boolean, isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?)
    fun setPlayer(player: AudioPlayer?)
    fun stop(abandonFocus: Boolean)
    fun release()
}
