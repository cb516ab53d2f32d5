package com.bx.im.repository.request

/**
 * One group game invite whose state changes (sent in ChangeImGroupGameRequest): the group, the
 * game and its key, and the operation code (3 withdraws a pending invite).
 */
class ImGroupGameRequest(
    var groupId: String? = null,
    var dataGameId: String? = null,
    var gameKey: String? = null,
    var operation: Int = 0
)
