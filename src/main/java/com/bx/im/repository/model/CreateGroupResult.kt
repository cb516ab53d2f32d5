package com.bx.im.repository.model

/**
 * The created group, or why it failed (failedReason is set on the client).
 */
class CreateGroupResult {
    var groupId: String? = null
    var groupShowNo: String? = null
    var groupDefaultName: String? = null
    var groupAvatar: String? = null
    var groupUserNum: Int = 0
    var ownerNotice: String? = null
    var updateNameTitle: String? = null
    var nowTimeStamp: Long? = null
    var failedReason: String? = null
}
