package com.bx.im.repository.request

/**
 * Asks for the online states of IM accounts.
 */
class OnlineStateRequest(var accIds: List<String>? = null, var uids: List<String>? = null)
