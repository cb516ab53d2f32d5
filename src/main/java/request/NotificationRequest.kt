package request

/**
 * A system notification asked for by a handler (group announcements...): notifyId replaces an
 * earlier notification with the same id; scheme is the route opened on tap.
 */
class NotificationRequest(
    val notifyId: String?,
    val title: String?,
    val scheme: String?,
    val content: String?,
    val isShowInForeground: Boolean,
    val account: String?,
    val icon: String?,
    val ticker: String?
)
