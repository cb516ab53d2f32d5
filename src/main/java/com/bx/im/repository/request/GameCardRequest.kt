package com.bx.im.repository.request

/**
 * Sends a game card for an order.
 */
class GameCardRequest(var gameId: String? = null, var orderId: String? = null, var orderTitle: String? = null)
