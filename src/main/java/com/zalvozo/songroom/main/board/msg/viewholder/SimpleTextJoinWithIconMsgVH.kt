/*
 * Renders a single spanned text line for level-upgrade notices. convert acts only on items whose
 * attachment is a LevelUpgradeNoticeAttachment and hands them to handleLevelUpgradeNotice. That
 * method builds the line in order from the prefix, an optional icon, a 4dp space and the suffix.
 */
package com.zalvozo.songroom.main.board.msg.viewholder

import android.graphics.drawable.Drawable
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.LevelUpgradeNoticeAttachment
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.util.SpanUtils
import app.adapter.ViewHolder
import app.adapter2.ItemDelegate
import app.text2.DensityUtils

class SimpleTextJoinWithIconMsgVH:ItemDelegate<CRoomMessage> {


   companion object {
       @JvmStatic
       fun newInstance(): SimpleTextJoinWithIconMsgVH {
           AppMethodBeat.i(46964)
           val simpleTextJoinWithIconMsgVH = SimpleTextJoinWithIconMsgVH()
           AppMethodBeat.o(46964)
           return simpleTextJoinWithIconMsgVH
       }
   }

    private fun handleLevelUpgradeNotice(tvPrefix: TextView, item: CRoomMessage) {
        AppMethodBeat.i(46986)
        val attachment = item.attachment as LevelUpgradeNoticeAttachment?
        val spanUtils = SpanUtils()
        // If the attachment or prefixMsg is null, an empty string is appended.
        // The same applies to suffixMsg.
        spanUtils.append(attachment?.prefixMsg ?: "")
        val msgImg = item.getMsgImg() as Drawable?
        if (msgImg != null) {
            // The icon keeps its intrinsic width, but its height is fixed at 13dp, so it is scaled
            // vertically to that height.
            msgImg.setBounds(
                0, 0, msgImg.getIntrinsicWidth(),
                DensityUtils.dp2px(13f)
            )
            spanUtils.appendImage(msgImg, 2)
        }
        // The 4dp space is appended even when there is no icon, so the prefix and suffix are
        // always separated by it.
        spanUtils.appendSpace(DensityUtils.dp2px(4f))
            .append(attachment?.suffixMsg ?: "")
        tvPrefix.text = spanUtils.create()
        AppMethodBeat.o(46986)
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_item_simple_text_join_with_icon
    }

    override fun convert(
        holder: ViewHolder,
        item: CRoomMessage,
        position: Int
    ) {
        AppMethodBeat.i(46984)
        val tvPrefix = holder.getView(R.id.tvPrefix) as TextView
        // Items with any other attachment leave tvPrefix showing whatever it held before.
        if (item.getAttachment() is LevelUpgradeNoticeAttachment) {
            handleLevelUpgradeNotice(tvPrefix, item)
        }
        AppMethodBeat.o(46984)
    }
}
