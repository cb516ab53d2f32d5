package app.audio3

import android.media.AudioManager
import android.media.MediaPlayer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.audioservice.ActionType
import logging.Logger2

/**
 *  <pre>
 *   @desc 媒体会话代理实现类
 *  </pre>
 */
class MediaSessionDelegateImp : MediaSessionDelegate {

    private val TAG = "MediaSessionDelegateImp"

    /**
     * 是否允许播放
     */
    var allowed = true
        /**
         * Only this class can change allowed; playback pauses the other sessions only while it is true.
         */
        private set

    /**
     * 是否需要校验音频焦点
     */
    private var needsVerification = true

    /**
     * 是否活动状态
     */
    var active = true
        private set

    /**
     * 播放器
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun setMediaPlayer(playView: MediaPlayer?) {
        AppMethodBeat.i(38122)

        // 成员属性记录
        this.mediaPlayer = playView

        // 播放完成逻辑处理，释放音频焦点（如果允许 && 满足激活态）
        playView?.setOnCompletionListener {
            // Focus is released once playback finishes, under the same condition as pause and
            // release.
            val b = allowed && active
            AudioFocusManager.releaseFocusIf(b)
        }

        AppMethodBeat.o(38122)
    }

    /**
     * 播放请求
     * @param isShowSuspendAlert 是否弹窗提示
     * @param callback 回调接口，状态(true-允许播放，false-丢弃播放)
     */
    override fun requestPlayback(
        isShowSuspendAlert: Boolean,
        callback: ((status: Boolean) -> Boolean)?
    ) {
        AppMethodBeat.i(38127)

        // needsVerification is never reassigned in this class, so playback always goes through the
        // focus request.
        if (!needsVerification) {
            startPlayer()
        } else {
            // 请求音频焦点，再暂停其他会话，然后根据回调进行处理（status为0表示暂停成功）
            val granted = AudioFocusManager.requestFocus(false, null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (allowed) AudioFocusManager.pauseAll(object : AudioFocusManager.FocusCallback {
                override fun onResult(status: Int, msg: String?, actionType: ActionType) {
                    AppMethodBeat.i(38095)

                    // The callback runs before the player starts; returning true only stops the
                    // dialog when playback was refused.
                    handleCallback(granted && status == 0, isShowSuspendAlert, callback)
                    // Playback needs the system's focus and status 0 (the other sessions paused);
                    // otherwise the player stays stopped and the status is only logged.
                    if (granted && status == 0) {
                        startPlayer()
                    } else {
                        Logger2.e(
                            TAG,
                            "status: $status, msg: $msg, actionType: ${actionType.name}"
                        )
                    }

                    AppMethodBeat.o(38095)
                }
            })
        }

        AppMethodBeat.o(38127)
    }

    private fun startPlayer() {
        AppMethodBeat.i(38130)

        // Does nothing if no player was set or null was passed.
        mediaPlayer?.start()

        AppMethodBeat.o(38130)
    }

    private fun handleCallback(
        isSuccess: Boolean, isShowSuspendAlert: Boolean,
        callback: ((status: Boolean) -> Boolean)?
    ) {
        AppMethodBeat.i(38133)

        // A null callback gives null here, which counts as not handled.
        val handled = callback?.invoke(isSuccess)
        // 回调未返回true且请求失败时，才需要考虑弹窗提示
        if (handled != true && !isSuccess) {
            // 根据配置项，判断是否弹窗确认
            if (isShowSuspendAlert) {
                DialogHelper.showConfirmDialog()
            }
        }

        AppMethodBeat.o(38133)
    }

    /**
     * 暂停播放
     */
    override fun onPause() {
        AppMethodBeat.i(38118)

        mediaPlayer?.pause()
        val b = allowed && active
        // The player is paused before focus is released.
        AudioFocusManager.releaseFocusIf(b)

        AppMethodBeat.o(38118)
    }

    /**
     * 释放播放器
     */
    override fun release() {
        AppMethodBeat.i(38135)

        mediaPlayer?.release()
        val b = allowed && active
        AudioFocusManager.releaseFocusIf(b)

        AppMethodBeat.o(38135)
    }
}
