/*
 * Binds one row in a friend-picking list: avatar, nickname and a selection icon whose text and
 * color follow selectedList. bind and bindWithPayloads cast each item to FollowedFriend and hand
 * it to bindFriend or bindPayload. A payload bind only redraws the icon from the friend's
 * isSelected flag, which a full bind sets from selectedList. The row whose friend matches
 * currentUser shows the selected icon in the unselected color and is disabled.
 */
package app.im.group

import adapter.LayoutItem
import app.im.ColorRes2
import app.im.LayoutResIds
import app.im.StringIds
import app.im.ViewIds
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.FollowedFriend
import com.bx.im.repository.model.UserId
import com.bx.jrich.JRichTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.mtui.common.IconfontTextView
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.utils.getColor
import com.velvatra.lux.utils.getString

class SelectableFriendAdapter(var selectedList: List<UserId>, private var isSearchMode: Boolean, private val currentUser: UserId?) : LayoutItem<Any>(LayoutResIds.itemSelectableFriend) {
    init {
        AppMethodBeat.i(157874)
        AppMethodBeat.o(157874)
    }

    override fun bind(holder: BaseHolder, item: Any, position: Int) {
        AppMethodBeat.i(157870)
        // An item that is not a FollowedFriend fails this cast with a ClassCastException.
        bindFriend(holder, item as com.bx.im.repository.model.FollowedFriend, position)
        AppMethodBeat.o(157870)
    }

    override fun bindWithPayloads(holder: BaseHolder, item: Any, position: Int, list: List<Any>) {
        AppMethodBeat.i(157873)
        bindPayload(holder, item as com.bx.im.repository.model.FollowedFriend, position, list)
        AppMethodBeat.o(157873)
    }

    fun bindPayload(holder: BaseHolder, data: com.bx.im.repository.model.FollowedFriend, position: Int, payloads: List<Any>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, data, position, payloads), this, false, 1056, 1).isSupported) {
            return
        }
        AppMethodBeat.i(157871)
        // No payloads means a full rebind; any payload, whatever its content, only refreshes the
        // icon.
        if (payloads.isEmpty()) {
            bindFriend(holder, data, position)
        } else {
            holder.getView<IconfontTextView>(ViewIds.tvSelect)?.apply {
                // Reads isSelected rather than selectedList, so the icon follows whatever value
                // the flag holds, whether set by bindFriend or changed since.
                val text = if (data.isSelected) {
                    setTextColor(getColor(ColorRes2.selectedColor))
                    getString(StringIds.iconSelected)
                } else {
                    setTextColor(getColor(ColorRes2.unselectedColor))
                    getString(StringIds.iconUnselected)
                }
                setText(text)
            }
        }
        AppMethodBeat.o(157871)
    }

    fun bindFriend(holder: BaseHolder, data: com.bx.im.repository.model.FollowedFriend, position: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(holder, data, position), this, false, 1056, 0).isSupported) {
            return
        }
        AppMethodBeat.i(157869)
        super.bind(holder, data, position)
        holder.getView<YppImageView>(ViewIds.ivAvatar)?.apply {
            load(data.avatar)
        }
        // In search mode the nickname goes through setRichText; otherwise it is set as plain text.
        if (isSearchMode) {
            holder.getView<JRichTextView>(ViewIds.tvNickname)?.apply {
                setRichText(data.nickname)
            }
        } else {
            holder.getView<JRichTextView>(ViewIds.tvNickname)?.apply {
                text = data.nickname
            }
        }

        val selectView = holder.getView<IconfontTextView>(ViewIds.tvSelect)
        // the current user is shown as selected and cannot be toggled
        if (currentUser?.accId == data.accid && currentUser?.uid == data.uid) {
            // Both accId and uid must match. With a null currentUser, null is compared with the
            // friend's accid and uid, so it matches only a friend whose two ids are both null. The
            // early return skips the enabled reset and the isSelected update below.
            selectView?.setTextColor(getColor(ColorRes2.unselectedColor))
            selectView?.setText(getString(StringIds.iconSelected))
            holder.itemView.isEnabled = false
            AppMethodBeat.o(157869)
            return
        }
        // Set on every other row, so a reused holder does not stay disabled from the current
        // user's row.
        holder.itemView.isEnabled = true
        selectView?.apply {
            // Membership is tested with a new UserId(uid, accid), so it relies on UserId equality.
            // The answer is written back to isSelected for later payload binds.
            val text = if (selectedList.contains(UserId(data.uid, data.accid))) {
                data.isSelected = true
                this.setTextColor(getColor(ColorRes2.selectedColor))
                getString(StringIds.iconSelected)
            } else {
                data.isSelected = false
                this.setTextColor(getColor(ColorRes2.unselectedColor))
                getString(StringIds.iconUnselected)
            }
            this.text = text
        }
        AppMethodBeat.o(157869)
    }
}
