/*
 * Wraps the SDK preload API. A request that is already cached reports success at once. Any other
 * request is started with an adapter that turns SDK callbacks into PreloadListener calls. The last
 * request started is remembered so cancelPreload can cancel it.
 */
package app.music

import android.text.TextUtils

import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia

internal object MusicPreloader {

    /**
     * These hold the last preload handed to the SDK. They are empty until one is started, and
     * cached hits do not change them.
     */
    private var musicId = ""
    private var bitrateDefinition = ""
    /**
     * 预加载
     */
    fun preloadMusic2(
        musicId: String,
        bitrateDefinition: String,
        token: String,
        loaderCallback: PreloadListener?
    ) {
        // A cached hit calls onPreloadSuccess synchronously, with no onPreloadStart or progress
        // calls.
        if (TXCopyrightedMedia.instance().isMusicPreloaded(musicId, bitrateDefinition)) {
            loaderCallback?.onPreloadSuccess(musicId, bitrateDefinition)
            return
        }
        MusicPreloader.musicId = musicId
        MusicPreloader.bitrateDefinition = bitrateDefinition
        val callback = PreloadCallbackAdapter(loaderCallback)
        TXCopyrightedMedia.instance().preloadMusic(musicId, bitrateDefinition, token, callback)
    }

    fun cancelPreload() {
        // Does nothing if no preload has been started yet.
        if (!TextUtils.isEmpty(musicId)) {
            TXCopyrightedMedia.instance().cancelPreloadMusic(musicId, bitrateDefinition)
        }
    }

    private class PreloadCallbackAdapter(
        private val loaderCallback: PreloadListener?
    ) : ITXMusicPreloadCallback {

        override fun onPreloadStart(musicId: String, bitrate: String) {
            loaderCallback?.onPreloadStart(musicId, bitrate)
        }

        override fun onPreloadProgress(musicId: String, bitrate: String, progress: Float) {
            loaderCallback?.onPreloadProgress(musicId, bitrate, progress)
        }

        override fun onPreloadComplete(
            musicId: String,
            bitrate: String,
            errorCode: Int,
            errorMsg: String?
        ) {
            // Only errorCode 0 is success; any other value goes to onPreloadFailed with the SDK
            // message, which may be null.
            if (errorCode == 0) {
                loaderCallback?.onPreloadSuccess(musicId, bitrate)
            } else {
                loaderCallback?.onPreloadFailed(musicId, bitrate, errorCode, errorMsg)
            }
        }
    }
}
