package com.bx.im.repository.model

/**
 * Starts the service of a gift card.
 */
class GiftCardRequest(var giftId: String? = null)
