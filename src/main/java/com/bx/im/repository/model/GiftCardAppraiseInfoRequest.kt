package com.bx.im.repository.model

/**
 * Asks for the rating of a gift card.
 */
class GiftCardAppraiseInfoRequest(var giftCardId: String? = null)
