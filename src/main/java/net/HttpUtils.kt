package net

import android.net.Uri

/**
 * Parts of web addresses.
 */
class HttpUtils {
    companion object {
        /**
         * The host of the url cut to its last level + 1 labels ("a.b.example.com" with level 1 is
         * "example.com"); the whole host when it is shorter; null when the url has none.
         */
        fun getHost(url: String?, level: Int): String? {
            if (url.isNullOrEmpty()) return null
            val host = try {
                Uri.parse(url).host
            } catch (e: Exception) {
                null
            } ?: return null
            val labels = host.split(".")
            val keep = level + 1
            return if (labels.size <= keep) host else labels.takeLast(keep).joinToString(".")
        }
    }
}
