package com.bx.im.repository.model

/**
 * The entrances of the contacts page: whether groups may be created, and the list.
 */
class EntranceConfig {
    var createPermission: Boolean = false
    var tagId: String? = null
    var entranceList: List<EntranceInfo>? = null
}
