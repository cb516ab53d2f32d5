package com.bx.im.repository.model

/**
 * A group red packet as the server describes it.
 */
class BXGroupRedPacketInfoModel {
    var redPacketId: String? = null
    var redPacketType: Int? = null
    var title: String? = null
    var amount: String? = null
}
