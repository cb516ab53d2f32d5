package com.bx.baseim.model.gift

/** The user's lucky coins as the server reports them: the count, as text. */
class BxLuckCoinInfo {
    var points: String? = null
}
