package app.audio2

/**
 * @desc 音频标记接口
 *
 * A room's PCM player.
 */
interface AudioMarker {
    fun stopPlay()
    fun release()
    fun setVolume(volume: Int)
}
