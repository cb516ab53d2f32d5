package com.bx.basewallet.model

import java.io.Serializable

/**
 * The balance of the currency being recharged (amount, with its title and the unit shown after an
 * amount), and the extra assets (noble diamonds) beside it.
 */
data class RechargeAccountInfo(
    val amount: String?,
    val assetTitle: String?,
    val assetDesc: String?,
    val extAssetInfos: List<ExtAssetInfo>?
) : Serializable

data class ExtAssetInfo(
    val nobleDiamondTitle: String?,
    val nobleDiamondAmount: String?,
    val nobleDiamondUrl: String?
) : Serializable
