package com.bx.im.repository.model

/**
 * One search result: a user or a group, with the route its item and avatar open.
 */
class IMSearchResult {
    var type: String? = null
    var businessType: String? = null
    var uid: String? = null
    var avatar: String? = null
    var avatarScheme: String? = null
    var nickname: String? = null
    var iconUrl: String? = null
    var schema: String? = null
}
