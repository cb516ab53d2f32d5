package app.media

import android.media.MediaPlayer

/**
 * description: session的代理类
 */
interface MediaSessionDelegate {

    /**
     * 绑定播放器
     */
    fun bindPlayer(playView: MediaPlayer?)

    /**
     * 暂停
     */
    fun onPause()

    /**
     * 播放
     */
    fun requestPlay(isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?)

    /**
     * 释放
     */
    fun release()
}
