/*
 * Receives preload events for a music id and bitrate from MusicPreloader; cached hits arrive
 * through onPreloadSuccess alone.
 */
package app.music

interface PreloadListener {
    fun onPreloadSuccess(musicId: String, bitrate: String)
    fun onPreloadProgress(musicId: String, bitrate: String, progress: Float)
    fun onPreloadFailed(musicId: String, bitrate: String, errorCode: Int, errorMsg: String?)
    fun onPreloadStart(musicId: String, bitrate: String)
}
