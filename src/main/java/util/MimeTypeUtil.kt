package util

import android.webkit.MimeTypeMap

/**
 * The mime type of a file by its extension (text/plain when unknown).
 */
object MimeTypeUtil {
    @JvmStatic
    fun getMimeType(path: String): String {
        val extension = path.substringAfterLast('.', "").substringBefore('?').lowercase()
        return when (extension) {
            "html", "htm" -> "text/html"
            "js" -> "application/javascript"
            "css" -> "text/css"
            "json" -> "application/json"
            else -> MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: "text/plain"
        }
    }
}
