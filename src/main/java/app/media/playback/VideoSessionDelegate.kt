/*
 * Controls a VideoViewInterface with the same focus gating as the audio delegate, and adds
 * resuming after a pause. onPause records whether focus was held and then clears it. If it was
 * held, onPause saves the position and stops the view, and the next play prepares the view again
 * from that position instead of calling start. needResume and resumePosition carry this state from
 * onPause to playOrResume, so resuming happens only when onPause ran before play. Every view call
 * is null-safe, so setPlayView must come first.
 */
package app.media.playback

import android.media.AudioManager
import android.slkmedia.mediaplayer.VideoViewInterface
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.audioservice.ActionType
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import app.audio3.AudioFocusManager
import app.media3.MediaHelper

open class VideoSessionDelegate : VideoPlayerControl {
    private var playView: VideoViewInterface? = null
    private var looping = false

    /**
     * 是否需要重新播放。播放过程中如果被抢走焦点，索取焦点成功后需要重新播放。
     */
    private var needResume = false

    /**
     * 抢走焦点时的播放位置，焦点回来后用于继续播放
     */
    var resumePosition = 0
        /**
         * Readable from outside, but written only by onPause.
         */
        private set

    /**
     * 是否需要焦点管理（默认是）
     */
    private var focusEnabled = true

    /**
     * 是否需要抢夺音频焦点
     */
    private var focusGranted = true

    /**
     * stop combines this with focusGranted to give the held flag it reports.
     */
    private var audioFocusOnStop = true

    /**
     * release combines this with focusGranted to give the held flag it reports.
     */
    private var focusHeld: Boolean = true

    override fun play(isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(isShowSuspendAlert, callback), this, false, 5743, 1).isSupported) {
            return
        }
        AppMethodBeat.i(111581)

        if (focusEnabled) {
            // granted is captured by the callback below. When focusGranted is false, pauseAll is
            // skipped and the view is neither started nor seeked.
            val granted = AudioFocusManager.requestFocus(false, null) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
            if (focusGranted) AudioFocusManager.pauseAll(object : AudioFocusManager.FocusCallback {
                override fun onResult(code: Int, message: String, action: ActionType) {
                    val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf(code, message, action), this, false, 5742, 0)
                    if (patchResult.isSupported) {
                        return
                    }
                    AppMethodBeat.i(111571)

                    handleSuspendResult(granted && code == 0, isShowSuspendAlert, callback)
                    // Only granted focus together with code 0 plays or resumes.
                    if (granted && code == 0) {
                        playOrResume()
                    } else {
                        // When focus or the pause is refused, the view is only seeked to
                        // resumePosition and is not started.
                        playView?.seekTo(resumePosition, true)
                    }
                    AppMethodBeat.o(111571)
                }
            })
        } else {
            playOrResume()
        }
        AppMethodBeat.o(111581)
    }

    override fun stop(blackDisplay: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(blackDisplay), this, false, 5743, 5).isSupported) {
            return
        }
        AppMethodBeat.i(111587)

        playView?.stop(blackDisplay)
        // With both flags true, stop reports focus as held whatever blackDisplay is.
        AudioFocusManager.setFocusHeld(focusGranted && audioFocusOnStop)

        AppMethodBeat.o(111587)
    }

    override fun release() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5743, 6).isSupported) {
            return
        }
        AppMethodBeat.i(111588)

        playView?.release()
        AudioFocusManager.setFocusHeld(focusGranted && focusHeld)

        AppMethodBeat.o(111588)
    }

    override fun setPlayView(playView: VideoViewInterface?) {
        this.playView = playView
    }

    override fun setLooping(isLoop: Boolean) {
        looping = isLoop
    }

    private fun playOrResume() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5743, 3).isSupported) {
            return
        }
        AppMethodBeat.i(111585)
        // needResume is cleared before the view is prepared again, so a second play calls start
        // instead of preparing a second time.
        if (needResume) {
            needResume = false
            playView?.stop( /* blackDisplay= */false)
            playView?.prepareAsyncWithStartPos(resumePosition)
            // setLooping only stores the flag, so the view receives it only on this resume path.
            playView?.setLooping(looping)
        } else {
            playView?.start()
        }
        AppMethodBeat.o(111585)
    }

    private fun handleSuspendResult(success: Boolean, isShowSuspendAlert: Boolean, callback: ((Boolean) -> Boolean)?) {
        if (PatchDispatcher.dispatch(arrayOf(success, isShowSuspendAlert, callback), this, false, 5743, 2).isSupported) {
            return
        }
        AppMethodBeat.i(111583)
        // A callback that returns true consumes the result. The dialog appears only for a failed
        // result when isShowSuspendAlert is true.
        if (callback == null || !callback.invoke(success)) {
            if (!success && isShowSuspendAlert) {
                MediaHelper.showDefaultDialog()
            }
        }
        AppMethodBeat.o(111583)
    }

    /**
     * When false, play skips the focus request and pause and plays straight away, and onPause
     * leaves the held flag unchanged.
     */
    fun setFocusEnabled(focusEnabled: Boolean) {
        this.focusEnabled = focusEnabled
    }

    override fun onPause() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5743, 4).isSupported) {
            return
        }
        AppMethodBeat.i(111586)

        playView?.pause()
        // needResume is updated only when focusGranted is true; otherwise the earlier value stays.
        if (focusGranted) {
            needResume = AudioFocusManager.isFocusHeld()
        }

        // Focus is marked not held once isFocusHeld has been read above.
        if (focusEnabled) {
            AudioFocusManager.setFocusHeld(false)
        }

        // For example, a held focus at position 12000 sets resumePosition to 12000 and stops the
        // view without blacking it. A null view gives 0.
        if (needResume) {
            resumePosition = playView?.currentPosition ?: 0
            playView?.stop( /* blackDisplay= */false)
        }

        AppMethodBeat.o(111586)
    }

    override fun onPlay() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 5743, 0).isSupported) {
            return
        }
        AppMethodBeat.i(111580)
        // No alert and no callback, so a refused focus only seeks the view to resumePosition
        // without any message.
        play(isShowSuspendAlert = false, callback = null)
        AppMethodBeat.o(111580)
    }
}
