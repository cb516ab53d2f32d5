/*
 * Binds each wallet asset to a row: icon, formatted amount in a fixed font, name and description.
 * It then picks which extra controls show based on showType. Type 1 shows a button and registers
 * it as a child-click view. Type 2 shows an arrow and registers the whole row layout instead. Any
 * other value hides the button, description, arrow and extra icon and registers nothing. These
 * registered child clicks are what the group adapter forwards to its listener.
 */
package mywallet.adapter

import android.widget.TextView
import app.adapter3.BaseViewHolder
import app.meta.ChatConvertUtil
import app.text2.setTypeFace
import app.text2.setVisible
import com.bx.soraka.trace.core.AppMethodBeat
import com.bx.wallet.ui.mywallet.model.WalletAssetItem
import com.mt.mtui.common.IconfontTextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.LuxFonts
import java.text.NumberFormat
import wallet.Ids
import wallet.Images
import wallet.Layouts

class WalletAssetItemAdapter : BaseQuickAdapter<WalletAssetItem, BaseViewHolder>(Layouts.itemWalletAsset) {

    override fun convert(holder: BaseViewHolder, item: WalletAssetItem) {
        AppMethodBeat.i(33815)
        convertItem(holder, item)
        AppMethodBeat.o(33815)
    }

    fun convertItem(holder: BaseViewHolder, item: WalletAssetItem) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, item), this, false, 2550, 0).isSupported) {
            return
        }
        AppMethodBeat.i(33814)
        val ivIcon = holder.getView<YppImageView>(Ids.ivIcon)
        val tvAmount = holder.getView<TextView>(Ids.tvAmount)
        val tvAssetName = holder.getView<TextView>(Ids.tvAssetName)
        val tvDesc = holder.getView<TextView>(Ids.tvDesc)
        val tvButton = holder.getView<TextView>(Ids.tvButton)
        val ivArrow = holder.getView<IconfontTextView>(Ids.ivArrow)
        val ivExtraIcon = holder.getView<YppImageView>(Ids.ivExtraIcon)
        // The default asset icon is shown while loading and also when loading fails.
        ivIcon.placeholder(Images.defaultAssetIcon)
                .error(Images.defaultAssetIcon)
                .load(item.iconUrl)
        // Example: in a US locale "1234567.89" becomes "1,234,567.89".
        tvAmount.text = formatAmount(item.amount)
        tvAmount.setTypeFace(LuxFonts.DIN_ALTERNATE_BOLD)
        tvAssetName.text = item.assetName
        tvDesc.text = item.desc
        // For type 1, the description shows only when non-empty, and the extra icon only when
        // extraIconUrl is non-empty.
        if (item.showType == 1) {
            tvButton.text = item.showName
            setVisible(tvButton, true)
            setVisible(ivArrow, false)
            setVisible(tvDesc, !item.desc.isNullOrEmpty())
            if (item.extraIconUrl.isNullOrEmpty()) {
                setVisible(ivExtraIcon, false)
            } else {
                setVisible(ivExtraIcon, true)
                ivExtraIcon.load(item.extraIconUrl)
            }
            holder.addOnClickListener(Ids.tvButton)
        } else if (item.showType == 2) {
            setVisible(tvButton, false)
            setVisible(tvDesc, !item.desc.isNullOrEmpty())
            setVisible(ivArrow, true)
            setVisible(ivExtraIcon, false)
            holder.addOnClickListener(Ids.itemLayout)
        } else {
            setVisible(tvButton, false)
            setVisible(tvDesc, false)
            setVisible(ivArrow, false)
            setVisible(ivExtraIcon, false)
        }
        AppMethodBeat.o(33814)
    }

    /**
     * Parses to Double, then formats with the default locale's grouping and at most three fraction
     * digits.
     */
    fun formatAmount(num: String?): String {
        // When patched, the dispatcher's result is returned in place of the formatted string.
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(num), this, false, 2550, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(33816)
        val amount = ChatConvertUtil.parseDouble(num)
        val nf = NumberFormat.getInstance()
        val str = nf.format(amount.toDouble())
        AppMethodBeat.o(33816)
        return str
    }
}
