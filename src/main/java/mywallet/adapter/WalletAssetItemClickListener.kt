/*
 * Callback the group adapter invokes with the asset whose button or row was clicked.
 */
package mywallet.adapter

import com.bx.wallet.ui.mywallet.model.WalletAssetItem

interface WalletAssetItemClickListener {

    fun onItemClick(item: WalletAssetItem)

}
