/*
 * Controls an AudioPlayer so that playback starts only after audio focus is settled. play requests
 * focus, asks AudioFocusManager to pause the other sessions, and starts the player only inside
 * that callback when both steps succeed. stop and release stop or free the player and then report
 * the focus-held flag to AudioFocusManager. The player comes from setPlayer; every player call is
 * null-safe, so before setPlayer nothing is played or stopped.
 */
package app.media.playback

import android.media.AudioManager
import android.slkmedia.mediaplayer.AudioPlayer
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.audioservice.ActionType
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import logging.Logger2
import app.audio3.AudioFocusManager
import app.media3.MediaHelper

class AudioSessionDelegate : AudioPlayerControl {
    private var player: AudioPlayer? = null
    private var focusEnabled = true
    private var focusGranted = true
    private val tag: String = "AudioSessionDelegateImp"

    override fun play(isPrepare: Boolean, isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(isPrepare, isShowSuspendAlert, callback), this, false, 5741, 1).isSupported) {
            return
        }
        AppMethodBeat.i(111547)

        if (focusEnabled) {
            // Playback starts only inside this callback and only when the system granted the focus
            // and code is 0 (the other sessions paused). Otherwise the player is left untouched.
            val granted = AudioFocusManager.requestFocus(false, null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (focusGranted) AudioFocusManager.pauseAll(object : AudioFocusManager.FocusCallback {
                override fun onResult(code: Int, message: String, action: ActionType) {
                    val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf(code, message, action), this, false, 5740, 0)
                    if (patchResult.isSupported) {
                        return
                    }
                    AppMethodBeat.i(111540)

                    // The outcome is reported before playback starts. For example, granted with
                    // code 1 gives success false: the alert may show and the player is not
                    // started.
                    handleSuspendResult(granted && code == 0, isShowSuspendAlert, callback)
                    if (granted && code == 0) {
                        startPlayback(isPrepare)
                    }
                    AppMethodBeat.o(111540)
                }

            })
        } else {
            startPlayback(isPrepare)
        }
        AppMethodBeat.o(111547)
    }

    override fun stop(abandonFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(abandonFocus), this, false, 5741, 5).isSupported) {
            return
        }
        AppMethodBeat.i(111555)

        try {
            // Errors from stopping the player are logged and swallowed, so the focus flag below is
            // still updated.
            player?.stop()
        } catch (e: Throwable) {
            Logger2.error(tag, "innerPlay Exception:" + e.message)
        }

        // With focusGranted true, stop(true) marks focus held and stop(false) marks it not held.
        AudioFocusManager.setFocusHeld(focusGranted && abandonFocus)

        AppMethodBeat.o(111555)
    }

    override fun release() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5741, 6).isSupported) {
            return
        }
        AppMethodBeat.i(111556)

        player?.release()
        // Unlike stop, release reports focusGranted on its own, with no caller flag.
        AudioFocusManager.setFocusHeld(focusGranted)

        AppMethodBeat.o(111556)
    }

    override fun setPlayer(player: AudioPlayer?) {
        this.player = player
    }

    private fun startPlayback(isPrepare: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(isPrepare), this, false, 5741, 3).isSupported) {
            return
        }
        AppMethodBeat.i(111551)

        try {
            if (isPrepare) {
                player?.prepareAsyncToPlay()
            } else {
                player?.play()
            }
        } catch (e: Throwable) {
            // When preparing or playing throws, stop(true) stops the player and marks focus held
            // while focusGranted is true.
            stop( /* abandonFocus= */true)
        }

        AppMethodBeat.o(111551)
    }

    private fun handleSuspendResult(success: Boolean, isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(success, isShowSuspendAlert, callback), this, false, 5741, 2).isSupported) {
            return
        }
        AppMethodBeat.i(111549)

        // A callback that returns true consumes the result. The default dialog appears only when
        // there is no callback or it returns false, and also success is false and
        // isShowSuspendAlert is true.
        if (callback == null || !callback.invoke(success)) {
            if (!success && isShowSuspendAlert) {
                MediaHelper.showDefaultDialog()
            }
        }
        AppMethodBeat.o(111549)
    }
}
