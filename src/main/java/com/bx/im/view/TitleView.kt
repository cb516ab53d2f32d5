/*
 * A chat title bar that inflates its own layout and shows a centered title, a follow button and a
 * status area with a typing indicator. updateDisplayStatus stores the online-status pair in
 * displayState and then shows or hides the status frame. setTitle reads that stored pair to pick
 * its end padding, so the order of these two calls changes the padding. bindUserInfo fills the
 * title and follow state from user info, or falls back to an empty status when there is none. Taps
 * on the follow button reach titleViewClickListener through TitleClickForwarder. Each method first
 * consults PatchDispatcher and returns early when the result reports isSupported.
 */
package com.bx.im.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bx.baseim.userstate.ImUserStateEnum
import com.bx.im.repository.model.MsgUserInfo
import com.bx.im.ui.EditStatusEnum
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import app.chat.ActionListener
import app.im.LayoutResIds
import app.im.ViewIds
import app.im.status.DisplayStatus
import app.text2.DensityUtils

class TitleView : ConstraintLayout {
    var follow: TextView? = null
    var followSpace: TextView? = null
    var tvMiddleTitle: TextView? = null
    var flStatus: FrameLayout? = null

    var titleViewClickListener: ActionListener? = null
    private var alignRight = false
    private var showDefault = true
    var tvInputStatus: TextView? = null
    /**
     * Starts as NONE with an empty description, so hasDisplayText reports false until
     * updateDisplayStatus stores a pair.
     */
    private var displayState: Pair<ImUserStateEnum?, String> = Pair(ImUserStateEnum.NONE, "")

    /**
     * All three constructors run the same inflate and lookup steps, so a new child view has to be
     * wired in each one.
     */
    constructor(context: Context) : super(context) {
        AppMethodBeat.i(173672)
        // The layout is attached to this view as its root, so the findViewById lookups that follow
        // search the inflated children. A missing id leaves its field null, and the later ?. calls
        // skip it.
        inflate(this.context, LayoutResIds.titleView, this)
        follow = findViewById(ViewIds.follow)
        followSpace = findViewById(ViewIds.followSpace)
        tvMiddleTitle = findViewById(ViewIds.tvMiddleTitle)
        flStatus = findViewById(ViewIds.flStatus)
        tvInputStatus = findViewById(ViewIds.tvInputStatus)
        // The forwarder reads the listener at click time, so a listener assigned after
        // construction still receives taps.
        follow?.setOnClickListener(TitleClickForwarder(this))
        AppMethodBeat.o(173672)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        AppMethodBeat.i(173675)
        inflate(this.context, LayoutResIds.titleView, this)
        follow = findViewById(ViewIds.follow)
        followSpace = findViewById(ViewIds.followSpace)
        tvMiddleTitle = findViewById(ViewIds.tvMiddleTitle)
        flStatus = findViewById(ViewIds.flStatus)
        tvInputStatus = findViewById(ViewIds.tvInputStatus)
        follow?.setOnClickListener(TitleClickForwarder(this))
        AppMethodBeat.o(173675)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr) {
        AppMethodBeat.i(173677)
        inflate(this.context, LayoutResIds.titleView, this)
        follow = findViewById(ViewIds.follow)
        followSpace = findViewById(ViewIds.followSpace)
        tvMiddleTitle = findViewById(ViewIds.tvMiddleTitle)
        flStatus = findViewById(ViewIds.flStatus)
        tvInputStatus = findViewById(ViewIds.tvInputStatus)
        follow?.setOnClickListener(TitleClickForwarder(this))
        AppMethodBeat.o(173677)
    }

