/*
 * Callback receiving raw audio frames as a byte array plus length.
 */
package app.sona.listener

/**
 * 音频数据监听
 */
interface AudioDataListener : ListenerAttachable {

    fun onAudioFrame(audioData: ByteArray, length: Int)
}
