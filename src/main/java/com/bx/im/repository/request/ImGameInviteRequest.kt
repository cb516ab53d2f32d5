/*
 * Holds a target id, a game id and an extra string, all null by default.
 */
package com.bx.im.repository.request

class ImGameInviteRequest(var targetId: String? = null, var gameId: String? = null, var extra: String? = null)
