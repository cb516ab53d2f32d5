/*
 * Reacts to the button pressed on a load-failure dialog. The dialog is dismissed first. A positive
 * action posts a reload flag through GaiaDataCenter, leaves the chat room and then re-runs the
 * room entry check. Any other action, including a null one, exits and finishes.
 */
package com.zalvozo.songroom.main

import android.app.Dialog
import com.zalvozo.songroom.util.NewDialogUtil
import com.elralix.gaia.repository.GaiaDataCenter
import app.sona.net.CallbackObserver

/**
 * <p>
 *
 * @Package com.zalvozo.songroom.main
 * @ClassName: LoadFailDialogCallback
 */
class LoadFailDialogCallback(
    private val songRoomEntryManager: SongRoomEntryManager,
    private val entryModel: SongRoomEntryModel
) : NewDialogUtil.DialogCallback {

    override fun onClick(dialog: Dialog?, action: NewDialogUtil.DialogAction?) {
        dialog?.dismiss()
        if (action == NewDialogUtil.DialogAction.POSITIVE) {
            // 通知重新加载聊天室
            GaiaDataCenter.instance?.putData(ReloadChatRoomModel(true))
            // 退出房间后重新进入房间
            val exitResult = songRoomEntryManager.exitChatRoom()
            // exitChatRoom can return null, in which case entry is checked right away and
            // isNeedEntryCallBack keeps its current value.
            if (exitResult != null) {
                exitResult.subscribeWith(object : CallbackObserver<Boolean?>() {
                    override fun onSuccess(aBoolean: Boolean?) {
                        super.onSuccess(aBoolean)
                        // Success and failure both clear isNeedEntryCallBack before
                        // checkEnterRoom, so re-entry is tried whether or not the exit worked.
                        songRoomEntryManager.isNeedEntryCallBack = false
                        songRoomEntryManager.checkEnterRoom(entryModel)
                    }

                    override fun onFailure(throwable: Throwable?) {
                        super.onFailure(throwable)
                        songRoomEntryManager.isNeedEntryCallBack = false
                        songRoomEntryManager.checkEnterRoom(entryModel)
                    }
                })
            } else {
                songRoomEntryManager.checkEnterRoom(entryModel)
            }
        } else {
            songRoomEntryManager.exitAndFinish()
        }
    }

}
