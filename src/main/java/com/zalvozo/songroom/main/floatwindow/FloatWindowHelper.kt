/*
 * Keeps one app-wide floating room window and tracks whether it is shown (0), hidden (1) or closed
 * (2) in curWindowStatus. The first showWindow builds the window and wires its listeners: a click
 * closes it and reopens the room in a new task, close releases its animation and calls the exit
 * helper's permission check, and dragging to trash exits the room and confirms the deletion. Later
 * calls only show or resume the existing window. hideWindow, resumeWindow and closeWindow move
 * between the states, and closeWindow drops the window so the next show builds a fresh one. The
 * leave-room helpers ask for confirmation and report the answer to the deletion callback.
 */
package com.zalvozo.songroom.main.floatwindow

import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import app.floatwindow.ui.FloatWindowManager
import app.fragments.FragmentUtils
import lifecycle.AppLifecycleManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.helper.ChatRoomExitHelper
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.util.NewDialogUtil
import com.zalvozo.songroom.widget.DarkConfirmDialog
import com.velvatra.environment.EnvironmentService

class FloatWindowHelper private constructor() {

    /**
     * Set by every showWindow call; resumeWindow passes them back in, and the click listener reads
     * mRoomId when clicked, so it always opens the most recently shown room.
     */
    private var mRoomId: String = ""
    private var mAvatar: String = ""

    /**
     * 0-显示 1-隐藏 2-关闭
     */
    var curWindowStatus: Int = 2
    /**
     * Non-null from the first showWindow until closeWindow, so status 2 never coexists with a live
     * window.
     */
    private var cRoomFloatWindow: CRoomFloatWindow? = null

    /**
     * Kept so that a second leave request while this dialog is visible returns without stacking
     * another one.
     */
    private var inviteTalentDialog: Dialog? = null
    /**
     * Reused across calls and cleared only after the positive choice; a negative choice keeps the
     * same instance for the next request.
     */
    private var darkConfirmDialog: DarkConfirmDialog? = null

    fun isFloatWindowShowing(): Boolean {
        return curWindowStatus == 0
    }

    fun isFloatWindowClose(): Boolean {
        return curWindowStatus == 2
    }

    /**
     * A hidden window (status 1) is resumed and any other existing one is shown; every path ends
     * with status 0. For example, hideWindow then showWindow goes 1, resume, 0.
     */
    fun showWindow(avatar: String, roomId: String) {
        AppMethodBeat.i(57701)
        this.mAvatar = avatar
        this.mRoomId = roomId
        if (null != cRoomFloatWindow) {
            if (curWindowStatus == 1) {
                cRoomFloatWindow?.resume()
            }else {
                cRoomFloatWindow?.show()
            }
        } else {
            val window = CRoomFloatWindow(EnvironmentService.getInstance().context)

            window.setFloatWindowClickListener(object : CRoomFloatWindow.FloatWindowClickListener {
                override fun onClick() {
                    AppMethodBeat.i(57688)

                    // Destroys and forgets the window, setting status 2, before the room activity
                    // starts, so the room page never sits under its own float window.
                    this@FloatWindowHelper.closeWindow()

                    EntSongRoomActivity.startByNewTask(EnvironmentService.getInstance().context, mRoomId)
                    AppMethodBeat.o(57688)
                }

                override fun onClose() {
                    AppMethodBeat.i(57689)
                    window.releaseAPng()

                    ChatRoomExitHelper.instance.hasPermission()

                    AppMethodBeat.o(57689)
                }

            })

            // The callback is nullable, so confirming is skipped when none is given.
            window.setMoveToTrashListener {
                AppMethodBeat.i(57694)
                window.releaseAPng()
                EntSongRoomMonitor.instance?.exitAndClose()
                it?.onConfirm(true)
                AppMethodBeat.o(57694)
            }


            window.show()

            // Stored only after show succeeds; the avatar is applied last, to the live window.
            cRoomFloatWindow = window

            window.updateRoomAvatar(mAvatar)
        }
        curWindowStatus = 0
        AppMethodBeat.o(57701)

    }

    /**
     * Sets status 1 even when no window exists; resumeWindow then does nothing because it also
     * requires a window.
     */
    fun hideWindow() {
        AppMethodBeat.i(57702)
        cRoomFloatWindow?.hide()
        curWindowStatus = 1
        AppMethodBeat.o(57702)
    }


    /**
     * 恢复操作，即恢复当前房间，回到房间如果是隐藏的直接恢复需求
     * 1.当前房间属于隐藏状态
     * 2.准备拉起当前房间
     * 3.不处于在当前房间
     */
    fun resumeWindow() {
        AppMethodBeat.i(57704)
        //当前房间存在 && 窗口状态为隐藏 && 不处于房间页才恢复
        if (cRoomFloatWindow != null && curWindowStatus == 1) {
            // On the room page the window stays hidden, because the room itself is already in
            // front.
            val topActivity = AppLifecycleManager.getInstance().currentActivity
            if (topActivity !is EntSongRoomActivity) {
                showWindow(mAvatar, mRoomId)
            }
        }
        AppMethodBeat.o(57704)

    }

