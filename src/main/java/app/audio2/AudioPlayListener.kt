/*
 * Callbacks for one audio source's loading and its playback lifecycle. The load callbacks carry
 * the source string, the playback ones do not, and progress arrives as a pts value.
 */
package app.audio2

/**
 * @desc 播放监听器
 *
 */
interface AudioPlayListener {

    fun onLoadStart(source: String)

    fun onLoadProgress(source: String, progress: Float)

    fun onLoadComplete(source: String)

    fun onLoadError(source: String, errorCode: Int)

    /**
     * 开始播放音频
     */
    fun onPlayStart()

    fun onPlayError(errorCode: Int)

    /**
     * 停止播放音频
     */
    fun onPlayStop()

    /**
     * 完成音频播放
     */
    fun onPlayComplete()

    /**
     * 播放音频的进度
     */
    fun onPlayProgress(pts :Long)

    fun onPause()

    fun onResume()

}
