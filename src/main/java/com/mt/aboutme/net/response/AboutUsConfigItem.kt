/*
 * Serializable about-us entry with mutable nullable title, url and type; the companion holds two
 * named type strings.
 */
package com.mt.aboutme.net.response

import java.io.Serializable

data class AboutUsConfigItem(
        var title: String?,
        var url: String?,
        var type: String?
) : Serializable {
    companion object {
        const val CHECK_UPDATE = "checkUpdate"
        const val LIKE_US = "likeUs"
    }
}
