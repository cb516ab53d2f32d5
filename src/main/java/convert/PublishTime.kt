@file:JvmName("PublishTimeKt")

package convert

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * A timeline's publish time as the server gives it (milliseconds, or "yyyy-MM-dd HH:mm:ss") in
 * milliseconds; 0 when it is missing or unreadable.
 */
fun convertPublishTime(publishTime: String?): Long {
    if (publishTime.isNullOrEmpty()) return 0L
    publishTime.toLongOrNull()?.let { return it }
    return try {
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(publishTime)?.time ?: 0L
    } catch (e: Exception) {
        0L
    }
}
