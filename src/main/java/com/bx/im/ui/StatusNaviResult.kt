package com.bx.im.ui

/**
 * Where a tap on a session row leads (StatusNaviViewModel): the session, the scheme to open and the
 * row's position, tracked with the click.
 */
class StatusNaviResult(val sessionId: String) {
    var scheme: String? = null
    var position: Int = 0
}
