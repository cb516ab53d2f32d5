package com.bx.im.repository.model

/**
 * Asks for one red packet.
 */
class BXRedPacketRequest(var redPacketId: String? = null)