    fun closeWindow() {
        AppMethodBeat.i(57705)
        cRoomFloatWindow?.destroy()
        curWindowStatus = 2
        cRoomFloatWindow = null
        AppMethodBeat.o(57705)
    }
    /**
     * Nothing is shown and the callback is never called when there is no top activity or it is
     * finishing.
     */
    private fun handleFlyFishLeaveRoom(cRoomFloatWindow: CRoomFloatWindow, it: FloatWindowManager.DeleteCallback?=null) {
        AppMethodBeat.i(57706)
        if (EntRoomModule.topActivity != null) {
            if (FragmentUtils.isActivityFinished(EntRoomModule.topActivity)) {
                AppMethodBeat.o(57706)
                return
            }

            NewDialogUtil.showDialog(
                EntRoomModule.topActivity,
                "确认离开专属派单房间吗？离开后将被视为跑单",
                "确定", "取消", true, NewDialogUtil.DialogCallback { dialog, action ->
                AppMethodBeat.i(57676)
                // Actions other than positive and negative leave the callback uncalled.
                if (action == NewDialogUtil.DialogAction.POSITIVE) {
                    cRoomFloatWindow?.releaseAPng()
                    EntSongRoomMonitor.instance?.exitAndClose()
                    //通过代码确定，主动离开的情况。
                    it?.onConfirm(true)
                } else if (action == NewDialogUtil.DialogAction.NEGATIVE) {
                    it?.onConfirm(false)
                }
                AppMethodBeat.o(57676)
            })
        }

        AppMethodBeat.o(57706)

    }
    private fun handleSelectedGodLeaveRoom(cRoomFloatWindow: CRoomFloatWindow, it: FloatWindowManager.DeleteCallback?=null) {

        AppMethodBeat.i(57713)
        if (darkConfirmDialog == null) {
            darkConfirmDialog = DarkConfirmDialog(
                "你已被老板暂留，确定离开聊天室？",
                "狠心离开",
                "留下",
                {
                    AppMethodBeat.i(57678)
                    cRoomFloatWindow.releaseAPng()
                    EntSongRoomMonitor.instance?.exitAndClose()
                    //通过代码确定，主动离开的情况。
                    it?.onConfirm(true)
                    darkConfirmDialog = null
                    AppMethodBeat.o(57678)
                },
                {
                    AppMethodBeat.i(57684)
                    it?.onConfirm(false)
                    AppMethodBeat.o(57684)
                }
            )
        }
        // The check `!= true` treats a null inner dialog the same as a hidden one, so the cached
        // dialog is shown again after dismissal.
        if(darkConfirmDialog?.dialog?.isShowing != true){
            darkConfirmDialog?.show((EntRoomModule.topActivity as? AppCompatActivity)?.supportFragmentManager)
        }

        AppMethodBeat.o(57713)
    }
    private fun handleDispatchInviteBossLeaveRoom(cRoomFloatWindow: CRoomFloatWindow, it: FloatWindowManager.DeleteCallback?=null) {
        AppMethodBeat.i(57709)
        if (EntRoomModule.topActivity != null) {
            if (FragmentUtils.isActivityFinished(EntRoomModule.topActivity)) {

                AppMethodBeat.o(57709)
                return
            }
            // Returns early while the previous dialog is visible, so only one invite prompt exists
            // at a time.
            if (inviteTalentDialog != null && inviteTalentDialog!!.isShowing) {
                AppMethodBeat.o(57709)
                return
            }


            inviteTalentDialog =   NewDialogUtil.showWithDialog(
                EntRoomModule.topActivity,
                "当前已邀约达人，退出后将取消邀约，是否继续？",
                "继续", "取消", true,  object :NewDialogUtil.DialogCallback{
                    override fun onClick(dialog: Dialog?, action: NewDialogUtil.DialogAction?) {
                        AppMethodBeat.i(57672)
                        // Any non-positive action, null included, reports false.
                        if (action == NewDialogUtil.DialogAction.POSITIVE) {
                            cRoomFloatWindow.releaseAPng()
                            EntSongRoomMonitor.instance?.exitAndClose()
                            //通过代码确定，主动离开的情况。
                            it?.onConfirm(true)
                        } else {
                            it?.onConfirm(false)
                        }
                        AppMethodBeat.o(57672)
                    }
                })
        }

        AppMethodBeat.o(57709)
    }

    companion object {
        @JvmStatic
        val instance: FloatWindowHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(57664)
            FloatWindowHelper().also {
                AppMethodBeat.o(57664)
            }
        }
    }
}
