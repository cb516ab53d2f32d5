package app.media

import android.media.AudioManager
import android.media.MediaPlayer
import app.audio3.AudioFocusManager
import app.media3.MediaHelper
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.audioservice.ActionType
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

/**
 * description: media相关的逻辑相关处理代理类
 */
class MediaSessionDelegateImpl : MediaSessionDelegate {

    /**
     * tag
     */
    private val tag = "MediaSessionDelegateImp"
    /**
     * 播放器
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * 播放前是否进行校验播放资格
     */
    private var checkBeforePlay = true
    /**
     * 是否可以恢复
     */
    var canResume: Boolean = true
        private set
    /**
     * 是否可以暂停
     */
    var canSuspend: Boolean = true
        private set

    override fun bindPlayer(playView: MediaPlayer?) {
        if (PatchDispatcher.dispatch(arrayOf(playView), this, false, 3061, 2).isSupported) {
            return
        }
        AppMethodBeat.i(36610)
        mediaPlayer = playView
        // Completion gives up audio focus, so focus is not held after the track ends.
        mediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
            override fun onCompletion(player: MediaPlayer?) {
                if (PatchDispatcher.dispatch(arrayOf(player), this, false, 3059, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(36585)
                // Both flags start true and only this class can set them.
                AudioFocusManager.releaseFocusIf(canResume && canSuspend)
                AppMethodBeat.o(36585)
            }
        })
        AppMethodBeat.o(36610)
    }

    override fun onPause() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 3061, 0).isSupported) {
            return
        }
        AppMethodBeat.i(36607)
        mediaPlayer?.pause()
        AudioFocusManager.releaseFocusIf(canResume && canSuspend)
        AppMethodBeat.o(36607)
    }

    override fun requestPlay(isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(isShowSuspendAlert, callback), this, false, 3061, 3).isSupported) {
            return
        }
        AppMethodBeat.i(36613)
        // When set, playback waits for the focus request and the pause callback; otherwise the
        // player starts at once.
        if (checkBeforePlay) {
            val granted = AudioFocusManager.requestFocus(false, null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (canResume) AudioFocusManager.pauseAll(object : AudioFocusManager.FocusCallback {
                override fun onResult(status: Int, msg: String?, actionType: ActionType) {
                    if (PatchDispatcher.dispatch(arrayOf(status, msg, actionType), this, false, 3060, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(36595)
                    // The callback hears the result before playback starts. Playback needs the
                    // system's focus and status 0 (the other sessions paused); otherwise the
                    // status is logged and the player is not started.
                    handleResult(granted && status == 0, isShowSuspendAlert, callback)
                    if (granted && status == 0) {
                        startPlayer()
                    } else {
                        Logger2.e(tag, "status: $status, msg: $msg, actionType: ${actionType.name}")
                    }
                    AppMethodBeat.o(36595)
                }
            })
        } else {
            startPlayer()
        }
        AppMethodBeat.o(36613)
    }

    override fun release() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 3061, 6).isSupported) {
            return
        }
        AppMethodBeat.i(36621)
        // A null player is skipped, but focus is still abandoned.
        mediaPlayer?.release()
        AudioFocusManager.releaseFocusIf(canResume && canSuspend)
        AppMethodBeat.o(36621)
    }

    private fun startPlayer() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 3061, 4).isSupported) {
            return
        }
        AppMethodBeat.i(36615)
        mediaPlayer?.start()
        AppMethodBeat.o(36615)
    }

    private fun handleResult(isSuccess: Boolean, isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(isSuccess, isShowSuspendAlert, callback), this, false, 3061, 5).isSupported) {
            return
        }
        AppMethodBeat.i(36618)
        // The callback is invoked on success too. The alert shows only when the request failed,
        // isShowSuspendAlert is true and the callback did not return true; a null callback counts
        // as not true.
        if (callback?.invoke(isSuccess) != true && !isSuccess && isShowSuspendAlert) {
            MediaHelper.showConfirmDialog()
        }
        AppMethodBeat.o(36618)
    }
}
