/*
 * Renders room-list messages in the chat list. The ItemDelegate supplies the list-message layout,
 * and convert fills its two text views from a CRoomListMessage. Instances come from newInstance,
 * where paired AppMethodBeat.i and o calls with the same number bracket the construction.
 */
package com.zalvozo.songroom.main.board.msg.viewholder

import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.message.CRoomListMessage
import com.zalvozo.songroom.im.message.CRoomMessage
import app.adapter.ViewHolder
import app.adapter2.ItemDelegate

/**
 * 轻房间 列表
 */
class SimpleRoomListMsgVH: ItemDelegate<CRoomMessage> {

    companion object {
        @JvmStatic
        fun newInstance(): SimpleRoomListMsgVH {
            AppMethodBeat.i(46847)
            val simpleRoomListMsgVH = SimpleRoomListMsgVH()
            AppMethodBeat.o(46847)
            return simpleRoomListMsgVH
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_item_simple_room_list_message
    }

    override fun convert(
        holder: ViewHolder,
        item: CRoomMessage,
        position: Int
    ) {
        AppMethodBeat.i(46860)
        val tvSubContent = holder.getView(R.id.tv_sub_content) as TextView
        val tvContent = holder.getView(R.id.tv_content) as TextView
        // Items that are not CRoomListMessage leave both text views untouched, so the views keep
        // whatever text they already held.
        if(item is CRoomListMessage){
            val roomListMessage = item
            tvContent.text = roomListMessage.content
            tvSubContent.text = roomListMessage.subContent
        }
        AppMethodBeat.o(46860)
    }
}
