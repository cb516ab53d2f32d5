package app.notify

/**
 * NoticeWindow reads none of these fields, only the inherited ones.
 */
class ExtendedNoticeData : NoticeData() {
    var url: String? = null
    var title: String? = null
    var extraInfo: String? = null
}
