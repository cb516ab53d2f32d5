/*
 * Immutable, serializable record of one chat call event with its event code and optional room,
 * account, stream and product identifiers.
 */
package com.bx.phoenix.message

import java.io.Serializable

data class AVChatMsg(
    val chatEventType: Int = 0,
    val bizRoomId: String? = null,
    val roomId: String? = null,
    val accId: String? = null,
    val streamId: String? = null,
    val productCode: String? = null
) : Serializable
