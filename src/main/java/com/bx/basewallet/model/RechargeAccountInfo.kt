package com.bx.basewallet.model

import java.io.Serializable

/** The balance of the currency being recharged, with the extra assets (noble diamonds) beside it. */
data class RechargeAccountInfo(
    val balance: String?,
    val balanceType: String?,
    val extAssetInfos: List<ExtAssetInfo>?
) : Serializable

data class ExtAssetInfo(
    val nobleDiamondTitle: String?,
    val nobleDiamondAmount: String?,
    val nobleDiamondUrl: String?
) : Serializable
