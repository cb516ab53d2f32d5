package app.media

/** What a [MediaPlayerWrapper] tells its owner about the one file it plays. */
interface PlaybackListener {
    fun onPrepared()

    /** Playback was stopped before its end. */
    fun onInterrupt()

    /** Ticks while playing, with the milliseconds left. */
    fun onPlaying(remain: Long)

    fun onCompletion()

    fun onError(msg: String)
}
