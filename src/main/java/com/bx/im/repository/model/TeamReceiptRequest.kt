package com.bx.im.repository.model

/**
 * Marks a group read.
 */
class TeamReceiptRequest(var groupId: String? = null)
