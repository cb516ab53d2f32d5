/*
 * Wraps one ZegoMediaPlayer behind IAudioPlayer. Commands go straight to the player, but only the
 * Events callbacks change status, so pause, resume and seekTo are gated on the state the player
 * last reported. Each event sets status before it calls the PlaybackListener, so a listener that
 * reads getStatus sees the new state.
 */
package engine

import android.graphics.Bitmap
import app.audio2.PlaybackListener
import audio.stream.VideoCaptureFactory
import com.velvatra.sona.component.audio.IAudioPlayer
import com.velvatra.sona.report.ReportSender
import com.velvatra.sona.report.SonaReportEvent
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback
import com.zego.zegoavkit2.ZegoMediaPlayer

/**
 * One of a Zego audio room's media players (background music, sound effects): a LOCAL track is
 * heard only here, a REMOTE one is also mixed into the published stream. The capture device,
 * when given, is the one the player's video goes out through.
 */
class StreamAudioPlayer(private val index: IAudioPlayer.Index, val capture: VideoCaptureFactory?) : IAudioPlayer {

    private val player = ZegoMediaPlayer()
    private var status = IAudioPlayer.Status.IDLE
    private var callback: PlaybackListener? = null

    init {
        // The player starts as an Aux type in the slot numbered by the index's ordinal, so each
        // IAudioPlayer.Index constant drives its own player; start switches the type on each play.
        player.init(ZegoMediaPlayer.PlayerTypeAux, index.ordinal)
        // Sets how often onProcessInterval fires; Events forwards each tick's timestamp to the
        // listener's onProcess.
        player.setProcessInterval(1000)
        player.setEventWithIndexCallback(Events())
    }

    override fun play(url: String, pattern: IAudioPlayer.PlayPattern) {
        start(url, pattern, false)
    }

    override fun startPlay(url: String, pattern: IAudioPlayer.PlayPattern) {
        start(url, pattern, true)
    }

    /**
     * play passes repeat false and startPlay passes true. The type is set before every start, so a
     * REMOTE play joins the published stream and any other pattern plays only here.
     */
    private fun start(url: String, pattern: IAudioPlayer.PlayPattern, repeat: Boolean) {
        player.setPlayerType(
            if (pattern == IAudioPlayer.PlayPattern.REMOTE) ZegoMediaPlayer.PlayerTypeAux else ZegoMediaPlayer.PlayerTypePlayer
        )
        player.start(url, repeat)
    }

    override fun stop() {
        player.stop()
    }

    override fun pause() {
        // A pause sent right after start, before onPlayStart has arrived, does nothing.
        if (status == IAudioPlayer.Status.PLAY) player.pause()
    }

    override fun resume() {
        if (status == IAudioPlayer.Status.PAUSE) player.resume()
    }

    override fun seekTo(position: Long) {
        // Seeking works while playing or paused. It is ignored in IDLE, which is also the state
        // after an end, a stop or an error.
        if (status != IAudioPlayer.Status.IDLE) player.seekTo(position)
    }

    override fun setVolume(volume: Int) {
        player.setVolume(volume)
    }

    override fun getDuration(): Long = player.duration

    override fun getCurrentPosition(): Long = player.currentDuration

    override fun getStatus(): IAudioPlayer.Status = status

    override fun setCallback(callback: PlaybackListener?) {
        this.callback = callback
    }

    fun release() {
        // After release the listener is dropped, so late events reach nobody, and this class does
        // not set the player up again.
        player.uninit()
        status = IAudioPlayer.Status.IDLE
        callback = null
    }

    private inner class Events : IZegoMediaPlayerWithIndexCallback {
        override fun onPlayStart(index: Int) {
            status = IAudioPlayer.Status.PLAY
            callback?.onStart()
        }

        override fun onPlayPause(index: Int) {
            status = IAudioPlayer.Status.PAUSE
            callback?.onPause()
        }

        override fun onPlayResume(index: Int) {
            status = IAudioPlayer.Status.PLAY
            callback?.onResume()
        }

        override fun onPlayStop(index: Int) {
            status = IAudioPlayer.Status.IDLE
            callback?.onStop()
        }

        override fun onPlayEnd(index: Int) {
            status = IAudioPlayer.Status.IDLE
            callback?.onComplete()
        }

        override fun onPlayError(index: Int, errorCode: Int) {
            // An error resets status to IDLE and tells the listener, then sends a report with the
            // player's error code and slot index.
            status = IAudioPlayer.Status.IDLE
            callback?.onError(errorCode)
            SonaReportEvent.Builder().apply {
                code(-11019)
                errorCode(errorCode)
                index(index)
                message("Zego播放器播放错误")
                level(3)
            }.build().let { ReportSender.report(it) }
        }

        override fun onBufferBegin(index: Int) {
            callback?.onBufferBegin()
        }

        override fun onBufferEnd(index: Int) {
            callback?.onBufferEnd()
        }

        override fun onProcessInterval(timestamp: Long, index: Int) {
            callback?.onProcess(timestamp)
        }

        override fun onReadEOF(index: Int) {}
        override fun onVideoBegin(index: Int) {}
        override fun onAudioBegin(index: Int) {}
        override fun onSeekComplete(index: Int, timestamp: Long, errorCode: Int) {}
        override fun onSnapshot(bitmap: Bitmap?, index: Int) {}
        override fun onLoadComplete(index: Int) {}
    }
}
