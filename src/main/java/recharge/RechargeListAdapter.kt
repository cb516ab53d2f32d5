/*
 * Binds each RechargeListItem to a recharge option row. convert forwards to convertRechargeItem,
 * which shows the asset icon and the badge only when their URLs are non-empty, fills the amount in
 * DIN_ALTERNATE_BOLD and the price from getShowPrice. It then copies item.selected onto the root,
 * amount and price views, so that each view's selected state follows the item.
 */
package recharge

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bx.basewallet.model.RechargeListItem
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.LuxFonts

import app.adapter3.BaseViewHolder
import resource2.IdRes2
import resource2.LayoutRes2
import app.text2.setTypeFace

class RechargeListAdapter : BaseQuickAdapter<RechargeListItem, BaseViewHolder>(LayoutRes2.itemRechargeList){
    override fun convert(helper: BaseViewHolder, item: RechargeListItem) {
        AppMethodBeat.i(109741);
        convertRechargeItem(helper, item);
        AppMethodBeat.o(109741);
    }

    fun convertRechargeItem(helper: BaseViewHolder, item: RechargeListItem){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(helper, item), this, false, 2677, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109740);

        val layout = helper.getView(IdRes2.lLRechargeItemRoot) as LinearLayout
        val icon = helper.getView(IdRes2.iVRechargeType) as YppImageView
        // Both image views are set to GONE in the empty case rather than left alone, because a
        // reused row may still show the previous item's image.
        if (!TextUtils.isEmpty(item.rechargeAssetIconUrl)){
            icon.load(item.rechargeAssetIconUrl)
            icon.visibility = View.VISIBLE
        }else{
            icon.visibility = View.GONE
        }
        val  amount = helper.getView(IdRes2.tVAmount) as TextView
        val price = helper.getView(IdRes2.tVPrice) as  TextView
        val tag = helper.getView(IdRes2.ivTag) as YppImageView

        amount.text = item.amount
        amount.setTypeFace(LuxFonts.DIN_ALTERNATE_BOLD)

        price.text = item.getShowPrice()
        if (TextUtils.isEmpty(item.badgeIconUrl)){
            tag.visibility = View.GONE
        }else{
            tag.load(item.badgeIconUrl)
            tag.visibility = View.VISIBLE
        }
        // Setting isSelected on all three views on every bind, whether true or false, stops a
        // reused row from keeping an earlier selection.
        layout.isSelected = item.selected
        amount.isSelected = item.selected
        price.isSelected = item.selected
        AppMethodBeat.o(109740);
    }


}
