package com.bx.im.repository.model

/**
 * A red packet status change pushed through the Doric channel: the message it belongs to and
 * the packet's new status.
 */
class RedPacketUpdateInfo {
    var msgId: String? = null
    var redPacketType: Int? = null
}
