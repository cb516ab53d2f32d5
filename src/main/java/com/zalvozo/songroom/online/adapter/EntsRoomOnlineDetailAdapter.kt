/*
 * Binds one row per online user: avatar, name, an apply button whose label depends on hand-raise
 * state and room ownership, a reject button shown only for raised hands, and a divider after the
 * leading block of applicant rows. The caller sets applySize and hasEmptySeat. Changing
 * hasEmptySeat rebinds every row. Clicks on the reject, apply, name and avatar views are
 * registered on each bind, so the caller can tell them apart by view id.
 */
package com.zalvozo.songroom.online.adapter

import android.view.View
import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.entity.PersonalRoomOnlineUser
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.base.cRoomCreateModel
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.adapter.BaseQuickAdapter
import app.adapter3.BaseViewHolder as c

class EntsRoomOnlineDetailAdapter :
    BaseQuickAdapter<PersonalRoomOnlineUser, c>(R.layout.ents_personal_room_online_item_view) {

    /**
     * Count of leading applicant rows; the divider is shown on the row at position applySize, the
     * first one after that block.
     */
    var applySize: Int = 0

    var hasEmptySeat: Boolean = true
        set(value) {
            AppMethodBeat.i(71770)
            // The full rebind runs only when the value actually changes, so setting the same value
            // repeatedly costs nothing.
            if (field != value) {
                field = value
                this.notifyDataSetChanged()
            }
            AppMethodBeat.o(71770)
        }

    override fun convert(holder: c, item: PersonalRoomOnlineUser?) {
        AppMethodBeat.i(71779)
        holder.itemView.run {
            this.findViewById<YppImageView>(R.id.ivAvatar).load(item?.avatar ?: "")
            if (item?.uid == ChatRoomUserManager.instance.myUid) {
                this.findViewById<TextView>(R.id.tvName).text = (item?.nickname ?: "").toString()
            } else {
                this.findViewById<TextView>(R.id.tvName).text = item?.nickname
            }
            // A handsUp of 1 marks a raised hand. The row then offers an accept label plus a
            // visible reject button; otherwise reject is hidden.
            if (item?.handsUp == 1) {
                findViewById<TextView>(R.id.tvApply).text = "允许上麦"
                findViewById<TextView>(R.id.tvReject).visibility = View.VISIBLE
            } else {
                // The label depends on whether the row's uid equals the room creator's uid. If the
                // whole chain is null and the item is null too, null equals null, so the first
                // label is chosen.
                findViewById<TextView>(R.id.tvApply).text = if (EntSongRoomMonitor.getInstance()?.container?.cRoomCreateModel?.userModel?.uid == item?.uid) "我要上麦" else "邀请上麦"
                findViewById<TextView>(R.id.tvReject).visibility = View.GONE
            }
            val position = holder.adapterPosition

            // Example: applySize=2 and itemCount=5 shows the divider on position 2. With
            // itemCount=3, position 2 is the last row, so it stays hidden. A position of -1 from
            // an unattached holder never matches.
            if (applySize > 0 && position == applySize && position != itemCount - 1) {
                findViewById<View>(R.id.divider).visibility = View.VISIBLE
            } else {
                findViewById<View>(R.id.divider).visibility = View.GONE
            }

        }
        holder.addOnClickListener(R.id.tvReject)
        holder.addOnClickListener(R.id.tvApply)
        holder.addOnClickListener(R.id.tvName)
        holder.addOnClickListener(R.id.ivAvatar)
        AppMethodBeat.o(71779)
    }
}
