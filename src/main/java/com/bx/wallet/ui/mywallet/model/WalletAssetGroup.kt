/*
 * Serializable group that pairs a nullable type string with a nullable list of WalletAssetItem
 * entries.
 */
package com.bx.wallet.ui.mywallet.model

import java.io.Serializable

data class WalletAssetGroup(
    val type: String?,
    val assetDtoList: List<WalletAssetItem>?,
) : Serializable
