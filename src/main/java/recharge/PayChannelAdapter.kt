/*
 * Binds each WalletPayChannel to a pay-channel row in a BaseQuickAdapter list. convert forwards to
 * convertPayChannel, which loads the icon, sets the name and description, and then styles the row
 * by whether the channel is enabled. Enabled rows show a selection image that differs for selected
 * and unselected items. Disabled rows hide that image and either hide the description, for
 * BALANCE, or replace it with the unavailable string.
 */
package recharge

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.bx.basewallet.model.WalletPayChannel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher

import app.adapter3.BaseViewHolder
import app.media4.ImageLoader2
import androidx.core.content.ContextCompat
import resource2.ColorResources
import resource2.DrawableResources
import resource2.IdRes2
import resource2.LayoutRes2
import resource2.StringRes2

class PayChannelAdapter : BaseQuickAdapter<WalletPayChannel, BaseViewHolder>(LayoutRes2.itemPayChannel){
    override fun convert(helper: BaseViewHolder, item: WalletPayChannel) {
        AppMethodBeat.i(109721);
        convertPayChannel(helper, item);
        AppMethodBeat.o(109721);
    }

    fun convertPayChannel(helper: BaseViewHolder, item: WalletPayChannel){
        // When dispatch reports isSupported, nothing below runs and the row keeps whatever it last
        // showed.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(helper, item), this, false, 2673, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109720);
        val layout = helper.getView(IdRes2.lLPayChannelRoot) as LinearLayout
        val payIcon = helper.getView(IdRes2.iVPayIcon) as ImageView
        ImageLoader2.getInstance().loadUrl(item.icon, payIcon);
        helper.setText(IdRes2.tVPayName, item.name)
        helper.setText(IdRes2.tVPayDesc, item.desc)
        layout.isEnabled = item.enable
        val payImage = helper.getView(IdRes2.iVSelectState) as ImageView
        if (item.enable){
            helper.setTextColor(IdRes2.tVPayName, ContextCompat.getColor(mContext, ColorResources.firstColorId))
            // The description is made visible again here because a reused row may have hidden it
            // for a disabled BALANCE item.
            helper.setVisible(IdRes2.tVPayDesc, true)
            payImage.visibility = View.VISIBLE
            if (item.selected){
                payImage.setImageResource(DrawableResources.firstDrawableId)
            }else{
                payImage.setImageResource(DrawableResources.secondDrawableId)
            }
        }else
        {
            helper.setTextColor(IdRes2.tVPayName,
                ContextCompat.getColor(mContext, ColorResources.secondColorId))
            // TextUtils.equals accepts null, so a null payChannel goes to the else branch and
            // shows the unavailable text.
            if (TextUtils.equals(item.payChannel, "BALANCE")){
                helper.setVisible(IdRes2.tVPayDesc, false)
            }else{
                helper.setVisible(IdRes2.tVPayDesc, true)
                // This replaces the item.desc text set earlier in the method.
                helper.setText(IdRes2.tVPayDesc, StringRes2.payChannelUnavailable)
            }
            payImage.visibility = View.GONE
        }
        AppMethodBeat.o(109720);
    }
}
