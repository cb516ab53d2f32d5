package com.bx.im.repository.model

/**
 * Agrees to (type 0) or refuses (type 1) a join request.
 */
class ManageGroupApply(
    var applyId: String? = null,
    var groupId: String? = null,
    var type: Int = 0
)
