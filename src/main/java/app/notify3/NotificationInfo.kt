/*
 * Mutable holder for one notification's channel, texts, image URL and content intent, all
 * initially null.
 */
package app.notify3

import android.app.PendingIntent

class NotificationInfo {
    var channelId: String? = null
    var title: String? = null
    var subtitle: String? = null
    var content: String? = null
    var ticker: String? = null
    var imageUrl: String? = null
    var contentIntent: PendingIntent? = null
}
