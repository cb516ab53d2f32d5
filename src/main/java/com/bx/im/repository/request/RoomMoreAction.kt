package com.bx.im.repository.request

/**
 * An extra action of the group input bar: its icon and the route it opens.
 */
class RoomMoreAction {
    var type: Int = 0
    var icon: String? = null
    var iconName: String? = null
    var tagId: String? = null
    var scheme: String? = null
}
