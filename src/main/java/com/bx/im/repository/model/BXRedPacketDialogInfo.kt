package com.bx.im.repository.model

/**
 * What the red packet page opens with.
 */
class BXRedPacketDialogInfo {
    var dialog: Int = 0
    var redPacketInfo: BXGroupRedPacketInfoModel? = null
    var groupId: String? = null
    var redPacketId: String? = null
    var redPacketType: Int? = null
    var msgId: String? = null
}
