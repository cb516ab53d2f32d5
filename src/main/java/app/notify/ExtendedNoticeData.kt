package app.notify

/**
 * NoticeWindow reads none of these fields, only the inherited ones.
 */
class ExtendedNoticeData : NoticeData() {
    var url: String? = null
    var title: String? = null
    var extraInfo: String? = null
    // Popup (GameMessageWindow): order tracking fields, and its status (views are filled at 0)
    // and button text (hidden when empty).
    var orderId: String? = null
    var categoryName: String? = null
    var uid: String? = null
    var status = 0
    var buttonText: String? = null
}
