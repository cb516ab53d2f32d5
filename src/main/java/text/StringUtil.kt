package text

import android.util.Base64

/**
 * Reads back text stored by app.text2.TextCodec.encode; an empty or unreadable value gives "".
 */
object StringUtil {
    @JvmStatic
    fun transform(stored: String?): String {
        if (stored.isNullOrEmpty()) return ""
        return try {
            String(Base64.decode(stored, Base64.NO_WRAP), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
            ""
        }
    }
}
