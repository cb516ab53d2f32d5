/*
 * Shows a generic card message in the chat list and opens the card's scheme when the card is
 * tapped. The constructor looks up the child views once and registers the content area for taps.
 * bind fills those views from the message's CommonCardAttachment. onContentClicked reads the
 * attachment again from currentMessage() and routes to its scheme through ARouter. Both methods
 * return early when the attachment is not a CommonCardAttachment.
 */
package app.imsession

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.im.DrawableRes2
import app.im.ViewIds
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.baseim.extension.session.CommonCardAttachment
import com.bx.baseim.msg.IMMessageBase
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import im.group.recycler.BaseMsgHolder

open class CommonCardHolder(itemView: View) : BaseMsgHolder(itemView) {

    var thumbnailView: YppImageView? = null
    var titleView: TextView? = null
    var contentView: TextView? = null
    var cardTypeView: TextView? = null
    var enterView: TextView? = null
    var titleGroup: Group? = null

    init {
        AppMethodBeat.i(165293)
        thumbnailView = itemView.findViewById<YppImageView>(ViewIds.cardThumbnail)
        titleView = itemView.findViewById<TextView>(ViewIds.title)
        contentView = itemView.findViewById<TextView>(ViewIds.content)
        cardTypeView = itemView.findViewById<TextView>(ViewIds.cardType)
        enterView = itemView.findViewById<TextView>(ViewIds.enter)
        titleGroup = itemView.findViewById<Group>(ViewIds.titleGroup)
        // Registers the content layout for taps, and onContentClicked below is the override that
        // reacts to them.
        attachContentClick(contentLayout())
        AppMethodBeat.o(165293)
    }
    override fun bind(data: IMMessageBase, position: Int) {
        // When the dispatcher reports the call as supported, the whole body is skipped.
        if (PatchDispatcher.dispatch(arrayOf(data, position), this, false, 1312, 0).isSupported) return
        AppMethodBeat.i(165288)
        val attachment = data.msgAttachment as? CommonCardAttachment
        // On a missing or foreign attachment the views keep whatever an earlier bind of this
        // recycled holder put there. The trace exit is still called, so the i/o pair stays
        // balanced.
        if (attachment == null) {
            AppMethodBeat.o(165288)
            return
        }
        // The group is hidden whenever title is null or empty, even if fromContent is set. In that
        // case the text set on the next line is not visible.
        titleGroup?.visibility = if(attachment.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        // For messages sent by someone else, a non-empty fromContent replaces the title. Self-sent
        // messages always show the title.
        titleView?.text = if (!attachment.fromContent.isNullOrEmpty() && !isSelfMessage(data)) attachment.fromContent else attachment.title
        contentView?.text = attachment.messageContent

        cardTypeView?.text = attachment.cardType
        enterView?.apply {
            text = attachment.enter
            // The arrow appears only when there is a scheme, which matches onContentClicked
            // navigating only then. The else branch clears it so a recycled view does not keep an
            // old arrow.
            if(!attachment.scheme.isNullOrEmpty()){
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableRes2.enterArrow, 0)
            }else{
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
        thumbnailView?.run {
            // load runs only if placeholderRes returns non-null.
            placeholderRes(DrawableRes2.imagePlaceholder)
                    ?.load(attachment.thumbnail)
        }
        AppMethodBeat.o(165288)
    }

    override fun onContentClicked() {
        if(PatchDispatcher.dispatch(arrayOf(), this, false,1312, 1).isSupported)return
        AppMethodBeat.i(165290)
        super.onContentClicked()
        // The attachment is read again here because a tap happens after bind and the holder may
        // have been rebound since.
        val attachment = currentMessage()?.msgAttachment as? CommonCardAttachment
        if (attachment == null) {
            AppMethodBeat.o(165290)
            return
        }
        if (attachment.scheme.isNullOrEmpty()) {
            AppMethodBeat.o(165290)
            return
        }
        // Routing failures are logged and swallowed, so a bad scheme never propagates out of the
        // click handler.
        try {
            ARouter.getInstance()
                    .build(attachment.scheme)
                    .navigation()
        } catch (e: Exception) {
            Logger2.log("MsgCommonCardHolder onContentClicked error" + " scheme = " + attachment.scheme + " , e = " + e.message)
        }
        AppMethodBeat.o(165290)
    }
}
