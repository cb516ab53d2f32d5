package com.bx.baseim.model.gift

/**
 * The server's answer to a coin gift: whether the user must first be warned of a risk, and the
 * warning text.
 */
class BxCoinAwardBean {
    var isRemindRisk: Boolean = false
    var remindRiskText: String? = null
}
