/*
 * Plays one clip through an AudioPlayer that is created when first needed and handed to an
 * AudioPlayerControl session, and passes player events to an optional LegacyListener along with
 * the current ResultHolder. Callers set the playable and then call startPlayback, which builds the
 * player on first use, points it at the playable's label and asks the session to play. Once the
 * player reports it is prepared, a main-thread Handler loop reports the position about once a
 * second. The loop stops when completion, an error, a stop, a release or a new start removes the
 * pending tick. Most methods first offer the call to PatchDispatcher and return early when that
 * dispatch is supported.
 */
package com.bx.im.audio

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.slkmedia.mediaplayer.AudioPlayer
import android.slkmedia.mediaplayer.AudioPlayerListener
import app.callback5.LegacyListener
import app.callback5.ResultHolder
import app.media.playback.AudioPlayerControl
import app.media.playback.PlayerFactory
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2

class IMAudioPlayer : AudioPlayerListener {
    /**
     * The session is given the player only in initPlayer, so it has no player until the first
     * startPlayback.
     */
    private val audioSession: AudioPlayerControl
    /**
     * startPlayback creates this on demand and release sets it back to null, so the next start
     * builds a fresh player and position queries return 0 in between.
     */
    private var audioPlayer: AudioPlayer? = null

    /**
     * Each listener callback receives this unchanged, and its label is used as the data source; it
     * stays null until setPlayable is called.
     */
    private var playable: ResultHolder<*>? = null
    /**
     * Bound to the main looper, so progress ticks and the position reports they trigger run on the
     * main thread.
     */
    private val handler: Handler
    private var playListener: LegacyListener? = null

