/*
 * Keeps one shared audio player for a single URL and reports its progress to a weakly held
 * callback. PlayAction builds the player, attaches the shared listener and hands it to the session
 * delegate. Player callbacks post messages to a main-looper handler, which starts a 150 ms
 * progress tick on prepare and tears everything down through release and stop on error or
 * completion. The player, current URL and callback reference live in this object, and stop clears
 * them.
 */
package com.bx.media.video

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.slkmedia.mediaplayer.AudioPlayer
import android.slkmedia.mediaplayer.AudioPlayerListener
import logging.Logger2
import app.media.playback.AudioPlayerControl
import app.media.playback.PlayerFactory
import java.lang.ref.WeakReference

object AudioManager {

    interface PlaybackCallback {
        fun onPrepared(position: Long, totalMs: Long)
        fun onProgress(position: Long, totalMs: Long)
        fun onComplete()
    }

    var player: AudioPlayer? = null

    /**
     * Player callbacks only post messages, so state changes and callback dispatch happen on the
     * main looper.
     */
    private val audioListener: AudioPlayerListener by lazy {
        object : AudioPlayerListener {
            override fun onPrepared() {
                setReady(true)
                handler.sendEmptyMessage(MSG_PREPARED)
            }

            override fun onError(what: Int, extra: Int) {
                setReady(false)
                handler.sendEmptyMessage(MSG_RELEASE)
            }

            override fun OnSeekComplete() {
            }

            override fun onInfo(what: Int, extra: Int) {
            }

            override fun onCompletion() {
                setReady(false)
                handler.sendEmptyMessage(MSG_COMPLETE)
            }
        }
    }

    internal val handler: Handler by lazy {
        Handler(Looper.getMainLooper(), object : Handler.Callback {
            // startTime lives inside the callback object, so it is reset on each MSG_PREPARED and
            // read by every later MSG_STEP.
            private var startTime: Long = 0

            override fun handleMessage(msg: Message): Boolean {
                when (msg.what) {
                    MSG_RELEASE, MSG_COMPLETE -> {
                        if (null != player) {
                            release()
                        }
                    }
                    MSG_PREPARED -> {
                        startTime = SystemClock.elapsedRealtime() - 0
                        // Clearing pending ticks first keeps a single tick chain, so a second
                        // prepare restarts the clock instead of doubling the tick rate.
                        handler.removeMessages(MSG_STEP)
                        handler.sendEmptyMessageDelayed(MSG_STEP, 150)
                        if (null != player) {
                            // A missing duration is reported as -1.
                            notifyPrepared(0, (player?.durationMs ?: -1).toLong())
                        }
                    }
                    MSG_STEP -> {
                        // Progress is wall-clock time since prepare, not the player's position;
                        // three ticks after prepare it reports about 450 ms.
                        val now: Long = SystemClock.elapsedRealtime() - startTime
                        handler.removeMessages(MSG_STEP)
                        // The tick reschedules itself only while a player exists, so stop, which
                        // nulls the player, ends the chain.
                        if (null != player) {
                            handler.sendEmptyMessageDelayed(MSG_STEP, 150)
                            notifyProgress(now, (player?.durationMs ?: -1).toLong())
                        }
                    }
                    else -> {
                    }
                }
                return true
            }
        })
    }

    private var currentUrl: String? = null

    private val sessionDelegate: AudioPlayerControl by lazy {
        PlayerFactory.createAudioDelegate()
    }

    fun isCurrentUrl(url: String?): Boolean {
        // Returns false for a null or empty URL, even when currentUrl matches it.
        return !url.isNullOrEmpty() && currentUrl == url
    }

    fun setReady(ready: Boolean) {}

    fun notifyPrepared(position: Long, totalMs: Long) {
        listenerRef?.get()?.onPrepared(position, totalMs)
    }

    fun notifyProgress(position: Long, totalMs: Long) {
        listenerRef?.get()?.onProgress(position, totalMs)
    }

    fun release() {
        stop(true)
        handler.removeMessages(MSG_STEP)
    }

    /**
     * A weak reference, so this object does not keep the callback's owner alive.
     */
    private var listenerRef: WeakReference<PlaybackCallback>? = null

    const val MSG_RELEASE = 2
    const val MSG_PREPARED = 3
    const val MSG_STEP = 4
    const val MSG_COMPLETE = 5

    @JvmStatic
    fun stop(isTrigger: Boolean) {
        // The callback gets onComplete before it is dropped, whether stop follows completion, an
        // error or an outside call.
        listenerRef?.get()?.onComplete()
        listenerRef = null
        player?.setListener(null)
        currentUrl = null
        player = null
        handler.removeMessages(MSG_STEP)
        // Delegate failures are only logged, so the fields above stay cleared even if stopping
        // fails.
        try {
            sessionDelegate.stop(isTrigger)
            sessionDelegate.release()
        } catch (e: Exception) {
            Logger2.e("AudioViewer", "stop error:${e.message}")
        }
    }

    /**
     * Creates a new player and starts loading [url] when invoked with true.
     */
    internal class PlayAction(private val url: String) : (Boolean) -> Boolean {
        override fun invoke(shouldPlay: Boolean): Boolean {
            if (shouldPlay) {
                player = AudioPlayer()
                // The delegate receives the player before its data source is set.
                sessionDelegate.setPlayer(player)
                player?.setListener(audioListener)
                player?.let { newPlayer ->
                    try {
                        setReady(true)
                        newPlayer.setDataSource(url)
                        // currentUrl is set only after setDataSource succeeds, so isCurrentUrl
                        // stays false after a failed load.
                        currentUrl = url
                        handler.sendEmptyMessage(1)
                    } catch (e: Exception) {
                        // On failure the listener is detached and the fields cleared, so no late
                        // callback from this player reaches the handler.
                        Logger2.e("AudioViewer", "play error:${e.message}")
                        setReady(false)
                        newPlayer.setListener(null)
                        player = null
                        currentUrl = null
                        sessionDelegate.stop(true)
                    }
                }
            }
            // The result is false whether or not playback started.
            return false
        }
    }
}
