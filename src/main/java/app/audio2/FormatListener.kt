/*
 * Notified when the audio sample rate or channel count changes.
 */
package app.audio2

/**
 * 格式改变
 *
 */
interface FormatListener {

    fun onFormatChanged(sampleRate:Int,channels:Int)

}
