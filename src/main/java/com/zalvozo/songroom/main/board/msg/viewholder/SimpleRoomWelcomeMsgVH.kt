/*
 * Renders a welcome message row with tappable link text. For CRoomWelcomeMessage items it also
 * shows an announcement entry, whose click either opens a route or asks the room to show its
 * dialog. The click handler first looks for a scheme in the message's JSON ext and navigates to it
 * through ARouter. Only without a usable scheme does it map the message type and dispatch
 * MSG_SHOW_ROOM_DIALOG through the EntSongRoomMonitor container.
 */
package com.zalvozo.songroom.main.board.msg.viewholder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.im.message.CRoomWelcomeMessage
import com.zalvozo.songroom.im.message.CRoomWelcomeMessage.MessageType.Companion.getMessageType
import com.zalvozo.songroom.im.message.CRoomWelcomeMessage.MessageType.ROOM_NOTICE
import com.zalvozo.songroom.im.message.CRoomWelcomeMessage.MessageType.SHOW_ROOM_DIALOG
import com.zalvozo.songroom.main.EntSongRoomMonitor
import app.adapter.ViewHolder
import app.adapter2.ItemDelegate
import app.text2.setVisible

class SimpleRoomWelcomeMsgVH(): ItemDelegate<CRoomMessage> {

    companion object {
        @JvmStatic
        fun newInstance(): SimpleRoomWelcomeMsgVH {
            AppMethodBeat.i(46919)
            val simpleRoomWelcomeMsgVH = SimpleRoomWelcomeMsgVH()
            AppMethodBeat.o(46919)
            return simpleRoomWelcomeMsgVH
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_item_simple_room_welcome_message
    }

    override fun convert(
        holder: ViewHolder,
        item: CRoomMessage,
        position: Int
    ) {
        AppMethodBeat.i(46954)
        val txvContent = holder.getView(R.id.txvContent) as TextView
        // LinkMovementMethod lets clickable spans in the content respond to taps.
        txvContent.movementMethod = LinkMovementMethod.getInstance()
        // A CharSequence is set as is, keeping any spans; any other value is converted with
        // toString.
        txvContent.text = item.showContent as? CharSequence ?: item.showContent.toString()
        val llAnnouncement = holder.getView(R.id.llAnnouncement) as LinearLayout
        val tvViewAnnouncement = holder.getView(R.id.tvViewAnnouncement) as TextView
        // The announcement row is visible only when operateMsg is non-null and non-empty. Other
        // message types skip this block, so the row keeps its previous visibility and click
        // listener.
        if (item is CRoomWelcomeMessage) {
            //查看房间公告
            llAnnouncement.setVisible(item.operateMsg?.isNotEmpty() ?: false)
            tvViewAnnouncement.text = item.operateMsg
            tvViewAnnouncement.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AppMethodBeat.i(46931)
                    val type = item.type
                    val showRoomDialogType = SHOW_ROOM_DIALOG.type
                    val needShowRoomMsg = type == showRoomDialogType
                    // A non-empty "scheme" string in a JSONObject ext takes priority: the handler
                    // navigates to it and returns without dispatching anything. An ext that is not
                    // a JSONObject, or has a null or empty scheme, falls through to the type
                    // check.
                    if (item.ext is JSONObject) {
                        val ext = item.ext as JSONObject
                        val scheme = ext.getString("scheme")
                        if (!scheme.isNullOrEmpty()) {
                            //有scheme 跳转到页面
                            ARouter.getInstance().build(scheme).navigation()
                            AppMethodBeat.o(46931)
                            return
                        }
                    }
                    val messageType = getMessageType(
                        item.type
                    )
                    //弹房间公告
                    if (messageType == SHOW_ROOM_DIALOG || messageType == ROOM_NOTICE) {
                        val monitor = EntSongRoomMonitor.getInstance()
                        if (monitor != null) {
                            val container = monitor.container
                            container?.dispatchMessage("MSG_SHOW_ROOM_DIALOG")
                        }
                    }
                    AppMethodBeat.o(46931)
                }
            })
        }
        AppMethodBeat.o(46954)
    }
}
