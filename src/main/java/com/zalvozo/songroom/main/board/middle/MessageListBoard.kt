/*
 * Shows a room's chat messages in a RecyclerView and releases incoming ones in paced batches
 * instead of one at a time. Messages arriving as "MSG_MSG_TEXT_APPEND" go into a concurrent queue.
 * A main-looper Handler drains that queue every 500 ms, taking a batch whose size depends on the
 * queue length, and appends it to the adapter. After each batch the list either smooth-scrolls to
 * the bottom with a scroller matched to that speed, or counts the new messages in a tip while the
 * user is scrolled up. Scroll-state changes and taps on the tip switch auto-scrolling on and off.
 * Both the queue and the list drop their oldest 100 entries once they reach 200, and each append
 * publishes a snapshot of the list through putData. Row taps and long-presses dispatch user-info,
 * pendant and report events.
 */
package com.zalvozo.songroom.main.board.middle

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.datepicker.BottomMenuDialog

import com.bx.basetimeline.utils.TimelineUtils
import com.zalvozo.basicroom.gaia.RoomElement
import com.zalvozo.basicroom.gaia.context
import com.zalvozo.songroom.R
import com.zalvozo.songroom.im.attachment.EmojiAttachment
import com.zalvozo.songroom.im.attachment.GameCardAttachment
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.CRoomCustomGiftMessage
import com.zalvozo.songroom.im.message.CRoomEmojiMessage
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.im.message.CRoomTextMessage
import com.zalvozo.songroom.kotlin.toast
import com.zalvozo.songroom.main.CRoomMessageList
import com.zalvozo.songroom.main.ChatRoomPendantModel
import com.zalvozo.songroom.main.UserInfoModel
import com.zalvozo.songroom.main.board.msg.SimpleRoomMsgAdapter
import com.zalvozo.songroom.main.helper.CustomPresentHelper
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.module.room.base.cCRoomMessageList
import com.zalvozo.songroom.module.room.base.chatRoomMonitor
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.router.RouterManager
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.util.SpanUtils
import com.zalvozo.songroom.widget.msg.WrapContentLinearLayoutManager
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import app.text2.dp2px
import app.text2.dp2pxFloat

/**
 * Registered under this element ID. It implements Handler.Callback so its own handleMessage runs
 * the consume loop on uiHandler.
 */
@GaiaBinder(elementID = "room/message/list")
class MessageListBoard(container: GaiaContainer) : RoomElement(container), Handler.Callback {

    private lateinit var rcvRoomMsgList: RecyclerView // 房间消息 RecyclerView
    private lateinit var messageLayout: View
    private lateinit var llBanner: View
    private lateinit var llNewMsgCount: LinearLayout
    private lateinit var tvNewMsgTip: TextView
    private lateinit var tvNesMsgArrow: TextView
    private lateinit var roomMsgAdapter: SimpleRoomMsgAdapter
    private lateinit var layoutManager: LinearLayoutManager

    /**
     * True while new batches should scroll the list to the bottom. It is written by the scroll
     * listener, by the tip click and by setAutoScrolling.
     */
    @Volatile
    private var autoScrolling = true // 是否自动滚动
    /**
     * Counts messages appended while auto-scrolling was off. It is reset to 0 when auto-scrolling
     * resumes, and the tip shows it capped at "99+".
     */
    private var newMsgCount = 0 // 未读消息数

    /**
     * Bound to the main looper with this class as callback, so batch appends, trims and adapter
     * updates run on the UI thread wherever onMessageComing was called.
     */
    private val uiHandler: Handler = Handler(Looper.getMainLooper(), this)
    /**
     * Concurrent queue, so producers can add while the handler polls. It is bounded in
     * onMessageComing, not by the queue itself.
     */
    private val messagePool: ConcurrentLinkedQueue<CRoomMessage> = ConcurrentLinkedQueue()
    private val customPresentHelper = CustomPresentHelper()
    // 不同速度的消息滚动器
    private var mCurrentScroller: MessageScroller?
    private var mLowScroller: MessageScroller?
    private var mMiddleScroller: MessageScroller?
    private var mHighScroller: MessageScroller?
    private var mMsgSpeedType: MsgSpeedType = MsgSpeedType.LOW
    // 接收消息
    override var registerMessage: MutableList<Any> = mutableListOf<Any>(
        "MSG_MSG_TEXT_APPEND", "MSG_MESSAGE_CLEAR"
    )


