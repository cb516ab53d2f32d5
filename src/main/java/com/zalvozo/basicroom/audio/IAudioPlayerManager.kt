/*
 * Declares the playback controls and queries for a single audio player, with events reported
 * through the AudioPlayerCallBack passed to startPlay; AudioPlayerManager implements it over the
 * room's audio plugin.
 */
package com.zalvozo.basicroom.audio

interface IAudioPlayerManager {

    fun getCurrentPosition(): Long

    fun getDuration(): Long

    fun getPlayUri(): String?

    fun getVolume(): Int

    fun setVolume(volume: Int)

    fun isPlaying(): Boolean

    fun pausePlay()

    fun playerCallBack(): AudioPlayerCallBack?

    fun releasePlayer()

    fun resumePlay()

    fun seekTo(position: Long)

    fun startPlay(
        path: String,
        repeat: Boolean,
        isLocalPlay: Boolean,
        playerCallBack: AudioPlayerCallBack?
    )

    fun stopPlay()

}