    init {
        AppMethodBeat.i(136294);
        audioSession = PlayerFactory.createAudioDelegate()
        // Only MSG_PROGRESS_TICK does any work, but every message that reaches the local code is
        // reported as handled by returning true.
        handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                val patchRedirect = PatchDispatcher.dispatch(arrayOf(msg), this, false, 567, 0);
                if (patchRedirect.isSupported) {
                    return patchRedirect.result as Boolean
                }
                AppMethodBeat.i(136241);
                if (msg.what == MSG_PROGRESS_TICK) {
                    onProgressTick()
                }

                AppMethodBeat.o(136241);
                return true
            }
        })
        AppMethodBeat.o(136294);
    }

    /**
     * Each tick schedules the next one, which keeps the one-second loop running until something
     * removes MSG_PROGRESS_TICK.
     */
    private fun onProgressTick() {
        AppMethodBeat.i(136300);
        scheduleProgressUpdate()
        AppMethodBeat.o(136300);
    }

    fun setPlayable(playable: ResultHolder<*>) {
        if (PatchDispatcher.dispatch(arrayOf(playable), this, false, 569, 0).isSupported) {
            return
        }
        AppMethodBeat.i(136256);
        this.playable = playable
        AppMethodBeat.o(136256);
    }

    /**
     * The listener is notified first and then the loop starts, so the first position report comes
     * at once rather than one second later.
     */
    override fun onPrepared() {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 569, 13);
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(136281);
        if (playListener != null) {
            playListener?.onComplete(playable)
        }
        scheduleProgressUpdate()
        AppMethodBeat.o(136281);
    }

    /**
     * Removing the pending tick ends the progress loop before the listener is told.
     */
    override fun onCompletion() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 569, 14).isSupported) {
            return
        }
        AppMethodBeat.i(136282);
        handler.removeMessages(MSG_PROGRESS_TICK)

        if (playListener != null) {
            playListener?.onStart(playable)
        }
        AppMethodBeat.o(136282);
    }

    override fun onInfo(what: Int, code: Int) {
    }

    /**
     * The message is what followed by ",code" and the code; for example, what 1 and code -38 give
     * "1,code-38".
     */
    override fun onError(what: Int, code: Int) {
        if (PatchDispatcher.dispatch(arrayOf(what, code), this, false, 569, 15).isSupported) {
            return
        }
        AppMethodBeat.i(136285);
        handler.removeMessages(MSG_PROGRESS_TICK)

        if (playListener != null) {
            playListener?.onError(playable, what.toString() + (",code" + code))
        }
        AppMethodBeat.o(136285);
    }

    /**
     * The tick is removed before stopping, so no position report follows a stop even if it fails.
     * Only IllegalStateException is caught and logged; other exceptions propagate.
     */
    fun stopPlayback() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 569, 5).isSupported) {
            return
        }
        AppMethodBeat.i(136264);
        handler.removeMessages(MSG_PROGRESS_TICK)
        try {
            audioSession.stop(true)
        } catch (e: IllegalStateException) {
            Logger2.e(TAG, "stop error, message:" + e.message + ", data:" + playable)
        }
        AppMethodBeat.o(136264);
    }

    /**
     * The finally block clears the player and the listener even when the session throws, so the
     * listener must be set again after release.
     */
    fun release() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 569, 8).isSupported) {
            return
        }
        AppMethodBeat.i(136270);
        handler.removeMessages(IMAudioPlayer.MSG_PROGRESS_TICK)
        try {
            audioSession.release()

        } catch (e: Exception) {
            Logger2.e(TAG, "release error, message:" + e.message + ", data:" + playable)
        } finally {
            audioPlayer = null
            playListener = null
        }
        AppMethodBeat.o(136270);
    }

    fun startPlayback(isUserClick: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf(isUserClick), this, false, 569, 4).isSupported) {
            return
        }
        AppMethodBeat.i(136263);
        // Lazy creation also covers the case after release has cleared the player.
        if (audioPlayer == null) {
            initPlayer()
        }
        // Clears any tick left over from a previous clip; the loop restarts only when onPrepared
        // fires for the new source.
        handler.removeMessages(MSG_PROGRESS_TICK)
        // Any exception from setting the source or starting play is logged and swallowed, so the
        // caller gets no error and the listener is not told.
        try {
            // With no playable set, the safe call passes null as the source.
            audioPlayer?.setDataSource(playable?.getLabel())

            // The callback reports a blocked play to the listener only when success is false, and
            // it returns false in every case.
            audioSession.play(true, isUserClick, object : (Boolean) -> Boolean {
                override fun invoke(success: Boolean): Boolean {
                    val patchRedirect = PatchDispatcher.dispatch(arrayOf(success), this, false, 568, 0);
                    if (patchRedirect.isSupported) {
                        return patchRedirect.result as Boolean
                    }
                    AppMethodBeat.i(136244);

                    if (!success) {
                        playListener?.onError(playable, "Audio Session onPlay blocked")
                    }
                    AppMethodBeat.o(136244);
                    return false
                }
            })
        } catch (e: Exception) {
            Logger2.e(TAG, "start error, message:" + e.message + ", data:" + playable)
        }
        AppMethodBeat.o(136263);
    }

    /**
     * After a seek, the new position is pushed to the listener at once instead of waiting for the
     * next tick.
     */
    override fun OnSeekComplete() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 569, 12).isSupported) {
            return
        }
        AppMethodBeat.i(136277);
        playListener?.onLoaded(playable, audioPlayer?.currentPositionMs ?: 0)
        AppMethodBeat.o(136277);
    }

    /**
     * Progress updates are enabled and this object becomes the listener, so prepared, completion,
     * error and seek events come back to the methods above. The session is bound to the same
     * player.
     */
    private fun initPlayer() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 569, 2).isSupported) {
            return
        }
        AppMethodBeat.i(136260);
        audioPlayer = AudioPlayer()
        audioPlayer?.setIsAudioProgressUpdate(true)
        audioPlayer?.setListener(this)
        audioSession.setPlayer(audioPlayer)
        AppMethodBeat.o(136260);
    }

    fun setPlayListener(listener: LegacyListener?) {
        playListener = listener
    }

    /**
     * Returns 0 when no player exists.
     */
    fun getCurrentPosition(): Int {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 569, 10);
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Int
        }
        AppMethodBeat.i(136272);
        val position = audioPlayer?.currentPositionMs ?: 0
        AppMethodBeat.o(136272);
        return position
    }

    fun isPlaying(): Boolean {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 569, 9)
        if (patchRedirect.isSupported) {
            return patchRedirect.result as Boolean
        }
        AppMethodBeat.i(136271)
        val playing = audioPlayer?.isPlaying ?: false
        AppMethodBeat.o(136271)
        return playing
    }

    /**
     * Reports the current position and schedules the next report one second later.
     */
    private fun scheduleProgressUpdate() {
        val patchRedirect = PatchDispatcher.dispatch(arrayOf(), this, false, 569, 16)
        if (patchRedirect.isSupported) {
            return
        }
        AppMethodBeat.i(136290)
        // Removing before sending keeps at most one tick queued, even when onPrepared and a tick
        // both call this.
        handler.removeMessages(MSG_PROGRESS_TICK)
        handler.sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 1000L)

        if (playListener != null) {
            // Reports 0 when the player has been released.
            playListener?.onLoaded(playable, audioPlayer?.currentPositionMs ?: 0)
        }
        AppMethodBeat.o(136290)
    }

    companion object {
        private const val TAG = "IMAudioPlayer"
        /**
         * The only message code the handler acts on.
         */
        private const val MSG_PROGRESS_TICK = 1
    }
}
