/*
 * Full-screen activity that hosts an emoji input panel built from three view parts: an input bar,
 * an emoji selector and an at-mention list, each attached to the root coordinator layout. The
 * parts don't reference each other; each gets a callback object defined here that forwards its
 * events to the other parts. For example, the emoji part's online-user list feeds the at part, and
 * the at part's expand and hide events feed the input bar. Launch extras read in initView
 * configure the parts, and lifecycle calls are forwarded to every part in mPartList. A shared
 * monitor container is told the panel is shown and can close it through an observer.
 */
package com.zalvozo.songroom.main.board.input

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.MotionEvent

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.zalvozo.songroom.R
import com.zalvozo.songroom.main.CloseInputEmojiPanelModel
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.RecordPanelShowModel
import com.zalvozo.songroom.main.board.input.model.OnLineUserInfo
import com.elralix.ui.base.BaseAppCompatActivity
import com.velvatra.tracker.annotation.PageId
import viewinit.ViewLayoutInitializer

@PageId(name = "dbf78490-20ff-4e58-83d0-e5372486608c")
class InputEmojiPanel : BaseAppCompatActivity(), ViewLayoutInitializer {

    // 根布局
    private lateinit var mRootView: CoordinatorLayout
    // 表情输入
    private var mEmojiPart: EmojiSelectPart? = null
    // 输入框
    private var mInputBarPart: EmojiInputBarPart? = null
    // 艾特文字
    private var mAtPart: EmojiAtPart? = null

    /**
     * Holds the parts in creation order (input bar, emoji selector, at part); onPause, onResume,
     * onStop and onDestroy forward to each part in that order.
     */
    private val mPartList: MutableList<EmojiBaseViewPart> = mutableListOf()

    /**
     * Routes input bar events to the other parts; the safe calls make each event a no-op if its
     * target part hasn't been created yet.
     */
    private val mInputBarCallback: EmojiInputBarPart.InputBarCallback = object : EmojiInputBarPart.InputBarCallback {
        override fun showEmojiView() {
            mEmojiPart?.showEmojiView()
        }

        override fun showAtPart() {
            mAtPart?.showAtView()
        }

        override fun collapseAtPart() {
            mAtPart?.setCollapsedState()
        }

        override fun hideAtPart() {
            mAtPart?.hidden()
        }

        override fun requestOnlineVipList() {
            mEmojiPart?.requestRoomVipList()
        }

        // Closes the page only when an at part exists and is hidden; with no at part nothing
        // happens.
        override fun checkAtViewState() {
            mAtPart?.let {
                if (it.isHidden()) {
                    finish()
                }
            }
        }

        override fun closePage() {
            finish()
        }

        override fun hideGuardView() {

        }
    }

    private val mEmojiPartCallback: EmojiSelectPart.EmojiViewCallback = object : EmojiSelectPart.EmojiViewCallback {
        override fun updateOnlineUser(userList: List<OnLineUserInfo>?) {
            mAtPart?.setNewData(userList)
        }

        override fun closePage() {
            finish()
        }
    }

    private val mTopAtViewCallback = object : EmojiAtPart.AtViewCallback {
        override fun onFullExpand() {
            mInputBarPart?.onAtViewExpand()
        }

        override fun onHidden(content: String?) {
            mInputBarPart?.onAtViewHidden(content)
        }

        // Falls back to 0 when the input bar part doesn't exist yet.
        override fun getInputViewHeight(): Int {
            return mInputBarPart?.getCurrentInputBarHeight() ?: 0
        }
    }

    private val closeInputEmojiPanel: ((CloseInputEmojiPanelModel?) -> Unit) = {
        finish()
    }

    /**
     * Registered in initView, so any CloseInputEmojiPanelModel posted to the container closes the
     * page.
     */
    private val closeInputObserver: ((CloseInputEmojiPanelModel) -> Unit) = {
        finish()
    }

    override fun statusBarLightModel(): Boolean {
        return false
    }

    /**
     * run yields the layout id as its last expression after setting the orientation as a side
     * effect; every level except API 26 is locked to portrait.
     */
    override fun getLayoutId(): Int = run {
        // 8.0 上不设置屏幕方向
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        R.layout.ents_layout_input_emoji_panel
    }

