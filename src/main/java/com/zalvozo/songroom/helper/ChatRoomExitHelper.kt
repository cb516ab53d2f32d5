/*
 * Routes the ways of leaving a song room through confirmation dialogs. The three ways are closing
 * it, leaving it, or shrinking it to a floating window. Each path ends in
 * EntSongRoomMonitor.exitAndClose or in finishing the activity. exitRoom is the public entry, and
 * doExitRoom picks a path from the room's close state, its kind and whether the user is singing.
 * leaveRoom and minimRoom share two game checks: the user is playing a running game, or the user's
 * own room is forming a team. Both ask before calling GamePlugin.start and going on. All decisions
 * read live state from the EntSongRoomMonitor singleton, which may be null, so checks compare
 * against true or false explicitly.
 */
package com.zalvozo.songroom.helper

import android.os.Handler
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.PlayGameModel
import com.zalvozo.songroom.main.board.close.CloseEvent
import com.zalvozo.songroom.model.PlayType
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.module.room.base.isKSongRoom
import com.zalvozo.songroom.module.room.base.isMyRoom
import com.zalvozo.songroom.module.room.base.isMySong
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.util.NewDialogUtil
import com.elralix.ui.base.BaseAppCompatActivity
import app.sona.plugin.GamePlugin
import ui.dialog2.AlertDialogHelper
import lifecycle.AppLifecycleManager

class ChatRoomExitHelper private constructor() {

    companion object {
        /**
         * Created on first access under a lock, so every caller shares one helper that keeps no
         * state of its own.
         */
        private val lazyInstance by lazy (LazyThreadSafetyMode.SYNCHRONIZED) { ChatRoomExitHelper() }

        @JvmStatic
        val instance: ChatRoomExitHelper
            get() {
                return lazyInstance
            }
    }

    /**
     * The page is finished here when the permission check returns true. The callback passed in
     * finishes the page when the monitor is null, and exits through the monitor otherwise.
     */
    private fun backPressed(activity: BaseAppCompatActivity) {
        if (CommonUtils.checkFloatWindowPermission(activity, true, NewDialogUtil.DialogCallback { dialog, which ->
            val instance = EntSongRoomMonitor.instance
            if (instance == null) {
                minimClosePage(activity)
            } else {
                instance.exitAndClose()
            }
        })) {
            minimClosePage(activity)
        }
    }

    /**
     * The user's small-window flag chooses the path: when it is set the room is minimized through
     * minimRoom, otherwise it is left through leaveRoom.
     */
    private fun doExitActivityRoom(activity: BaseAppCompatActivity, roomId: String?, playType: PlayType?) {
        if (ChatRoomUserManager.instance.getUserInfo().isSmallWindow) {
            minimRoom(activity)
        }
        else {
            leaveRoom(activity, roomId, playType)
        }
    }

    private fun doExitRoom(activity: BaseAppCompatActivity, roomId: String?, playType: PlayType?) {
        // 如果处于关闭状态
        val instance = EntSongRoomMonitor.instance
        // A CloseEvent with close set takes priority over every other exit path below.
        val data = instance?.container?.getData(CloseEvent::class.java)
        if (data?.close == true) {
            // Only the room activity is torn down here; for any other activity the method still
            // returns without doing anything.
            if (activity is EntSongRoomActivity) {
                EntSongRoomMonitor.instance?.exitAndClose()
                minimClosePage(activity)
            }
            return
        }

        // Comparing with false means a null monitor or container does not count as a non-singing
        // room and falls through to the checks below.
        if (EntSongRoomMonitor.instance?.container?.isKSongRoom() == false) {
            leaveRoom(activity, roomId, playType)
            return
        }

        //唱歌中延迟退出处理
        val isGaming = EntSongRoomMonitor.instance?.container?.isMySong()
        // isMySong is nullable, so only a definite true shows the cut-song dialog.
        if (isGaming == true) {
            AlertDialogHelper.Builder(AppLifecycleManager.getInstance().currentActivity).apply {
                setTitle("演唱还未结束，确认要退出吗")
                setMessage("退出后当前演唱歌曲将被切歌")
                setNeutralButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton("确定") { dialog, _ ->
                    EntSongRoomMonitor.instance?.container?.dispatchMessage("MSG_CUT_MUSIC")
                    // The cut-music message goes out first and the exit waits 1000 ms: a confirm
                    // at t=0 sends the message and runs exitAndClose at t=1000. hasPermission does
                    // the same two steps with no delay.
                    Handler().postDelayed({
                        EntSongRoomMonitor.instance?.exitAndClose()
                    }, 1000)

                    dialog.dismiss()
                }
            }.show()
            return
        }

        // A true result minimizes the room; the callback routes to hasPermission, which asks for
        // an exit confirmation suited to the user's role.
        if (CommonUtils.checkFloatWindowPermission(activity, true, NewDialogUtil.DialogCallback { dialog, which ->
                hasPermission()
            })) {
            minimRoom(activity)
        }
    }

