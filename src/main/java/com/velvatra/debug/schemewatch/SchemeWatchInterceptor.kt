package com.velvatra.debug.schemewatch

import java.util.concurrent.ConcurrentHashMap

/**
 * The scheme overlay's watch switch and the schemes known per route path (lower case). Pages
 * without a known scheme are shown by the overlay with their route path.
 */
class SchemeWatchInterceptor {
    companion object {
        @Volatile
        private var watchEnabled = false
        private val schemeMap = ConcurrentHashMap<String, SchemeWatchMo>()

        @JvmStatic
        fun setWatchEnabled(enabled: Boolean) {
            watchEnabled = enabled
        }

        @JvmStatic
        fun getSchemeMap(): Map<String, SchemeWatchMo> = schemeMap
    }
}
