package com.zalvozo.basicroom.audio

/**
 * Playback events of the stream started by IAudioPlayerManager.startPlay.
 */
interface AudioPlayerCallBack {
    fun onPlayStart()

    fun onPlayResume()

    fun onPlayStop()

    fun onPlayEnd()

    fun onPlayError(code: Int)
}
