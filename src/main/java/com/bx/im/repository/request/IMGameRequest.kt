package com.bx.im.repository.request

/**
 * One chat game and the state it moves to.
 */
class IMGameRequest(var dataGameId: String? = null, var gameKey: String? = null, var status: Int = 0)
