/*
 * Contract for video playback, returned by PlayerFactory.createVideoDelegate. setPlayView supplies
 * the view that the other calls control, and onPause and onPlay are lifecycle hooks.
 */
package app.media.playback

import android.slkmedia.mediaplayer.VideoViewInterface

/**
 * Video 播放器
 */
interface VideoPlayerControl {
    fun play(isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?)
    fun stop(blackDisplay: Boolean)
    fun onPlay()
    fun onPause()
    fun setPlayView(playView: VideoViewInterface?)
    fun setLooping(isLoop: Boolean)
    fun release()
}
