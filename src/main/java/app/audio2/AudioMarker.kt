package app.audio2

/**
 * @desc 音频标记接口
 *
 */
interface AudioMarker
