package com.bx.im.repository.model

/**
 * Asks for the voice room status of groups.
 */
class GroupVoiceRoomStatusRequest {
    var groupIds: MutableList<String> = ArrayList()

    fun addGroupId(groupId: String) {
        groupIds.add(groupId)
    }
}
