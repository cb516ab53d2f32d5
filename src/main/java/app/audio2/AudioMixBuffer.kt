/*
 * Wraps one block of mixed audio bytes for BufferListener.onBufferMixed.
 */
package app.audio2

data class AudioMixBuffer(val buffer: ByteArray)
