package com.bx.im.repository.model

/**
 * Asks for the voice room notice of a group.
 */
class GroupNotifyInfoRequest(var groupId: String? = null)
