/*
 * Holds a group id, a game id and an extra string, each null by default.
 */
package com.bx.im.repository.request

class ImGroupGameInviteRequest(var groupId: String? = null, var gameId: String? = null, var extra: String? = null)
