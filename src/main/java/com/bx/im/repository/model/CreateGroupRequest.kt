package com.bx.im.repository.model

/**
 * The members and origin of a group to create.
 */
class CreateGroupRequest(
    var userIdList: List<UserId>? = null,
    var serviceType: Int = 0,
    var catId: String? = null
)
