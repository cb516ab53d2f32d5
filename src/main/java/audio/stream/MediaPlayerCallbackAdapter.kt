/*
 * Gives every IZegoMediaPlayerWithIndexCallback event an empty body, so a subclass overrides only
 * the events it cares about. Each callback carries the index of the player that raised it, so one
 * subclass can serve several players. PlayErrorCallback in PcmPlayer extends it to handle only
 * play errors.
 */
package audio.stream

import android.graphics.Bitmap
import com.zego.zegoavkit2.IZegoMediaPlayerWithIndexCallback

/**
 * Open so it can be subclassed; with no overrides, all player events are ignored.
 */
open class MediaPlayerCallbackAdapter : IZegoMediaPlayerWithIndexCallback {

    override fun onReadEOF(index: Int) {
    }

    override fun onPlayStop(index: Int) {
    }

    override fun onBufferBegin(index: Int) {
    }

    override fun onBufferEnd(index: Int) {
    }

    override fun onPlayError(index: Int, errorCode: Int) {
    }

    /**
     * The bitmap parameter is nullable, so an override must handle a snapshot that delivered no
     * image.
     */
    override fun onSnapshot(bitmap: Bitmap?, index: Int) {
    }

    override fun onLoadComplete(index: Int) {
    }

    override fun onVideoBegin(index: Int) {
    }

    override fun onPlayPause(index: Int) {
    }

    override fun onPlayStart(index: Int) {
    }

    override fun onPlayResume(index: Int) {
    }

    override fun onProcessInterval(timestamp: Long, index: Int) {
    }

    override fun onAudioBegin(index: Int) {
    }

    override fun onSeekComplete(index: Int, timestamp: Long, errorCode: Int) {
    }

    override fun onPlayEnd(index: Int) {
    }

}
