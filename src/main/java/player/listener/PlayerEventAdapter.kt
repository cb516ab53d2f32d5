package player.listener

import android.slkmedia.mediaplayer.VideoViewListener

/**
 * Adapter that implements [VideoViewListener] with empty methods.
 *
 * It provides default no-op implementations so that consumers can override
 * only the callbacks they care about.
 */
open class PlayerEventAdapter : VideoViewListener {
    override fun onBufferingUpdate(type: Int) {}
    override fun onCompletion() {}
    override fun onError(what: Int, extra: Int) {}
    override fun onInfo(what: Int, extra: Int) {}
    override fun onPrepared() {}
    override fun onVideoSizeChanged(width: Int, height: Int) {}
    /**
     * Capitalized to match the listener interface; renaming it would stop it overriding anything.
     */
    override fun OnSeekComplete() {}
}
