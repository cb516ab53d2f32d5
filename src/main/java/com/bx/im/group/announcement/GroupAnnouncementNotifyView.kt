/*
 * Inflates a layout that holds an announcement text view into this frame. Each showAnnouncement
 * call copies the announcement text from the given info into that view. A null info leaves the
 * view as it was.
 */
package com.bx.im.group.announcement

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.bx.im.R
import com.bx.im.repository.model.GroupAnnouncementNotifyInfo
import com.bx.im.view.MaxLineSizeTextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 群公告通知视图
 */
class GroupAnnouncementNotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    init {
        AppMethodBeat.i(163424)
        // Passing this as the root attaches the inflated views as children of this frame, which is
        // what lets findViewById in showAnnouncement find the text view.
        View.inflate(context, R.layout.im_group_view_announcement_notify, this)
        AppMethodBeat.o(163424)
    }

    /**
     * 展示公告通知
     */
    fun showAnnouncement(announcementInfo: GroupAnnouncementNotifyInfo?) {
        if (PatchDispatcher.dispatch(arrayOf(announcementInfo),
                this, false, 1207, 0
            ).isSupported
        ) {
            return
        }
        AppMethodBeat.i(163422)
        announcementInfo?.run {
            val announcementContentTv = findViewById(R.id.announcementContentTv) as MaxLineSizeTextView
            announcementContentTv.text = announcement
        }
        AppMethodBeat.o(163422)
    }
}
