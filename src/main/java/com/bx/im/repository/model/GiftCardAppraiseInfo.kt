package com.bx.im.repository.model

/**
 * Whether a gift card was rated, and whether the rating was praise.
 */
class GiftCardAppraiseInfo(var isRate: Boolean = false, var isRatePraise: Boolean = false)
