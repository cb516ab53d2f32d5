/*
 * Hook that takes a block of 16-bit samples and returns the processed samples.
 */
package app.audio2

/**
 * @desc 音频处理回调
 *
 */
interface AudioProcessor {

    fun process(samples:ShortArray):ShortArray
}
