package com.bx.im.model

/**
 * Payload of custom notification 1031 (InviteOrderHandler): the session and the order that an
 * invite message refers to.
 */
class InviteOrderBean {
    var sessionId: String? = null
    var referenceOrderId: String? = null
}
