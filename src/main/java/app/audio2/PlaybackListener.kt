/*
 * Playback lifecycle callbacks, including error codes, progress as a pts value, and buffering
 * start and end.
 */
package app.audio2

/**
 * 播放控制回调
 *
 */
interface PlaybackListener {

    fun onStart()

    fun onPause()

    fun onStop()

    fun onError(errorCode: Int)

    fun onProcess(pts:Long)

    fun onResume()

    fun onComplete()

    fun onBufferBegin()

    fun onBufferEnd()

}
