package com.bx.im.repository.model

/**
 * Rates a gift card.
 */
class GiftCardPraiseRequest(var giftId: String? = null, var praise: Boolean = false)
