/*
 * Plays enter-room banners one at a time in the common enter view, placed relative to the seat
 * board. Between initViewModel and onDestroy it observes SeatBoardLayoutParams to learn the seat
 * area top and row count. A channel-2 MSG_ENTER is handed to prepareRes, while entries from other
 * users are dropped once 30 are pending; MSG_LEAVE_ROOM removes that uid from the queue.
 * startCommonEnterAnim polls one entry per run, guarded by a running flag. The animator's end
 * listener then starts the next run.
 */
package com.zalvozo.songroom.main.board.fullscreen

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.zalvozo.songroom.im.attachment.EnterAttachment
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.board.seat.SeatBoardLayoutParams
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.R
import com.zalvozo.songroom.widget.enter.EnterAnimationView
import com.zalvozo.songroom.widget.enter.EnterResourceUtil
import com.elralix.gaia.elements.GaiaContainer
import com.elralix.gaia_annotation.GaiaBinder
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.text2.dp2px

@GaiaBinder(elementID = "room/enter/animation")
class EntpEnterAnimationElement(container: GaiaContainer) : EntFullScreenElement(container) {
    /**
     * Last layout received from the observer; while it is null, no margin is changed.
     */
    private var mSeatBoardLayoutParams: SeatBoardLayoutParams? = null
    override var registerMessage: MutableList<Any> = mutableListOf("MSG_ENTER", "MSG_LEAVE_ROOM")
    /**
     * Keeps each published layout, including null, so positioning always uses the latest one.
     */
    private val observer: (data: SeatBoardLayoutParams?) -> Unit = {
        this.mSeatBoardLayoutParams = it
    }

    /**
     * 调整普通进场动画位置 将位置放到座位区下方
     */
    private fun adjustEnterAnimPosition(
        isCommonEnter: Boolean = false,
         effectType: Int?
    ) {
        // Only two or three rows move the view, so other row counts keep the current margin.
        mSeatBoardLayoutParams?.let {
            if (isCommonEnter) {
                when (it.cowSize) {
                    // Two rows put the view 26 units below the seat board top.
                    2 -> {
                        rootView?.findViewById<View>(R.id.commonEnterView)?.apply {
                            setViewMarginTop(
                                this,
                                26
                            )
                        }
                    }
                    // Three rows pull the view 36 units above the seat board top.
                    3 -> {
                        rootView?.findViewById<View>(R.id.commonEnterView)?.apply {
                            setViewMarginTop(
                                this,
                                -36
                            )
                        }
                    }
                    else -> {

                    }
                }
            }
        }
    }

    /**
     * 设置某个View的margin TOP值
     */
    private fun setViewMarginTop(view: View, diff: Int) {
        mSeatBoardLayoutParams?.let {
            val marginLayoutParams =
                view.layoutParams as ViewGroup.MarginLayoutParams
            // The margin is the seat board top plus the converted diff; for example, top 400 and
            // diff 26 give 400 plus dp2px(26).
            marginLayoutParams.topMargin = it.top + dp2px(
                diff
            )
            // Without a new layout pass the changed margin would not be applied.
            view.requestLayout()
        }
    }

    override fun initViewModel() {
        super.initViewModel()
        addObserver(SeatBoardLayoutParams::class.java, observer)
    }

    override fun onDestroy() {
        super.onDestroy()
        removeObserver(SeatBoardLayoutParams::class.java, observer)
    }

    /**
     * Set when an entry is taken and cleared when its animation ends or it is skipped, so two
     * banners never overlap.
     */
    private var mCommonEnterAnimIsRunning: Boolean = false

