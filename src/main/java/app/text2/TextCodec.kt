package app.text2

import android.util.Base64

/**
 * Encodes text for storage in preferences (Base64 of its UTF-8 bytes); text.StringUtil.transform
 * reads it back.
 */
object TextCodec {
    @JvmStatic
    fun encode(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    }
}
