package com.bx.wallet.ui.mywallet.model

import java.io.Serializable

/**
 * {
"desc": "Cell 描述信息",
"assetName": "Cell 名称标识",
"iconUrl": "图片链接",
"amount": "资产信息",
}
 */
data class WalletAssetItem(
    val iconUrl: String?,
    val assetName: String?,
    val desc: String?,
    val amount: String?,
    val scheme: String?,
    //显示样式 1. button 2.箭头
    val showType: Int = TYPE_ARROW,
    val showName: String?,
    val extraIconUrl: String?,
    val asset: String?
) : Serializable {
    /**
     * Values for showType. The default selects the arrow, and any other number matches
     * neither constant.
     */
    companion object {
        const val TYPE_BUTTON = 1
        const val TYPE_ARROW = 2
    }
}
