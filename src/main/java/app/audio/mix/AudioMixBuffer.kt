/*
 * Wraps a byte array; equality compares array identity while the hash reads the array contents.
 */
package app.audio.mix

internal data class AudioMixBuffer(val buffer: ByteArray) {

	override fun equals(other: Any?): Boolean {
		return this === other || (other is AudioMixBuffer && buffer === other.buffer)
	}

	override fun hashCode(): Int {
		return buffer.contentHashCode()
	}
}
