/*
 * Runs a bottom sheet that lists online members for picking an @-mention. init finds the
 * container, and it must run before showAtView because mFlRoot is lateinit. showAtView inflates
 * the content once, sizes the container to maxHeight, attaches the BottomSheetBehavior and opens
 * it collapsed at a computed peek height. Member data given to setNewData before inflation is held
 * in pendingData and applied on the next showAtView. Dragging to full height reports onFullExpand,
 * the sheet reaching the hidden state reports onHidden(null), and tapping a member hides the sheet
 * and reports that member's nickname.
 */
package com.zalvozo.songroom.main.board.input

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.R
import com.zalvozo.songroom.kotlin.isListEmpty
import com.zalvozo.songroom.main.board.input.model.OnLineUserInfo
import com.google.android.material.bottomsheet.BottomSheetBehavior
import keyboard.TextViewUtils
import app.text2.DensityUtils

class EmojiAtPart(activity: FragmentActivity, callback: AtViewCallback) : EmojiBaseViewPart(activity) {

    interface AtViewCallback {
        fun onHidden(content: String?)

        fun onFullExpand()

        /**
         * Used both as the list's bottom padding and as part of the peek height.
         */
        fun getInputViewHeight(): Int
    }

    private var atViewCallback: AtViewCallback

    private var flContentRoot: FrameLayout? = null
    private var flLoading: FrameLayout? = null
    private var pbLoading: ProgressBar? = null
    private var tvMemberHint: TextView? = null
    private var rvList: RecyclerView? = null
    private lateinit var mFlRoot: FrameLayout
    private var bottomBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Screen height minus 72dp; this is the container's height and the peek height after a full
     * expansion.
     */
    private val maxHeight: Int
    /**
     * Holds data that arrived before the views existed, until showAtView can apply it.
     */
    private var pendingData: List<OnLineUserInfo>? = null

    private var onLineMemberAdapter: AtSelectListAdapter


    /**
     * Keyboard height plus 208dp plus the input view height, capped at maxHeight minus 60dp.
     * Example: screen 2000px at density 3 gives maxHeight 1784 and a cap of 1604; keyboard 800 +
     * 624 + input 150 = 1574, so 1574 is used.
     */
    private fun getDefaultHeight(): Int {
        AppMethodBeat.i(42842)
        val defaultHeight = TextViewUtils.getKeyboardHeight(activity) + DensityUtils.dp2px(60f + 12f + 136f) + atViewCallback.getInputViewHeight()
        val resultHeight = Math.min(defaultHeight, maxHeight - DensityUtils.dp2px(60f))
        AppMethodBeat.o(42842)
        return resultHeight
    }

    init {
        AppMethodBeat.i(42843)
        atViewCallback = callback
        maxHeight = DensityUtils.getScreenHeight() - DensityUtils.dp2px(72f)
        onLineMemberAdapter = AtSelectListAdapter(mutableListOf())
        AppMethodBeat.o(42843)
    }

    private fun inflateContentView() {
        AppMethodBeat.i(42839)
        // flContentRoot being non-null means the layout is already inflated, and setNewData uses
        // the same test to decide whether to buffer.
        if (flContentRoot != null) {
            AppMethodBeat.o(42839)
            return
        }
        // Passing mFlRoot as the root attaches the inflated layout to it, so the lookups below
        // search inside it.
        LayoutInflater.from(activity).inflate(R.layout.ents_layout_input_member, mFlRoot)
        flContentRoot = mFlRoot.findViewById(R.id.flAtViewRoot)
        flLoading = mFlRoot.findViewById(R.id.flLoading)
        pbLoading = mFlRoot.findViewById(R.id.pbLoading)
        tvMemberHint = mFlRoot.findViewById(R.id.tvMemberHint)
        rvList = mFlRoot.findViewById(R.id.rvList)
        AppMethodBeat.o(42839)
    }

    override fun destroy() {
        AppMethodBeat.i(42814)
        // Only the adapter's list is emptied, so the next showAtView shows the loading state
        // again.
        onLineMemberAdapter.data.clear()
        AppMethodBeat.o(42814)
    }

    fun hidden() {
        AppMethodBeat.i(42818)
        // Does nothing before the first showAtView, because no behavior is attached yet.
        bottomBehavior?.setState(BottomSheetBehavior.STATE_HIDDEN)
        AppMethodBeat.o(42818)
    }