    /**
     * All three scrollers are built up front, one per speed type. createScroller returns null when
     * no context is available, so every scroller field may be null, which is why
     * smoothScroll2Position uses null-safe access.
     */
    init {
        mLowScroller = createScroller(mMsgSpeedType.pixelSpeed)
        mMiddleScroller = createScroller(MsgSpeedType.MIDDLE.pixelSpeed)
        mHighScroller = createScroller(MsgSpeedType.HIGH.pixelSpeed)
        mCurrentScroller = mLowScroller
    }

    /**
     * The view lookups below run only for a non-null root, and every later step relies on those
     * lateinit views.
     */
    override fun initElement(root: ViewGroup?) {
        super.initElement(root)
        if (root != null) {
            // 房间消息
            rcvRoomMsgList = root.findViewById(R.id.rcvRoomMsgList)
            messageLayout = root.findViewById<FrameLayout>(R.id.messageLayout)
            llBanner = root.findViewById<LinearLayout>(R.id.llBanner)
            llNewMsgCount = root.findViewById(R.id.llNewMsgCount)
            tvNewMsgTip = root.findViewById(R.id.tvNewMsgTip)
            tvNesMsgArrow = root.findViewById(R.id.tvArrow)
        }
        initTopGradualEffect()
        CommonUtils.setIconFont(tvNesMsgArrow, R.string.ents_iconfont_arrow_down)
        // 房间消息
        layoutManager = WrapContentLinearLayoutManager(context)
        roomMsgAdapter = SimpleRoomMsgAdapter(this.cCRoomMessageList?.list)
        // header默认视图
        val headerView = context?.let {
            FrameLayout(it).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp2px(12))  // Header 默认高度
            }
        }
        roomMsgAdapter.addHeaderView(headerView)
        rcvRoomMsgList.layoutManager = layoutManager
        rcvRoomMsgList.adapter = roomMsgAdapter
        rcvRoomMsgList.itemAnimator = null
        // 滚动到底部
        if (this.cCRoomMessageList?.list != null) {
            TimelineUtils.runOnUiThread {
                layoutManager.scrollToPosition(getLayoutBottomPos())
                rcvRoomMsgList.postDelayed({
                    layoutManager.scrollToPosition(getLayoutBottomPos())
                }, 200)
            }
        }
        rcvRoomMsgList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling settles, auto-scroll turns on only if the last visible row is at
                // or past the bottom data position. For example, with bottom 49 and last visible
                // 47 it turns off, and the tip shows if unread messages exist.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setAutoScrolling(layoutManager.findLastVisibleItemPosition() >= getLayoutBottomPos())
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // As soon as a drag starts away from the bottom, auto-scroll stops, so
                    // incoming batches no longer scroll the list under the user's finger.
                    if (autoScrolling && layoutManager.findLastVisibleItemPosition() < getLayoutBottomPos()) {
                        setAutoScrolling(false)
                    }
                }
            }
        })
        llNewMsgCount.setOnClickListener(object: View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping the tip re-enables auto-scroll, which hides the tip and clears the
                // count, then jumps straight to the bottom.
                setAutoScrolling(true)
                rcvRoomMsgList.scrollToPosition(getLayoutBottomPos())
            }
        })
        initListener()
    }

    private fun initListener() {
        roomMsgAdapter.setOnItemClickListener { adapter, view, position ->
            if (position < 0 || position >= adapter.data.size) return@setOnItemClickListener
            val msg = adapter.data[position] as CRoomMessage
            showUserInfoMessage(msg)
        }
        roomMsgAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (position < 0 || position >= adapter.data.size) return@setOnItemChildClickListener
            val msg = adapter.data[position] as CRoomMessage
            // Gift messages do not open the sender's info from a child click. Every other message
            // type does.
            if (msg is CRoomCustomGiftMessage) {
                val t: MutableMap<String?, String?> = HashMap()
                t["gift_id"] = msg.rewardMsgAttachment.giftId ?: ""
            } else {
                showUserInfoMessage(msg)
            }
        }
        // Returns true, consuming the long-press, only for the handled message type and view
        // combinations; anything else falls through to false. Each handled case first dispatches
        // MSG_LONG_PRESS_PENDANT.
        roomMsgAdapter.setOnItemChildLongClickListener { adapter, view, position ->
            val data = adapter.getItem(position) as CRoomMessage?
            if (data is CRoomEmojiMessage) {
                // Long-pressing the emoji requests the sender's chat bubble info. Long-pressing
                // the tail light or the user name requests nickname tail-light info. Nothing is
                // sent when the attachment is not an EmojiAttachment, but the event is still
                // consumed.
                if (view.id == R.id.ivEmoji) {
                    val roomEmojiMessage = data
                    val attachment = roomEmojiMessage.attachment as? EmojiAttachment
                    if (attachment != null) {
                        dispatchMessage("MSG_LONG_PRESS_PENDANT")
                        dispatchMessage("MSG_USER_BUBBLE_INFO", ChatRoomPendantModel(roomEmojiMessage.uid, attachment.msgBubbleId, "CHATROOM_BUBBLES"))
                    }
                    return@setOnItemChildLongClickListener true
                } else if (view.id == R.id.ents_chatroom_id_tail_light
                    || view.id == R.id.ents_chatroom_id_user_name) {
                    val roomEmojiMessage = data
                    val attachment = roomEmojiMessage.attachment as? EmojiAttachment
                    if (attachment != null) {
                        dispatchMessage("MSG_LONG_PRESS_PENDANT")
                        dispatchMessage("MSG_USER_TAIL_LIGHT_INFO", ChatRoomPendantModel(roomEmojiMessage.uid, attachment.nicknameTaillightId, "NICKNAME_TAIL_LIGHT"))
                    }
                    return@setOnItemChildLongClickListener true
                }
            } else if (data is CRoomTextMessage) {
                // Long-pressing text content opens the copy/report menu.
                if (view.id == R.id.txvContent) {
                    // 文本消息长按举报
                    dispatchMessage("MSG_LONG_PRESS_PENDANT")
                    reportMessage(data)
                    return@setOnItemChildLongClickListener true
                } else if (view.id == R.id.ents_chatroom_id_tail_light
                    || view.id == R.id.ents_chatroom_id_user_name) {
                    val textMessage = data
                    val attachment = textMessage.attachment as? TextAttachment
                    if (attachment != null) {
                        dispatchMessage("MSG_LONG_PRESS_PENDANT")
                        dispatchMessage("MSG_USER_TAIL_LIGHT_INFO", ChatRoomPendantModel(textMessage.uid, attachment.nicknameTaillightId, "NICKNAME_TAIL_LIGHT"))
                    }
                    return@setOnItemChildLongClickListener true
                }
            }
            false
        }
    }

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // 消息进入消息队列
        if (msgType == "MSG_MSG_TEXT_APPEND") {
            if (msg is CRoomMessage) {
                onMessageComing(msg)
            }
        }
        // 清空消息
        else if (msgType == "MSG_MESSAGE_CLEAR") {
            // On clear, the queue is emptied and every pending handler message and callback is
            // removed, including a queued MSG_CONSUME and posted trims. This stops old batches
            // from reappearing after the adapter is emptied.
            TimelineUtils.runOnUiThread {
                messagePool.clear()
                uiHandler.removeCallbacksAndMessages(null)

                roomMsgAdapter.data.clear()
                roomMsgAdapter.notifyDataSetChanged()
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        messagePool.clear()
        // Removing pending handler work stops the self-rescheduling consume loop after
        // destruction.
        uiHandler.removeCallbacksAndMessages(null)
        customPresentHelper.clear()
    }

    /**
     * 接收处理消息
     */
    override fun handleMessage(msg: Message): Boolean {
        // The consume loop re-posts itself every 500 ms only while the queue had messages. When it
        // finds the queue empty it stops, and onMessageComing restarts it. A batch may hold fewer
        // than count messages: with count 3 and 2 queued, the third poll returns null and is
        // skipped.
        when (msg.what) {
            MSG_CONSUME -> {
                // 根据消息池大小决定peek的消息数目以及滚动速度
                mMsgSpeedType = MsgSpeedType.switchSpeed(messagePool.size)
                val listSize = mMsgSpeedType.count
                if (!messagePool.isEmpty()) {
                    val messageList: MutableList<CRoomMessage> = ArrayList()
                    for (i in 1..listSize) {
                        messagePool.poll()?.let { messageList.add(it) }
                    }
                    append(messageList)
                    uiHandler.sendEmptyMessageDelayed(MSG_CONSUME, 500)
                    if (roomMsgAdapter.data.size >= 200) {
                        // The trim is posted rather than run inline, so it runs after this batch's
                        // append and scroll have started.
                        uiHandler.post { trimMessageList() }
                    }
                }
                return true
            }
        }
        return true
    }

    /**
     * 获取屏幕bottom消息位置
     */
    private fun getLayoutBottomPos(): Int {
        // Adapter position of the last data row. It is the target for every scroll-to-bottom and
        // for the "at bottom" checks.
        return roomMsgAdapter.bottomDataPosition
    }

    /**
     * 消息达到 200 条时移除最早的 100 条
     */
    private fun trimMessageList() {
        if (roomMsgAdapter.data.size >= 200) {
            // Removes the oldest 100 data entries. The removal notice starts at headerLayoutCount
            // because adapter positions include the header. For example, with 1 header and 210
            // items, positions 1 to 100 are removed and 110 items remain.
            roomMsgAdapter.data.subList(0, 100).clear()
            roomMsgAdapter.notifyItemRangeRemoved(roomMsgAdapter.headerLayoutCount, 100)
        }
    }

    /**
     * 将消息添加到消息池
     */
    private fun onMessageComing(msg: CRoomMessage) {
        // 消息池满时丢弃最早的100条
        if (messagePool.size >= 200) {
            // At 200 queued, the 100 oldest are discarded before adding, so the queue goes from
            // 200 to 101.
            for (i in 1..100) {
                messagePool.poll()
            }
        }
        messagePool.add(msg)
        // Starts the consume loop only if no MSG_CONSUME is pending, so at most one is queued and
        // the 500 ms pacing holds.
        if (!uiHandler.hasMessages(MSG_CONSUME)) {
            uiHandler.sendEmptyMessage(MSG_CONSUME)
        }
    }

    /**
     * 增加消息
     */
    private fun append(texts: MutableList<out CRoomMessage>) {
        // Appends the batch to the adapter.
        roomMsgAdapter.addData(texts)
        if (autoScrolling) {
            smoothScroll2Position(getLayoutBottomPos())
        } else {
            // When the user is scrolled up, the batch is counted instead of scrolled to, and the
            // tip is refreshed.
            newMsgCount += texts.size
            setNewMsgTip()
        }
        // Publishes a CopyOnWriteArrayList copy of the adapter data, so later trims or appends do
        // not change what readers hold.
        putData(CRoomMessageList(CopyOnWriteArrayList(roomMsgAdapter.data)))
    }

    /**
     * 平滑滚动到指定位置
     * @param position
     */
    private fun smoothScroll2Position(position: Int) {
        // 停止上一个scroller
        if (mCurrentScroller != null) {
            // The previous scroller is stopped before a new smooth scroll starts, so two batches
            // do not drive competing scrolls.
            mCurrentScroller!!.setRunnerStop()
        }
        // 切换当前的scroller
        mCurrentScroller =
            when (mMsgSpeedType) {
                MsgSpeedType.MIDDLE -> mMiddleScroller
                MsgSpeedType.HIGH -> mHighScroller
                else -> mLowScroller
            }
        // scroller滚动
        mCurrentScroller?.targetPosition = position
        layoutManager.startSmoothScroll(mCurrentScroller)
    }

    /**
     * 是否自动滚动
     * @param autoScrolling
     */
    private fun setAutoScrolling(autoScrolling: Boolean) {
        // Turning auto-scroll on hides the tip and clears the count. Turning it off shows the tip
        // only if unread messages already exist; otherwise the tip appears with the next append.
        if (autoScrolling) {
            llNewMsgCount.visibility = View.GONE
            newMsgCount = 0
        } else if (newMsgCount > 0) {
            llNewMsgCount.visibility = View.VISIBLE
            setNewMsgTip()
        }
        this.autoScrolling = autoScrolling
    }

    private fun setNewMsgTip() {
        if (newMsgCount > 0) {
            val tips = SpanUtils()
            // Counts above 99 are shown as "99+". For example, 150 unread gives "99+ ".
            tips.append("${if (newMsgCount > 99) "99+" else newMsgCount.toString()} ").setFontSize(12, true)
            tips.append("条新消息").setFontSize(12, true)
            tvNewMsgTip.text = tips.create()
            llNewMsgCount.visibility = View.VISIBLE
        } else { // 无消息主动隐藏
            tvNewMsgTip.text = ""
            llNewMsgCount.visibility = View.GONE
        }
    }

    /**
     * 展示消息发送者的用户信息
     * @param msg
     */
    private fun showUserInfoMessage(msg: CRoomMessage) {
        val uid = msg.uid
        // User info is requested only when the message has a non-empty uid and the message itself
        // allows showing user info.
        if (!TextUtils.isEmpty(uid) && msg.isNeedShowUserInfo) {
            UserInfoModel(uid).let {
                dispatchMessage("MSG_USER_INFO", it as Any)
            }
        }
    }

    private fun createScroller(msgSpeed: Float): MessageScroller? {
        // Returns null when the element has no context, leaving that scroller unset.
        return context?.let { MessageScroller(msgSpeed, it) }
    }


    /**
     * 初始化RecyclerView头部渐变效果
     */
    private fun initTopGradualEffect() {
        // The mask goes from transparent at the top to black at 45 dp and is clamped below, so
        // beyond 45 dp the rows stay fully visible.
        val mLinearGradient45 = LinearGradient(0f, 0f, 0f, dp2pxFloat(45), intArrayOf(Color.TRANSPARENT, Color.BLACK), null, Shader.TileMode.CLAMP)
        val mPaint = Paint()
        mPaint.shader = mLinearGradient45
        var layerId: Int? = null
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        rcvRoomMsgList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            @RequiresApi(21)
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(c, parent, state)
                if (state.itemCount == 0) {
                    return
                }
                // Opens an offscreen layer before rows are drawn. onDrawOver then masks it and
                // restores it, so the fade applies to the rows only.
                layerId = c.saveLayer(0f, 0f, parent.width.toFloat(), parent.height.toFloat(), mPaint)
            }

            override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDrawOver(canvas, parent, state)
                // Skipped when there are no items, matching the same check in onDraw, so no
                // restore happens without a saved layer.
                if (state.itemCount == 0) {
                    return
                }
                // DST_IN keeps row pixels in proportion to the gradient's alpha, fading rows out
                // toward the top edge. The xfermode is cleared afterwards so the shared paint is
                // not left in that mode.
                mPaint.xfermode = xfermode
                canvas.drawRect(0f, 0f, parent.right.toFloat(), dp2pxFloat(45), mPaint)
                mPaint.xfermode = null
                if (layerId != null) {
                    canvas.restoreToCount(layerId!!)
                }
            }
        })
    }

    /**
     * Builds a bottom menu whose copy item is always present. The report item is added only when
     * the sender is not the current user.
     */
    private fun reportMessage(msg: CRoomTextMessage) {
        BottomMenuDialog.Builder().run {
            addItemWithColor("复制文字", Color.parseColor("#EAE6FF"), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    CommonUtils.copy(msg.showContent.toString())
                    toast("复制成功")
                }

            })
            // myUid is null when the monitor or its container is missing. TextUtils.equals then
            // fails for any non-null sender uid, so the report item is shown.
            val myUid = this@MessageListBoard.chatRoomMonitor?.container?.let { it.myUid }
            if (!TextUtils.equals(msg.uid, myUid)) {
                addItemWithColor("举报发言", Color.parseColor("#EAE6FF"), object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        RouterManager.startReportMessageActivity("gameVoiceRoomMessage", msg.uid, this@MessageListBoard.roomId)
                    }

                })
            }
            build()
        }.show((context as EntSongRoomActivity).supportFragmentManager)
    }

    /**
     * Bottom menu with a single report item. It passes the card's uid and its game card id as text
     * to the report screen.
     */
    private fun reportGameCardMessage(msg: GameCardAttachment?) {
        BottomMenuDialog.Builder().run {
            addItemWithColor("举报卡片", Color.parseColor("#EAE6FF"), object : View.OnClickListener {
                override fun onClick(v: View?) {
                    RouterManager.startReportMessageActivity("gameCard", msg?.uid, msg?.gameCardId.toString())
                }

            })
            build()
        }.show((context as EntSongRoomActivity).supportFragmentManager)
    }

    companion object {
        /**
         * what-code for the consume loop. At most one is pending at a time, because
         * onMessageComing checks hasMessages first.
         */
        const val MSG_CONSUME = 1
    }
}
