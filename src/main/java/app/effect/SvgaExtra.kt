/*
 * Holds SVGA image settings (url, key, width, height and type) with value equality over all five
 * fields.
 */
package app.effect

class SvgaExtra(
    val url: String,
    val key: String,
    val width: Int,
    val height: Int,
    val type: Int = 1
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class; a null other gives false here.
        if (javaClass != other?.javaClass) return false

        other as SvgaExtra

        if (url != other.url) return false
        if (key != other.key) return false
        if (width != other.width) return false
        if (height != other.height) return false
        if (type != other.type) return false

        return true
    }

    /**
     * Combines all five fields with the usual 31 multiplier, matching equals.
     */
    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + width
        result = 31 * result + height
        result = 31 * result + type
        return result
    }

    companion object {
        /**
         * Builds the preset for a circular avatar: key circleAvatar, 256 by 256, type 1.
         */
        fun createCircleAvatar(
            url: String
        ): SvgaExtra {
            return SvgaExtra(
                url = url,
                key = "circleAvatar",
                width = 256,
                height = 256,
                type = 1
            )
        }
    }
}
