/*
 * Shows a plain tip message in the room message list. On each bind, convert writes the message's
 * display text, clears any earlier click listener and hides the jump row. It adds a click handler
 * only when the message has a juveniles-protect attachment. That handler either starts a
 * verification for the attachment's scene and reacts to the result, or routes to the attachment's
 * link. A failed verification can end in a dialog built by showVerifyOutDialog.
 */
package com.zalvozo.songroom.main.board.msg.viewholder

import app.adapter.ViewHolder
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.JuvenilesProtectAttachment
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.kotlin.visibleOrGone
import com.zalvozo.songroom.util.NewDialogUtil
import com.zalvozo.songroom.util.ToastUtil
import com.velvatra.lux.utils.getColor
import com.elralix.verification.VerifyResult
import com.elralix.verification.VerifyService
import app.adapter2.ItemDelegate
import io.reactivex.functions.Consumer

class SimpleTipMsgVH : ItemDelegate<CRoomMessage> {

    companion object {
        @JvmStatic
        fun newInstance(): SimpleTipMsgVH {
            AppMethodBeat.i(47006)
            val simpleTipMsgVH = SimpleTipMsgVH()
            AppMethodBeat.o(47006)
            return simpleTipMsgVH
        }
    }

    private val blueSysMsgColor = getColor(R.color.ents_color_chatroom_msg_blue)

    override fun getLayoutId(): Int = R.layout.ents_item_simple_room_tip_message

    override fun convert(holder: ViewHolder, item: CRoomMessage, position: Int) {
        AppMethodBeat.i(47070)
        val tvContent = holder.getView<TextView>(R.id.txvContent)
        tvContent.text = item.showContent
        // Rows are recycled, so the listener is cleared first. Without this, a plain tip could
        // keep the verification click handler of a message bound to the row earlier.
        tvContent.setOnClickListener(null)
        val layJump = holder.getView<LinearLayout>(R.id.layJump)
        // The jump row is hidden on every bind, and nothing in this delegate shows it again.
        layJump.visibleOrGone(false)

        val msgAttach = item.attachment
        // Any other attachment type, or none, leaves the text with no click handler.
        if (msgAttach is JuvenilesProtectAttachment) {
            handleJuvenilesAttach(msgAttach, tvContent)
        }
        AppMethodBeat.o(47070)
    }

    private fun handleJuvenilesAttach(msgAttach: JuvenilesProtectAttachment, tvContent: TextView) {
        AppMethodBeat.i(47072)
        tvContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                AppMethodBeat.i(47047)
                // type = 1：按scene发起验证
                // type = 2：跳转linkUrl中的地址
                if (msgAttach.type == 1) {
                    val scene = msgAttach.scene
                    // The TextView's context is cast to FragmentActivity, so the row must be
                    // hosted directly by one or the cast throws. The fixed 1 and the attachment's
                    // traceId are passed through with the scene.
                    val r = VerifyService.startVerify(tvContent.context as FragmentActivity, scene, 1, msgAttach.traceId)
                    // If startVerify returns null, the click does nothing. Only a success consumer
                    // is given, so no error callback is registered here.
                    r?.subscribe(object : Consumer<VerifyResult> {
                        override fun accept(result: VerifyResult) {
                            AppMethodBeat.i(47029)
                            // On success a toast is shown. On failure the remaining count decides
                            // between the limit dialog and a retry toast.
                            if (result.success) {
                                //success
                                ToastUtil.show("验证成功")
                            } else {
                                //fail
                                if (result.remainCount ?: 0 <= 0) {
                                    showVerifyOutDialog(tvContent.context)
                                } else {
                                    ToastUtil.show("验证失败，可点击重试")
                                }
                            }
                            AppMethodBeat.o(47029)
                        }
                    })
                } else if (msgAttach.type == 2) {
                    // For type 2 the linkUrl is parsed into a Uri and handed to ARouter, which
                    // resolves the route. Types other than 1 and 2 make the click a no-op.
                    ARouter.getInstance().build(Uri.parse(msgAttach.linkUrl)).navigation()
                }
                AppMethodBeat.o(47047)
            }
        })
        AppMethodBeat.o(47072)
    }

    private fun showVerifyOutDialog(context: Context) {
        AppMethodBeat.i(47073)
        // The message says today's verification limit has been reached. The two labels are a
        // feedback button and an OK button.
        NewDialogUtil.showDialog(context, "今日验证次数已达上限，请明日再来验证", "问题反馈", "好的", object : NewDialogUtil.DialogCallback {
            override fun onClick(dialog: Dialog?, dialogAction: NewDialogUtil.DialogAction?) {
                AppMethodBeat.i(47056)
                // Both the NEGATIVE branch and the fallthrough only dismiss the dialog, so every
                // button simply closes it.
                if (dialogAction == NewDialogUtil.DialogAction.NEGATIVE) {
                    dialog?.dismiss()
                    AppMethodBeat.o(47056)
                    return
                }
                dialog?.dismiss()
                AppMethodBeat.o(47056)
            }

        })
        AppMethodBeat.o(47073)
    }
}
