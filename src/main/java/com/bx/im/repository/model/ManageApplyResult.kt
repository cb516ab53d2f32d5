package com.bx.im.repository.model

/**
 * The outcome of handling a join request.
 */
class ManageApplyResult {
    var status: Int = 0
    var text: String? = null
}
