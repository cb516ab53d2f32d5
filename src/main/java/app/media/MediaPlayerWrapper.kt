/*
 * Every seekTo releases the current player and builds a new one that prepares asynchronously from
 * dataSource, which must be set first. Its prepared callback seeks, starts, notifies the listener
 * and begins progress ticks on the main-thread handler. Completion, error and stop all end in
 * release, which stops the ticks, clears prepared and frees the player.
 */
package app.media

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio file on the platform MediaPlayer. seekTo(position) (re)starts playback from that
 * position, preparing the file first; seekToPosition moves a prepared player; stop ends playback
 * as an interruption. Progress is ticked to the listener while playing.
 */
class MediaPlayerWrapper(private val context: Context) {

    private var dataSource: String? = null
    private var listener: PlaybackListener? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * True only from the prepared callback until the next release; it gates position reads, seeks
     * and ticks.
     */
    private var prepared = false
    /** The AudioManager stream the file plays on. */
    var streamType = AudioManager.STREAM_MUSIC
    private val handler = Handler(Looper.getMainLooper())

    private val progress = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            if (!prepared || !player.isPlaying) return
            // Reports time left, so a 60000 ms file at 15000 ms reports 45000.
            listener?.onPlaying((player.duration - player.currentPosition).toLong())
            handler.postDelayed(this, PROGRESS_INTERVAL)
        }
    }

    fun setDataSource(path: String?) {
        dataSource = path
    }

    fun setListener(listener: PlaybackListener?) {
        this.listener = listener
    }

    fun isPrepared(): Boolean = prepared

    fun getPosition(): Long = if (prepared) (mediaPlayer?.currentPosition ?: 0).toLong() else 0L

    fun seekTo(position: Int) {
        release()
        val player = MediaPlayer()
        mediaPlayer = player
        player.setAudioStreamType(streamType)
        player.setOnPreparedListener {
            prepared = true
            // Zero or negative positions start from the beginning.
            if (position > 0) it.seekTo(position)
            it.start()
            listener?.onPrepared()
            handler.post(progress)
        }
        player.setOnCompletionListener {
            release()
            listener?.onCompletion()
        }
        player.setOnErrorListener { _, what, extra ->
            release()
            listener?.onError("what=$what extra=$extra")
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener.
            true
        }
        try {
            player.setDataSource(dataSource)
            player.prepareAsync()
        } catch (e: Exception) {
            release()
            listener?.onError(e.message ?: e.toString())
        }
    }

    fun seekToPosition(position: Int) {
        if (prepared) mediaPlayer?.seekTo(position)
    }

    fun stop() {
        // True whenever a player exists, including one still preparing.
        val wasPlaying = mediaPlayer != null
        release()
        if (wasPlaying) listener?.onInterrupt()
    }

    private fun release() {
        handler.removeCallbacks(progress)
        prepared = false
        mediaPlayer?.let {
            try {
                // stop throws IllegalStateException in some player states; it is ignored so
                // release still runs.
                it.stop()
            } catch (ignored: IllegalStateException) {
            }
            it.release()
        }
        mediaPlayer = null
    }

    companion object {
        private const val PROGRESS_INTERVAL = 100L
    }
}
