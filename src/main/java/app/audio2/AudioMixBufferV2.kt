/*
 * Pairs two mixed audio byte arrays, the independent-source mix and the background-music mix, and
 * compares them by content.
 */
package app.audio2

/**
 * 一次独立混音源/背景音乐混合后以及背景音乐独立音效混合后数据的传递载体
 *
 */
data class AudioMixBufferV2(val bufferSource: ByteArray, val bufferBgm: ByteArray) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as AudioMixBufferV2

        // Arrays are compared by content here, because the data-class default would compare them
        // by reference.
        if (!bufferSource.contentEquals(other.bufferSource)) return false
        if (!bufferBgm.contentEquals(other.bufferBgm)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bufferSource.contentHashCode()
        result = 31 * result + bufferBgm.contentHashCode()
        return result
    }
}
