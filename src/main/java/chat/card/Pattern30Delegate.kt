/*
 * Renders an order-style chat card with a title, an optional subtitle row, content, a source line
 * and an action button whose text opens a route. bindContent reads the Pattern30Model from the
 * message attachment and fills the views of the single msgPattern30 layout. It enables or disables
 * the button according to the pattern's stateInvalid check. Clicks on the button text go to the
 * shared SchemeClickListener, which hands the clicked scheme to ARouter for navigation.
 */
package chat.card

import app.adapter.ViewHolder
import android.view.View
import android.widget.LinearLayout
import app.chat.item.MsgViewHolderBase
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.model.Pattern30Model
import com.bx.baseim.model.UIPattern30Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import app.im.ChatMessageAdapter
import app.im.LayoutResIds
import app.im.ViewIds
import logging.Logger2

class Pattern30Delegate(adapter: ChatMessageAdapter) : MsgViewHolderBase(adapter) {

    init {
        AppMethodBeat.i(172987)
        AppMethodBeat.o(172987)
    }

    /**
     * Sent and received messages share one layout, and this method makes no dispatcher check.
     */
    override fun getContentLayoutId(item: IMMessageBase?): Int {
        return LayoutResIds.msgPattern30
    }

    override fun bindContent(holder: ViewHolder?, item: IMMessageBase?, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf(holder, item, position), this, false, 1897, 0).isSupported) {
            return
        }
        AppMethodBeat.i(172985)
        // Binding happens only when the attachment is a UIPattern30Model with pattern data and the
        // holder has an item view. Otherwise the views keep whatever they showed before.
        var uiPattern30Model = item?.msgAttachment as? UIPattern30Model
        uiPattern30Model?.let { uiPattern30Model ->
            var patternData = uiPattern30Model.pattern?.patternData as Pattern30Model?
            patternData?.let {
                val itemView = holder?.itemView
                itemView?.let {
                    // Each lookup is asserted non-null, so the msgPattern30 layout must contain
                    // all nine ids or binding throws.
                    val title = itemView.findViewById<JRichTextView>(ViewIds.tvOrderTitle)!!
                    val subTitle = itemView.findViewById<JRichTextView>(ViewIds.tvOrderSubtitle)!!
                    val tag = itemView.findViewById<JRichTextView>(ViewIds.tvOrderTag)!!
                    val content = itemView.findViewById<JRichTextView>(ViewIds.tvOrderContent)!!
                    val source = itemView.findViewById<JRichTextView>(ViewIds.tvOrderSource)!!
                    val icon = itemView.findViewById<YppImageView>(ViewIds.ivOrderIcon)!!
                    val contentIcon = itemView.findViewById<YppImageView>(ViewIds.ivOrderContentIcon)!!
                    val taglayout = itemView.findViewById<LinearLayout>(ViewIds.llOrderSubtitle)!!
                    val button = itemView.findViewById<JRichTextView>(ViewIds.btnEnter)!!
                    title.setRichText(patternData.title)
                    // The subtitle row is shown only when both subtitle and tag are present
                    if(!patternData.subTitle.isNullOrEmpty() && !patternData.tag.isNullOrEmpty()) {
                        taglayout.visibility = View.VISIBLE
                        // The icon is loaded only when the subtitle row is visible.
                        icon.load(patternData.icon)
                        subTitle.setRichText(patternData.subTitle ?: "")
                        tag.setRichText(patternData.tag ?: "")
                    } else {
                        taglayout.visibility = View.GONE
                    }
                    contentIcon.load(patternData.contentIcon)
                    // Null content and source fall back to an empty string, so a recycled view
                    // does not keep an earlier message's text.
                    content.setRichText(patternData.content ?: "")
                    source.setRichText(patternData.source ?: "")
                    // An invalid order gets a disabled button labelled with disableButton;
                    // otherwise the button is enabled and shows the normal button text.
                    if(patternData.stateInvalid()) {
                        button.setEnabled(false)
                        button.setRichText(patternData.disableButton)
                    } else {
                        button.setEnabled(true)
                        button.setRichText(patternData.button)
                    }
                    // Every card gets the same listener object, which keeps no per-card state
                    // because the scheme arrives with each click.
                    button.setOnTextClickListener(SchemeClickListener)

                }
            }
        }
        AppMethodBeat.o(172985)
    }

    /**
     * Singleton click handler shared by all Pattern30 cards.
     */
    object SchemeClickListener : JRichTextView.OnTextClickListener {
        init {
            AppMethodBeat.i(172982)
            AppMethodBeat.o(172982)
        }

        override fun onTextClick(scheme: String?, text: String?) {
            if (PatchDispatcher.dispatch(arrayOf(scheme, text), this, false, 1896, 0).isSupported) {
                return
            }
            AppMethodBeat.i(172981)
            // A null scheme does nothing. If building or navigating the route throws, the
            // exception is caught and logged at debug level, so the tap has no effect.
            scheme?.let {
                try {
                    ARouter.getInstance().build(it).navigation()
                } catch (ex: Exception) {
                    Logger2.d("MsgVHPattern30 jumpScheme error $ex ")
                }
            }
            AppMethodBeat.o(172981)
        }

    }
}
