/*
 * Binds group notice rows in a list: avatar, nickname, title, time and a status area. The status
 * area shows action controls when status is 1, otherwise a status text, and it is hidden when
 * there is no text. A payload rebind only refreshes the visibility in that status area instead of
 * rebinding the whole row. Tapping the avatar routes through ARouter to the notice's avatar
 * scheme.
 */
package group.notice

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.core.base.list.adapter.BaseHolder
import com.bx.im.repository.model.GroupNotice
import com.elralix.ui.widget.yppmageview.YppImageView
import com.velvatra.lux.widget.LuxTextView
import app.im.LayoutResIds
import app.im.ViewIds
import adapter.LayoutItem

/**
 * Items arrive as Any? and are cast to GroupNotice, so binding any other type, or null, throws.
 */
class GroupNoticeAdapter : LayoutItem<Any?>(LayoutResIds.itemGroupNotice) {
    override fun bind(holder: BaseHolder, any: Any?, position: Int) {
        bindNotice(holder, any as GroupNotice, position)
    }

    override fun bindWithPayloads(holder: BaseHolder, any: Any?, position: Int, payloads: List<Any>) {
        bindNoticePayload(holder, any as GroupNotice, position, payloads)
    }

    /**
     * An empty payload list means a full rebind. A non-empty list, whatever it contains, only
     * toggles the action group, status text and status layout.
     */
    fun bindNoticePayload(holder: BaseHolder, notice: GroupNotice, position: Int, payloads: List<Any>) {
        if (payloads.isEmpty()) {
            bindNotice(holder, notice, position)
        } else {
            val group = holder.getView(ViewIds.groupAction) as Group?
            val txtStatus = holder.getView(ViewIds.txtStatus) as LuxTextView?
            val constraintLayout = holder.getView(ViewIds.layoutStatus) as ConstraintLayout?
            if (notice.status == 1) {
                group?.isVisible = true
                txtStatus?.isVisible = false
            } else {
                // For a status other than 1, an empty description hides the whole status layout,
                // and the other views keep whatever state they had before.
                if (notice.statusDesc.isNullOrEmpty()) {
                    constraintLayout?.isVisible = false
                } else {
                    constraintLayout?.isVisible = true
                    txtStatus?.text = notice.statusDesc
                    group?.isVisible = false
                    txtStatus?.isVisible = true
                }
            }
        }
    }

    fun bindNotice(holder: BaseHolder, notice: GroupNotice, position: Int) {
        // Lets the base item do its own binding first, then fills in the notice fields below.
        super.bind(holder, notice, position)
        val imgAvatar = holder.getView(ViewIds.imgAvatar) as YppImageView?
        imgAvatar?.load(notice.avatar)
        // A new listener bound to this notice is attached on every bind, so a recycled view always
        // opens the current notice's scheme.
        imgAvatar?.setOnClickListener(AvatarClickListener(notice))
        val txtNick = holder.getView(ViewIds.txtNickname) as LuxTextView?
        txtNick?.text = notice.nickname

        val txtTip = holder.getView(ViewIds.txtTitle) as LuxTextView?
        txtTip?.text = notice.title

        val txtTime = holder.getView(ViewIds.txtTime) as LuxTextView?
        txtTime?.text = notice.dateTime

        val constraintLayout = holder.getView(ViewIds.layoutStatus) as ConstraintLayout?
        val group = holder.getView(ViewIds.groupAction) as Group?
        val txtStatus = holder.getView(ViewIds.txtStatus) as LuxTextView?
        if (notice.status == 1) {
            // Status 1 shows the layout with the action group and hides the status text.
            constraintLayout?.isVisible = true
            group?.isVisible = true
            txtStatus?.isVisible = false
        } else {
            if (notice.statusDesc.isNullOrEmpty()) {
                constraintLayout?.isVisible = false
            } else {
                constraintLayout?.isVisible = true
                txtStatus?.text = notice.statusDesc
                group?.isVisible = false
                txtStatus?.isVisible = true
            }
        }

        // Accept and reject taps are registered as child clicks for the list's click handler, not
        // handled in this class.
        holder.addChildClickViewId(ViewIds.btnAccept)
        holder.addChildClickViewId(ViewIds.btnReject)

    }

    class AvatarClickListener(private val notice: GroupNotice): View.OnClickListener {
        override fun onClick(v: View) {
            // A null or empty scheme makes the tap do nothing.
            if (notice.avatarScheme.isNullOrEmpty().not()) {
                ARouter.getInstance().build(notice.avatarScheme).navigation()
            }
        }
    }
}
