package com.bx.im.model

/**
 * An interaction notice (a like, comment, gift... on the user's content). Merged notices stand
 * for several senders (mergeCount) and open mergeScheme.
 */
class InteractMessage {
    var type: Int = 0
    var itemType: Int = 0
    var fromUid: String? = null
    var avatar: String? = null
    var nicknameList: List<String>? = null
    var isMerge: Boolean = false
    var mergeCount: Int = 0
    var mergeScheme: String? = null
    var scheme: String? = null
    var image: String? = null
    var interactText: String? = null
    var contentText: String? = null
    var timeDesc: String? = null
    var currencyType: Int = 0
    var giftPrice: Long = 0
    var isRead: Boolean = false
    var sessionId: String? = null
}
