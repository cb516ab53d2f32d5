package com.bx.im.repository.model

/**
 * Reports a call channel state.
 */
class AVChatStatusInfo(var channelId: String? = null, var status: Int = 0)