    /**
     * Only the frame is hidden; tvInputStatus keeps its own visibility for the next
     * showEditStatus.
     */
    fun hideStatus() {
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 1962, 5)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173666)
        flStatus?.visibility = View.GONE
        AppMethodBeat.o(173666)
    }

    /**
     * Always makes the status frame visible. The typing text appears only for EDITING and uses
     * that enum's desc. Any other value, including null, hides it.
     */
    fun showEditStatus(editStatusEnum: EditStatusEnum?, statusDesc: String?) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(editStatusEnum, statusDesc), this, false, 1962, 3)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173664)
        flStatus?.visibility = View.VISIBLE
        flStatus?.visibility = View.VISIBLE
        if (editStatusEnum == EditStatusEnum.EDITING) {
            tvInputStatus?.visibility = View.VISIBLE
            tvInputStatus?.text = editStatusEnum.desc
        } else {
            tvInputStatus?.visibility = View.GONE
        }
        AppMethodBeat.o(173664)
    }

    /**
     * When the user is not followed, the spacer becomes INVISIBLE, so it still takes up room
     * beside the visible button. When the user is followed, both are GONE and the space collapses.
     */
    fun updateFollowState(followed: Boolean) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(followed), this, false, 1962, 6)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173667)
        if (followed) {
            follow?.visibility = View.GONE
            followSpace?.visibility = View.GONE
        } else {
            follow?.visibility = View.VISIBLE
            followSpace?.visibility = View.INVISIBLE
        }
        AppMethodBeat.o(173667)
    }

    fun updateDisplayStatus(displayStatus: DisplayStatus) {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf(displayStatus), this, false, 1962, 1)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173662)
        // Stored before the decision, so later setTitle and bindUserInfo calls see the latest
        // pair. For example, (NONE, "") hides the status frame, while (NONE, "online") shows it.
        displayState = displayStatus.onlineStatusPair
        if (hasDisplayText(displayState)) {
            showEditStatus(displayStatus.editStatusEnum, displayStatus.onlineStatusPair.second)
        } else {
            hideStatus()
        }
        AppMethodBeat.o(173662)
    }

    fun bindUserInfo(msgUserInfo: MsgUserInfo?) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(msgUserInfo), this, false, 1962, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173661)
        if (null != msgUserInfo) {
            // The title is changed only when anotherUser is present; the follow state is updated
            // in either case.
            msgUserInfo.anotherUser?.let { setTitle(it.nickname) }
            updateFollowState(msgUserInfo.follow)
        } else if (showDefault) {
            // This condition is the negation of hasDisplayText. The default DisplayStatus it
            // passes therefore always leads updateDisplayStatus to hideStatus.
            if (displayState.first == ImUserStateEnum.NONE &&
                (displayState.second == null || displayState.second!!.isEmpty())
            ) {
                updateDisplayStatus(
                    DisplayStatus("", Pair(ImUserStateEnum.NONE, ""), EditStatusEnum.IDLE)
                )
            }
        }
        AppMethodBeat.o(173661)
    }

    // False only for the NONE state without a description.
    fun hasDisplayText(pair: Pair<ImUserStateEnum?, String?>): Boolean {
        val patchResult = PatchDispatcher.dispatch(arrayOf(pair), this, false, 1962, 2)
        if (patchResult.isSupported) {
            // A patched result replaces the computed value and is cast directly to Boolean.
            return patchResult.result as Boolean
        }
        AppMethodBeat.i(173663)
        // Any state other than NONE counts as displayable even with an empty text. For example,
        // (null, "") yields true, because null is not NONE.
        val result = !(pair.first == ImUserStateEnum.NONE &&
                (pair.second == null || pair.second!!.isEmpty()))
        AppMethodBeat.o(173663)
        return result
    }

    fun setTitle(title: String?) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(title), this, false, 1962, 7)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(173669)
        tvMiddleTitle?.let { textView ->
            textView.text = title
            // The padding depends on the stored displayState, not on whether flStatus is currently
            // visible.
            val hasStatus = hasDisplayText(displayState)
            textView.setPadding(
                0,
                0,
                if (alignRight) {
                    if (hasStatus) {
                        DensityUtils.dp2px(17f)
                    } else {
                        DensityUtils.dp2px(20f)
                    }
                } else {
                    0
                },
                0
            )
            textView.gravity = if (alignRight) Gravity.END else Gravity.CENTER
        }
        AppMethodBeat.o(173669)
    }

    /**
     * Holds the title view so that each click looks up its current listener.
     */
    class TitleClickForwarder(private val titleView: TitleView) : View.OnClickListener {
        override fun onClick(v: View) {
            val patchResult = PatchDispatcher.dispatch(arrayOf(v), this, false, 1961, 0)
            if (patchResult.isSupported) {
                return
            }
            AppMethodBeat.i(173650)
            // With no listener set, a tap does nothing beyond the patch check.
            titleView.titleViewClickListener?.perform()
            AppMethodBeat.o(173650)
        }
    }
}
