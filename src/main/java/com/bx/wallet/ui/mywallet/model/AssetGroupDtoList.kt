/*
 * Serializable wrapper around a nullable list of WalletAssetGroup entries.
 */
package com.bx.wallet.ui.mywallet.model

import java.io.Serializable

data class AssetGroupDtoList(
    val assetGroupDtoList: List<WalletAssetGroup>?
) : Serializable
