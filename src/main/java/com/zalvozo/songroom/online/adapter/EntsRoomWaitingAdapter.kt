/*
 * Binds rows of the waiting list, where a user's raised hand is shown in one of two ways. Other
 * users who raised a hand get a single hand icon. The current user's own row instead gets a pill
 * button (parentApply with tvCancel) that shows either the cancel-speak or the go-on-seat style,
 * depending on handsUp. Every branch sets visibility explicitly because view holders are recycled,
 * and the two pill styles each set the icon, text, colour and background so no stale styling
 * carries over. Clicks on tvCancel, the avatar and the name are registered for the caller.
 */
package com.zalvozo.songroom.online.adapter

import android.view.ViewGroup
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.PersonalRoomOnlineUser
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString
import android.view.View
import android.widget.ImageView
import app.adapter3.BaseViewHolder as c
import app.text2.setVisible

class EntsRoomWaitingAdapter :
    BaseQuickAdapter<PersonalRoomOnlineUser, c>(R.layout.ents_personal_room_waiting_item_view) {


    /**
     * Only wraps the base creation with the trace calls; the holder returned is the base one.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): c {
        AppMethodBeat.i(71792)
        val onCreateViewHolder = super.onCreateViewHolder(parent, viewType)
        AppMethodBeat.o(71792)
        return onCreateViewHolder
    }

    override fun convert(holder: c, item: PersonalRoomOnlineUser?) {
        AppMethodBeat.i(71800)
        holder.itemView.run {
            this.findViewById<YppImageView>(R.id.ivAvatar).load(item?.avatar ?: "")
            this.findViewById<TextView>(R.id.tvName).text = item?.nickname

            val me = item?.uid == ChatRoomUserManager.instance.myUid

            // Four cases come from handsUp and whether the row is the current user: own raised
            // hand, other raised hand, own lowered hand, and other lowered hand.
            if (item?.handsUp == 1) { //举手状态
                if (me) { //我是否举手了
                    // The single icon is hidden here because the pill already carries the hand
                    // icon for the user's own row.
                    findViewById<ImageView>(R.id.ivHandsUpSingle).setVisible(false)
                    findViewById<View>(R.id.parentApply).setVisible(true)
                    findViewById<YppImageView>(R.id.ivHandsUp).load(R.drawable.ents_icon_personal_room_hands_up)
                    findViewById<TextView>(R.id.tvCancel).text = getString(R.string.ents_cancel_speak)
                    findViewById<TextView>(R.id.tvCancel).setTextColor(getColor(R.color.ents_color_80EAE6FF))
                    findViewById<View>(R.id.parentApply).setBackgroundResource(R.drawable.ents_cancel_speak_shape_bg)
                } else {
                    // Another user's raised hand shows only the small icon, with no action button.
                    findViewById<View>(R.id.parentApply).setVisible(false)
                    findViewById<ImageView>(R.id.ivHandsUpSingle).setVisible(true)
                }
            } else {
                // Without a raised hand, the single icon is never shown, whoever the row belongs
                // to.
                findViewById<ImageView>(R.id.ivHandsUpSingle).setVisible(false)

                // The user's own row offers to go on seat, using the white icon and its own text
                // colour and background.
                if (me) {
                    findViewById<View>(R.id.parentApply).setVisible(true)
                    findViewById<YppImageView>(R.id.ivHandsUp).load(R.drawable.ents_icon_personal_room_hands_white)
                    findViewById<TextView>(R.id.tvCancel).text = getString(R.string.ents_upseat_speak)
                    findViewById<TextView>(R.id.tvCancel).setTextColor(getColor(R.color.lux_c12))
                    findViewById<View>(R.id.parentApply).setBackgroundResource(R.drawable.ents_upseat_speak_shape_bg)
                } else {
                    // Other users who have not raised a hand show no indicator at all.
                    findViewById<View>(R.id.parentApply).setVisible(false)
                }
            }
        }
        holder.addOnClickListener(R.id.tvCancel)
        holder.addOnClickListener(R.id.ivAvatar)
        holder.addOnClickListener(R.id.tvName)
        AppMethodBeat.o(71800)
    }
}
