package com.bx.im.repository.model

/**
 * The voice room status of one group.
 */
class GroupVoiceRoomStatusInfo {
    var groupId: String? = null
    var status: Int = 0
}
