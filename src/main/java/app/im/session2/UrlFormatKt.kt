@file:JvmName("UrlFormatKt")

package app.im.session2

import image.ImageUrlUtils

/**
 * 格式化图片链接
 * @param url String?
 * @return String
 */
fun formatImageUrl(url: String?): String {
    // A null url gives an empty string, never null. Any other value is formatted at 160 by 160.
    return if (url != null) ImageUrlUtils.resize(url, 160, 160) else ""
}