    override fun onReceiveMessage(msgType: Any, msg: Any?) {
        // A null payload is ignored for both message types.
        if (msg == null) {
            return
        }
        if (msgType == "MSG_ENTER") {
            val enterRoomMessageVO: EnterAttachment = msg as EnterAttachment
            // Only channel 2 is accepted, so null and all other channels are dropped.
            if (enterRoomMessageVO.channel == null) {
                return
            }
            if (enterRoomMessageVO.channel != 2) {
                return
            }
            System.out.println("parseCustomMessage====end")
            //自己的进场消息 必须加载
            val myUid =  EntSongRoomMonitor.getInstance()?.container?.myUid
            if (!TextUtils.equals(
                    myUid,
                    enterRoomMessageVO.userInfoEntity?.uid
                )
            ) {
                // Entries from other users are discarded once 30 are already queued.
                if ((mCommonEnterQueue.size) >= 30) {
                    return
                }
            }
            prepareRes(enterRoomMessageVO)
        } else if (msgType == "MSG_LEAVE_ROOM") {
            // The leave payload is the uid itself, and an empty uid removes nothing.
            val uid = msg as String
            if (TextUtils.isEmpty(uid)) return
            removeUserFromQueue(uid, mCommonEnterQueue)
        }
    }

    /**
     * 开始进场动画
     */
    override fun startCommonEnterAnim(isUpdate: Boolean) {
        // The running check is inside the launched block, so it and the flag are handled on the
        // main dispatcher along with the views.
        MainScope().launch {
            if (mCommonEnterAnimIsRunning) return@launch
            // On an empty queue nothing runs and the flag stays as it was.
            mCommonEnterQueue.poll()?.apply {
                rootView?.let { view ->
                    mCommonEnterAnimIsRunning = true
                    var continueNext = true
                    // Repositions the view before every banner, because the seat layout may have
                    // changed since the last one.
                    adjustEnterAnimPosition(true,effectType)
                    view.findViewById<View>(R.id.commonEnterView)?.apply {
                        alpha = 1.0f
                    }
                    val beanModel =
                        EnterResourceUtil.convertEnterAttachment2VM(this)
                    // Records whether another entry is waiting behind this one; this picks the
                    // animation variant and decides how the end listener continues.
                    if (mCommonEnterQueue.peek() == null) {
                        continueNext = false
                    }
                    val enterAnimatorSet: AnimatorSet
                    // When no view model can be built from the entry, no banner is shown for it.
                    if (beanModel != null) {
                        //根据vo 构定EnterAnimationViewModel
                        val item =
                            view.findViewById<EnterAnimationView>(R.id.commonEnterView)
                        item.setViewModel(beanModel)
                        view.findViewById<View>(R.id.commonEnterView)?.apply {
                            measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
                        }
                        enterAnimatorSet = EnterResourceUtil.getCommonAnim(
                            view.findViewById(R.id.commonEnterView),
                            continueNext,
                            isUpdate = isUpdate
                        )
                    } else {
                        // If more entries wait, this one is skipped at once by clearing the flag
                        // and recursing.
                        if (continueNext) {
                            mCommonEnterAnimIsRunning = false
                            startCommonEnterAnim(isUpdate)
                            return@launch
                        } else {
                            // On a first run with nothing after it, it stops silently; in a
                            // chained run, the banner still on screen is slid out instead.
                            if (!isUpdate) {
                                mCommonEnterAnimIsRunning = false
                                return@launch
                            }
                        }
                        enterAnimatorSet = AnimatorSet().apply {
                            view.findViewById<View>(R.id.commonEnterView)?.measure(
                                View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED
                            )
                            // Slides left by the full measured width, so a 300px-wide view moves
                            // to -300f and off screen.
                            val moveToLeft =
                                (-view.findViewById<View>(R.id.commonEnterView).measuredWidth).toFloat()
                            play(
                                EnterResourceUtil.getCommonExitAnim(
                                    view.findViewById(R.id.commonEnterView),
                                    moveToLeft
                                )
                            )
                        }
                    }

                    // Clears the flag first, then continues with isUpdate true if an entry was
                    // already waiting. Otherwise it starts fresh with isUpdate false if one
                    // arrived during the animation.
                    enterAnimatorSet.addListener(object :
                        AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            mCommonEnterAnimIsRunning = false
                            if (continueNext) {
                                startCommonEnterAnim(isUpdate = true)
                            } else if (mCommonEnterQueue.peek() != null) {
                                startCommonEnterAnim(isUpdate = false)
                            }
                        }
                    })
                    // Nothing else starts a run while this animator plays, because the flag stays
                    // true until its end.
                    enterAnimatorSet.start()
                }
            }
        }
    }
}
