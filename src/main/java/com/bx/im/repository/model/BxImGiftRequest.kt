package com.bx.im.repository.model

/**
 * Asks for the gift modules of a scene for the user a gift goes to.
 */
class BxImGiftRequest(var scene: Int = 0, var toToken: String? = null)
