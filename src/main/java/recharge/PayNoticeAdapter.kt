/*
 * Renders each RechargeReminder as a JRichTextView notice. convertReminder passes item.context
 * straight to setRichText unless item.highLight is non-empty. In that case it cuts the context at
 * every occurrence of the highlight, builds a ButterflyStyleInfo list of plain and link pieces,
 * serializes it with Gson and sets that JSON instead. NoticeLinkListener is one shared click
 * listener that navigates with ARouter to the link of a tapped piece.
 */
package recharge

import android.text.TextUtils

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.basewallet.model.RechargeReminder
import com.bx.jrich.JRichTextView
import com.bx.jrich.model.ButterflyContentInfo
import com.bx.jrich.model.ButterflyStyleInfo
import com.bx.jrich.model.ButterflyTextInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.getString

import java.util.ArrayList

import app.adapter3.BaseViewHolder
import resource2.ColorResources
import resource2.IdRes2
import resource2.LayoutRes2

class PayNoticeAdapter : BaseQuickAdapter<RechargeReminder, BaseViewHolder>(LayoutRes2.itemPayNotice){
    override fun convert(helper: BaseViewHolder, item: RechargeReminder) {
        AppMethodBeat.i(109750);
        convertReminder(helper, item)
        AppMethodBeat.o(109750);
    }

    fun convertReminder(helper: BaseViewHolder, item: RechargeReminder){
        if (PatchDispatcher.dispatch(arrayOf<Any?>(helper, item), this, false, 2679, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(109749);
        val tip = helper.getView(IdRes2.jRTVPayNotice) as JRichTextView
        // Holds the plain reminder text and is replaced by the JSON only in the highlight branch.
        var context = item.context
        if (!TextUtils.isEmpty(item.highLight)){
            // Each piece split around the highlight becomes grey 12-size text. Every
            // piece but the last is followed by the highlight as a link to item.url.
            val split = context.split(item.highLight)
            val richTextStyle = ButterflyStyleInfo()
            val richTextList : MutableList<ButterflyContentInfo> = ArrayList()
            // Example: context "Pay now or pay later" with highlight "pay" (the split is
            // case-sensitive) gives ["Pay now or ", " later"], so three entries are built: grey
            // "Pay now or ", the linked "pay", grey " later". A highlight at the very start or end
            // gives an empty grey piece on that side.
            split.forEachIndexed { index, it ->
                val highLightText = ButterflyTextInfo()
                highLightText.text = it
                highLightText.textsize = 12.0
                highLightText.textcolor = "#999999"
                richTextList.add(highLightText)
                if (index < split.size - 1){
                    val highLightText = ButterflyTextInfo()
                    highLightText.text = item.highLight
                    highLightText.textsize = 12.0
                    highLightText.textcolor = getString(ColorResources.thirdColorId)
                    highLightText.linkaction = item.url
                    highLightText.underline = false
                    richTextList.add(highLightText)
                }
            }
            richTextStyle.richtextlist = richTextList
            val json = Gson().toJson(richTextStyle)
            context = json
            // The listener is set only in this branch; plain-text rows neither set it nor clear
            // it.
            tip.setOnTextClickListener(NoticeLinkListener)
        }
        tip.setRichText(context)
        AppMethodBeat.o(109749);
    }


    object NoticeLinkListener :JRichTextView.OnTextClickListener{
        init {
            AppMethodBeat.i(109744);
            AppMethodBeat.o(109744);
        }
        override fun onTextClick(text: String?, link: String?) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(text, link), this, false, 2678, 0).isSupported) {
                return;
            }
            AppMethodBeat.i(109742);
            // A null link skips navigation; a non-null one is used as the ARouter path unchanged.
            link?.let {
                ARouter.getInstance().build(link).navigation()
            }
            AppMethodBeat.o(109742);
        }
    }
}
