/*
 * Re-declares each PlaybackListener callback as abstract, so every implementer must define all
 * nine.
 */
package app.sona.listener

import app.audio2.PlaybackListener

/**
 * 媒体文件播放状态监听器
 */
interface PlayerEventListener : PlaybackListener, ListenerAttachable {

    override fun onStart()

    override fun onBufferBegin()

    override fun onBufferEnd()

    /**
     * Progress is passed as a Long.
     */
    override fun onProcess(process: Long)

    override fun onPause()

    override fun onResume()

    override fun onStop()

    override fun onComplete()

    override fun onError(code: Int)
}