    private fun leaveRoom(activity: BaseAppCompatActivity, roomId: String?, playType: PlayType?) {
        val instance = EntSongRoomMonitor.instance
        val playGameData = instance?.container?.getData(PlayGameModel::class.java)
        // Case one: the user is a player in a game that is running.
        if (playGameData != null && playGameData.meIsGamePlayer && playGameData.gameIng) {
            NewDialogUtil.showDialog(
                activity,
                "退出房间将结束游戏",
                "退出",
                "取消",
                NewDialogUtil.DialogCallback { dialog, action ->
                    if (action == NewDialogUtil.DialogAction.POSITIVE) {
                        dialog?.dismiss()
                        // GamePlugin.start is called before exitAndClose, with the monitor read
                        // again at click time rather than reusing the instance captured when the
                        // dialog opened.
                        EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(GamePlugin::class.java)
                            ?.start()
                        EntSongRoomMonitor.instance?.exitAndClose()
                    } else {
                        dialog?.dismiss()
                    }
                })
        } else if (instance?.container?.isMyRoom() == true && playGameData?.teamIng == true) {
            // Case two: the user's own room with a team forming; the dialog and its actions match
            // case one.
            NewDialogUtil.showDialog(
                activity,
                "退出房间将结束游戏",
                "退出",
                "取消",
                NewDialogUtil.DialogCallback { dialog, action ->
                    if (action == NewDialogUtil.DialogAction.POSITIVE) {
                        dialog?.dismiss()
                        EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(GamePlugin::class.java)
                            ?.start()
                        EntSongRoomMonitor.instance?.exitAndClose()
                    } else {
                        dialog?.dismiss()
                    }
                })
        } else {
            // With no game at stake the room is left without a prompt.
            EntSongRoomMonitor.instance?.exitAndClose()
        }

    }

    private fun minimRoom(activity: BaseAppCompatActivity) {
        val instance = EntSongRoomMonitor.instance
        val playGameData = instance?.container?.getData(PlayGameModel::class.java)
        // The empty branches only mark the two game cases so they fall through to the warning
        // dialog below; every other case goes straight to backPressed and returns.
        if (playGameData != null && playGameData.meIsGamePlayer && playGameData.gameIng) {

        } else if (instance?.container?.isMyRoom() == true && playGameData?.teamIng == true) {

        } else {
            this.backPressed(activity)
            return
        }

        NewDialogUtil.showDialog(
            activity,
            "最小化将结束游戏",
            "最小化",
            "取消",
            NewDialogUtil.DialogCallback { dialog, action ->
                if (action == NewDialogUtil.DialogAction.POSITIVE) {
                    dialog?.dismiss()
                    EntSongRoomMonitor.instance?.sonaManager?.sonaRoom?.getPlugin(GamePlugin::class.java)
                        ?.start()
                    // After confirmation the same backPressed path runs as in the no-game case.
                    this.backPressed(activity)
                } else {
                    dialog?.dismiss()
                }
            })
    }

    /**
     * roomId and playType default to null and are only handed down unchanged.
     */
    fun exitRoom(activity: BaseAppCompatActivity, roomId: String? = null, playType: PlayType? = null) {
            this.doExitRoom(activity, roomId, playType)
    }

    /*房间内返回调用*/
    fun hasPermission() {
        // Checks run in order: owner first, then singer, then anyone else. An owner who is also
        // singing therefore sees the dissolve-room dialog, not the cut-song one.
        val instance = EntSongRoomMonitor.instance
        if (instance?.container?.isMyRoom() == true) {
            AlertDialogHelper.Builder(AppLifecycleManager.getInstance().currentActivity).apply {
                setTitle("确认关闭吗？")
                setMessage("关闭房间后，房间将会解散")
                setNeutralButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton("确定") { dialog, _ ->
                    EntSongRoomMonitor.instance?.exitAndClose()
                    dialog.dismiss()
                }
            }.show()
        } else if (instance?.container?.isMySong() == true) {
            AlertDialogHelper.Builder(AppLifecycleManager.getInstance().currentActivity).apply {
                setTitle("演唱还未结束，确认要退出吗")
                setMessage("退出后当前演唱歌曲将被切歌")
                setNeutralButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton("确定") { dialog, _ ->
                    EntSongRoomMonitor.instance?.container?.dispatchMessage("MSG_CUT_MUSIC")
                    EntSongRoomMonitor.instance?.exitAndClose()
                    dialog.dismiss()

                }
            }.show()
        } else {
            AlertDialogHelper.Builder(AppLifecycleManager.getInstance().currentActivity).apply {
                setTitle("确认要退出房间吗")
                setNeutralButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }
                setPositiveButton("确定") { dialog, _ ->
                    EntSongRoomMonitor.instance?.exitAndClose()
                    dialog.dismiss()
                }
            }.show()
        }
    }

    /**
     * Closes only the activity; room state held by the monitor is not touched here.
     */
    fun minimClosePage(activity: BaseAppCompatActivity) {
        activity.finish()
    }
}
