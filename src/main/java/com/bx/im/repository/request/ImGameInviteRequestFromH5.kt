/*
 * Holds a target id and a game id, both nullable and null by default.
 */
package com.bx.im.repository.request

class ImGameInviteRequestFromH5(var targetId: String? = null, var gameId: String? = null)
