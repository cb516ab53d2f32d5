package app.audio3

import android.media.MediaPlayer

/**
 *  <pre>
 *   @desc 媒体会话代理接口, 主要是管理MediaPlayer的播放和释放，以及播放前的前置处理（比如：弹窗）
 *  </pre>
 */
interface MediaSessionDelegate {

    /**
     * 设置mediaPlayer
     */
    fun setMediaPlayer(mediaPlayer: MediaPlayer?)

    /**
     * 开始播放mediaPlayer
     * @param isShowSuspendAlert 是否弹窗提示
     * @param callback 回调接口，状态(true-允许播放，false-丢弃播放)
     */
    fun requestPlayback(isShowSuspendAlert: Boolean, callback: ((status: Boolean) -> Boolean)?)

    /**
     * 暂停mediaPlayer
     */
    fun onPause()

    /**
     * 释放mediaPlayer
     */
    fun release()
}
