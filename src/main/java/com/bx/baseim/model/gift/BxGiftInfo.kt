package com.bx.baseim.model.gift

/**
 * A gift of the gift panel: what it is, what it costs, and the effect files it plays.
 */
class BxGiftInfo {
    var giftId: String? = null
    var giftName: String? = null
    var giftImg: String? = null
    var price: String? = null
    var currencyType: Int = 0
    var type: Int = 0
    var tips: String? = null
    var tagId: String? = null
    var giftEffectUrl: String? = null
    var giftMp4EffectUrl: String? = null
    var isSelected: Boolean = false
}
