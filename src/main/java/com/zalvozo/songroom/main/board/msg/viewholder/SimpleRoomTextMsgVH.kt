/*
 * Renders a chat text message row: avatar, content text, name view, a chat-bubble background and
 * an optional hint line. The bubble image is loaded asynchronously as a file. The content view is
 * tagged with the bound position, so a late result is applied only while the view still shows that
 * position. After binding, clearView and restoreView run for the content view and the tail-light
 * view, and also for the user-name view when a nickname taillight is present.
 */
package com.zalvozo.songroom.main.board.msg.viewholder

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.basicroom.util.SimpleSubscriber
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.im.message.CRoomTextMessage
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.util.imgload.ImageLoader
import com.zalvozo.songroom.widget.msg.MsgListNameView
import com.elralix.ui.widget.yppmageview.YppImageView
import app.adapter.ViewHolder
import app.adapter2.ItemDelegate
import java.io.File

class SimpleRoomTextMsgVH(): ItemDelegate<CRoomMessage> {

    companion object {
        @JvmStatic
        fun newInstance(): SimpleRoomTextMsgVH {
            AppMethodBeat.i(46872)
            val simpleRoomTextMsgVH = SimpleRoomTextMsgVH()
            AppMethodBeat.o(46872)
            return simpleRoomTextMsgVH
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.ents_item_simple_room_message
    }


    @SuppressLint("CheckResult")
    override fun convert(
        holder: ViewHolder,
        item: CRoomMessage,
        position: Int
    ) {
        AppMethodBeat.i(46907)
        val txvContent = holder.getView(R.id.txvContent) as TextView
        val nameView = holder.getView(R.id.nameView) as MsgListNameView
        val avatar = holder.getView(R.id.avatar) as YppImageView
        avatar.load(item.userAvatar)
        txvContent.text = item.getShowContent()
        nameView.renderNameView(item.attachment as TextAttachment?, position)
        //异步处理聊天气泡
        txvContent.setTag(R.id.ents_chatroom_msg_id, position)
        // An empty or null bubble URL gets the default nine-patch right away. Otherwise nothing is
        // set here, so until the load reports back, the view keeps whatever background it already
        // had.
        if (TextUtils.isEmpty(item.getMsgBubbleImg())) {
            txvContent.background = CommonUtils.getMsgBubbleNineDrawable(null)
        } else {
            ImageLoader.loadGifAsFile(item.getMsgBubbleImg())
                .subscribeWith(object : SimpleSubscriber<File?>() {
                    override fun onError(e: Throwable) {
                        AppMethodBeat.i(46886)
                        super.onError(e)
                        // The tag check drops stale results. For example, a load starts for
                        // position 3 and the view is then rebound to position 7, so the tag now
                        // reads 7. The failure for position 3 leaves the background alone.
                        if (txvContent.getTag(R.id.ents_chatroom_msg_id) == position) {
                            txvContent.background = CommonUtils.getMsgBubbleNineDrawable(null)
                        }
                        AppMethodBeat.o(46886)
                    }

                    override fun onNext(file: File?) {
                        AppMethodBeat.i(46882)
                        super.onNext(file)
                        // A null file passes a null path, giving the same default drawable as the
                        // error branch.
                        if (txvContent.getTag(R.id.ents_chatroom_msg_id) == position) {
                            txvContent.background =
                                CommonUtils.getMsgBubbleNineDrawable(file?.absolutePath)
                        }
                        AppMethodBeat.o(46882)
                    }
                })
        }

        //昵称挂件提示
        val tvPendantHint = holder.getView(R.id.tvPendantHint) as TextView
        // The hint appears only for CRoomTextMessage items with showPendantHint set. Its text
        // points at the bubble when the attachment has a message bubble, and at the nickname or
        // pendant otherwise.
        if (item is CRoomTextMessage) {
            if (item.showPendantHint) {
                tvPendantHint.visibility = VISIBLE
                val textAttachment = item.getAttachment() as? TextAttachment
                if (textAttachment != null && textAttachment.hasMsgBubble()) {
                    tvPendantHint.text = "长按上方聊天气泡，有惊喜～"
                } else {
                    tvPendantHint.text = "长按上方昵称/昵称挂件，有惊喜～"
                }
            } else {
                tvPendantHint.visibility = GONE
            }
        } else {
            tvPendantHint.visibility = GONE
        }
        // 恢复聊天文字
        holder.clearView(R.id.txvContent)
        // Each clearView is followed by restoreView for the same view ID. The user-name view gets
        // this step only when the nickname taillight string is non-empty.
        holder.restoreView(R.id.txvContent)
        //恢复ID尾灯这部分的聊天内容
        val ents_chatroom_id_tail_light = R.id.ents_chatroom_id_tail_light
        holder.clearView(ents_chatroom_id_tail_light)
        holder.restoreView(ents_chatroom_id_tail_light)
        // A null attachment, or one that is not a TextAttachment, skips the user-name step.
        val textAttachment = item.attachment as? TextAttachment
        textAttachment?.let {
            val nicknameTaillight = textAttachment.nicknameTaillight
            if (nicknameTaillight != null && nicknameTaillight.length > 0) {
                val ents_chatroom_id_user_name = R.id.ents_chatroom_id_user_name
                holder.clearView(ents_chatroom_id_user_name)
                holder.restoreView(ents_chatroom_id_user_name)
            }
        }
        AppMethodBeat.o(46907)
    }
}
