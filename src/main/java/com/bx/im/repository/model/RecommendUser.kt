package com.bx.im.repository.model

/**
 * A user recommended on the search page.
 */
class RecommendUser {
    var uid: String? = null
    var avatar: String? = null
    var nickname: String? = null
    var recReason: String? = null
    var scheme: String? = null
}
