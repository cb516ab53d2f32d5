package com.bx.im.notification

import java.io.Serializable

/**
 * Payload of custom notification 1113 (EditStatusHandler, ChatStatusViewModel.sendEditStatus): who
 * is typing to whom, when, and op 1 (typing) or 0 (stopped).
 */
class EditStatus(
    var from: String? = null,
    var to: String? = null,
    var time: Long = 0L,
    var op: Int = 0
) : Serializable
