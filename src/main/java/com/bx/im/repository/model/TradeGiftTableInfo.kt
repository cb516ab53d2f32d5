package com.bx.im.repository.model

import com.bx.baseim.model.gift.BxGiftInfo

/**
 * One module (tab) of the gift panel with its gifts.
 */
class TradeGiftTableInfo {
    var tabId: String? = null
    var tabName: String? = null
    var tabType: Int = 0
    var tips: String? = null
    var isBackPack: Boolean = false
    var hasRedDot: Boolean = false
    var deadlineIcon: String? = null
    var giftList: List<BxGiftInfo>? = null
}
