package com.bx.im.repository.model

/**
 * Whether a gift card was rated, and how.
 */
class GiftCardAppraiseInfo(var rated: Boolean = false, var praise: Boolean = false)
