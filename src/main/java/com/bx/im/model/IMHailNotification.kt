package com.bx.im.model

/**
 * Payload of custom notifications 1013/1014 (HailReportHandler, HailSessionHandler): the session a
 * hail belongs to, its session type and send time as the server writes them (text).
 */
class IMHailNotification {
    var sessionId: String? = null
    var sessionType: String? = null
    var sendTime: String? = null
}
