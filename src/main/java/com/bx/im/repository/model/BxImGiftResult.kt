package com.bx.im.repository.model

import com.bx.baseim.model.gift.BxGiftInfo

/**
 * The gift modules of the gift panel. A reply may also carry a flat giftList, which
 * rebuildModuleList turns into one module when no modules came.
 */
class BxImGiftResult {
    var moduleList: MutableList<TradeGiftTableInfo>? = null
    var giftList: List<BxGiftInfo>? = null

    fun rebuildModuleList() {
        if (moduleList.isNullOrEmpty() && !giftList.isNullOrEmpty()) {
            moduleList = mutableListOf(TradeGiftTableInfo().also {
                it.tabId = "0"
                it.giftList = giftList
            })
        }
    }

    /**
     * The tabs in module order; the backpack module becomes tab type 1.
     */
    fun transformTabInfo(): List<TabInfo> {
        return moduleList.orEmpty().filter { !it.tabId.isNullOrEmpty() }.map { module ->
            TabInfo(module.tabId, module.tabName, if (module.isBackPack) 1 else module.tabType, module.tips).also {
                it.hasRedDot = module.hasRedDot
                it.deadlineIcon = module.deadlineIcon
            }
        }
    }
}