    override fun initView() {
        val showInput: Boolean
        val nickName: String?
        var locateTabIdValue = -1
        var fromEmojiEdit = false
        // Without an intent, input is shown and the nickname is empty. With one, a missing
        // nickname extra stays null and a missing tab extra leaves -1.
        val launchIntent = intent
        if (launchIntent != null) {
            showInput = launchIntent.getBooleanExtra(ARG_SHOW_INPUT, true)
            nickName = launchIntent.getStringExtra(ARG_NICKNAME)
            fromEmojiEdit = launchIntent.getBooleanExtra(ARG_FROM_EDIT, false)
            locateTabIdValue = launchIntent.getIntExtra(ARG_LOCATE_TAB, -1)
        } else {
            showInput = true
            nickName = ""
        }

        mRootView = findViewById(R.id.rootView)
        // A tap that reaches the root view itself closes the panel.
        mRootView.setOnClickListener { finish() }
        mInputBarPart = EmojiInputBarPart(this, showInput, nickName, mInputBarCallback).also {
            it.init(mRootView)
            mPartList.add(it)
        }
        mEmojiPart = EmojiSelectPart(locateTabIdValue, fromEmojiEdit, mEmojiPartCallback, this).also {
            it.init(mRootView)
            mPartList.add(it)
        }
        mAtPart = EmojiAtPart(this, mTopAtViewCallback).also {
            it.init(mRootView)
            mPartList.add(it)
        }
        // Marks the panel as shown in the shared container and subscribes to close requests;
        // onDestroy removes both.
        EntSongRoomMonitor.getInstance()?.container?.putData(RecordPanelShowModel(true, "InputEmojiPanel"))
        EntSongRoomMonitor.getInstance()?.container?.addObserver(CloseInputEmojiPanelModel::class.java, closeInputObserver)

    }


    /**
     * An IllegalArgumentException thrown while dispatching is swallowed, and the event is reported
     * as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations turns off the transition; every close path in this class
        // goes through this override.
        overridePendingTransition(0, 0)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onPause() {
        super.onPause()
        mPartList.forEach { it.onPause() }
    }

    override fun onResume() {
        // On API 24 to 27, an IllegalArgumentException from the base resume finishes the page and
        // returns early, so the parts are never resumed.
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.N..Build.VERSION_CODES.O_MR1) {
            try {
                super.onResume()
            } catch (e: IllegalArgumentException) {
                finish()
                return
            }
        } else {
            super.onResume()
        }
        mPartList.forEach { it.onResume() }
    }

    override fun onStop() {
        super.onStop()
        mPartList.forEach { it.onStop() }
    }

    override fun onDestroy() {
        // Parts are destroyed first, then the observer and show flag set in initView are removed,
        // and the base class is destroyed last.
        mPartList.forEach { it.destroy() }
        EntSongRoomMonitor.getInstance()?.container?.removeObserver(CloseInputEmojiPanelModel::class.java)
        EntSongRoomMonitor.getInstance()?.container?.removeData(RecordPanelShowModel::class.java)
        super.onDestroy()
    }

    override fun needFullScreen(): Boolean {
        return true
    }

    companion object {

        /**
         * Intent extra keys. initView reads each with a default: showInput true, fromEmojiEdit
         * false, locateTabIdValue -1, nickName null.
         */
        private const val ARG_SHOW_INPUT = "showInput"
        private const val ARG_FROM_EDIT = "fromEmojiEdit"
        private const val ARG_NICKNAME = "nickName"
        private const val ARG_LOCATE_TAB = "locateTabIdValue"

        // 显示输入
        fun start(context: Context, showInput: Boolean) {
            // The overloads differ only in the type of the third parameter (String?, Boolean or
            // Int), which picks the extra written; any extra not written uses initView's default.
            Intent(context, InputEmojiPanel::class.java).also {
                it.putExtra(ARG_SHOW_INPUT, showInput)
                context.startActivity(it)
            }
        }

        // 带上昵称
        fun start(context: Context, showInput: Boolean, nickName: String?) {
            Intent(context, InputEmojiPanel::class.java).also {
                it.putExtra(ARG_SHOW_INPUT, showInput)
                it.putExtra(ARG_NICKNAME, nickName)
                context.startActivity(it)
            }
        }

        // 从编辑表情进去
        fun start(context: Context, showInput: Boolean, fromEmojiEdit: Boolean) {
            Intent(context, InputEmojiPanel::class.java).also {
                it.putExtra(ARG_SHOW_INPUT, showInput)
                it.putExtra(ARG_FROM_EDIT, fromEmojiEdit)
                context.startActivity(it)
            }
        }

        // 定位Tab
        fun start(context: Context, showInput: Boolean, tabId: Int) {
            Intent(context, InputEmojiPanel::class.java).also {
                it.putExtra(ARG_SHOW_INPUT, showInput)
                it.putExtra(ARG_LOCATE_TAB, tabId)
                context.startActivity(it)
            }
        }
    }

}
