package com.bx.im.repository.model

import com.bx.baseim.model.gift.BxGiftInfo

/**
 * The gifts in the user's backpack.
 */
class BxBackpackResult {
    var giftList: List<BxGiftInfo>? = null
}