    override fun init(pageRoot: ViewGroup) {
        AppMethodBeat.i(42813)
        mFlRoot = pageRoot.findViewById(R.id.flAtViewContainer)
        AppMethodBeat.o(42813)
    }

    fun isHidden(): Boolean {
        AppMethodBeat.i(42816)
        // Returns false until showAtView has attached a behavior, because a null state never
        // equals STATE_HIDDEN.
        val isHidden = bottomBehavior?.state == BottomSheetBehavior.STATE_HIDDEN
        AppMethodBeat.o(42816)
        return isHidden
    }


    fun setCollapsedState() {
        AppMethodBeat.i(42821)
        // Only a resting sheet is re-collapsed; a sheet that is dragging, settling or hidden is
        // left alone. The peek height is recomputed because the keyboard and input heights may
        // have changed.
        if (bottomBehavior?.state == BottomSheetBehavior.STATE_EXPANDED
                || (bottomBehavior?.state) == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomBehavior?.setPeekHeight(getDefaultHeight(), true)
            bottomBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }
        AppMethodBeat.o(42821)
    }

    fun setNewData(data: List<OnLineUserInfo>?) {
        AppMethodBeat.i(42829)
        if (flContentRoot == null) {
            pendingData = data
            AppMethodBeat.o(42829)
            return
        }
        pendingData = null
        pbLoading?.visibility = View.GONE
        // On an empty result the adapter's data is not replaced, and the list is made INVISIBLE,
        // so it still keeps its layout space behind the hint.
        if (data.isListEmpty()) {
            tvMemberHint?.visibility = View.VISIBLE
            rvList?.visibility = View.INVISIBLE
        } else {
            tvMemberHint?.visibility = View.GONE
            rvList?.visibility = View.VISIBLE
            onLineMemberAdapter.setNewData(data)
        }

        AppMethodBeat.o(42829)
    }

    fun showAtView() {
        AppMethodBeat.i(42836)
        inflateContentView()
        // Bottom padding equal to the input view height lets the last rows scroll clear of the
        // input view.
        rvList?.setPadding(0, 0, 0, atViewCallback.getInputViewHeight())
        val layoutParams = mFlRoot.layoutParams
        layoutParams.height = maxHeight
        mFlRoot.layoutParams = layoutParams

        // The spinner shows only while the adapter has no rows; rows already loaded stay visible
        // until new data arrives.
        if (onLineMemberAdapter.data.size == 0) {
            pbLoading?.visibility = View.VISIBLE
            tvMemberHint?.visibility = View.GONE
            rvList?.visibility = View.INVISIBLE
        }

        // Applying the buffered data now that the views exist also clears pendingData inside
        // setNewData.
        pendingData?.let { setNewData(it) }

        val newBehavior = BottomSheetBehavior.from(mFlRoot)
        // The slide callback is added only when the behavior instance changes, so repeated calls
        // don't stack duplicate callbacks.
        val isNewBehavior = newBehavior !== bottomBehavior
        bottomBehavior = newBehavior
        bottomBehavior?.setPeekHeight(getDefaultHeight(), true)
        bottomBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
        if (isNewBehavior) bottomBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                AppMethodBeat.i(42787)
                // At full expansion the peek height is raised to maxHeight and the state is reset
                // to collapsed, so the sheet stays full height and setCollapsedState can still
                // shrink it later.
                if (slideOffset == 1f) {
                    atViewCallback.onFullExpand()
                    bottomBehavior?.setPeekHeight(maxHeight, false)
                    bottomBehavior?.setState(BottomSheetBehavior.STATE_COLLAPSED)
                }
                AppMethodBeat.o(42787)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                AppMethodBeat.i(42789)
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    atViewCallback.onHidden(null)
                }
                AppMethodBeat.o(42789)
            }
        })

        rvList?.setLayoutManager(LinearLayoutManager(activity))
        rvList?.setAdapter(onLineMemberAdapter)
        onLineMemberAdapter.setOnItemClickListener { adapter, view, position ->
            AppMethodBeat.i(42799)
            // Ignores a click position outside the current data.
            if (position >= adapter.data.size) {
                AppMethodBeat.o(42799)
                return@setOnItemClickListener
            }
            hidden()
            (adapter.data[position] as? OnLineUserInfo)?.run {
                atViewCallback.onHidden(nickname)
            }
            AppMethodBeat.o(42799)
        }
        AppMethodBeat.o(42836)
    }
}
