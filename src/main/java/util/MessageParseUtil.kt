package util

import android.util.Base64

/**
 * Message fields the server sends encoded.
 */
object MessageParseUtil {
    /** A Base64 encoded UTF-8 text; "" when it is not one. */
    @JvmStatic
    fun decode(value: String?): String {
        if (value.isNullOrEmpty()) return ""
        return try {
            String(Base64.decode(value, Base64.DEFAULT), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
