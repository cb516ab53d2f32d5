/*
 * Shows a confirm dialog for inviting one chosen contact to a game, then sends the invite and
 * opens the matching chat. onCreate reads gameId and contactInfo after ARouter injection and
 * leaves at once if either is missing. Otherwise it shows the dialog, where confirm picks
 * inviteFriend or inviteToGroup by contactType and cancel closes with RESULT_CANCELED. On success,
 * each invite request closes this activity through onBackPressed and then routes to the single or
 * group chat page. Request failures only toast and leave the activity open, while empty ids toast
 * and close it.
 */
package com.bx.im.h5

import android.annotation.SuppressLint
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import im.api.ImApiRepository
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.share.viewmodel.ContactInfo
import com.bx.soraka.trace.core.AppMethodBeat
import com.bx.bxui.common.BXDialog
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import appcontext.AppContextHolder
import ui.dialog.DialogTransformers
import logging.Logger2
import app.im.StringIds
import app.text2.StatusBarUtil
import app.lux2.LuxToast
import kotlin.jvm.JvmField

/**
 * This path must match the callback route built in GameInviteBxIMH5Plugin, whose gameId query
 * value is what fills the field below.
 */
@Route(path = "/message/selectFriendJobberPage")
class SelectFriendJobberActivity : Activity() {
    private val TAG: String = SelectFriendJobberActivity::class.java.simpleName
    /**
     * Set only once the dialog is shown. It is null before that and after dismissAndFinish, so
     * every use goes through a safe call.
     */
    private var dialog: BXDialog? = null

    @Autowired
    @JvmField var gameId: String?  = null
    /**
     * Filled from the Serializable extra named data, not from a key matching the field name.
     */
    @Autowired(name = "data")
    @JvmField var contactInfo: ContactInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(savedInstanceState), this, false, 1407, 0).isSupported) {
            return
        }
        AppMethodBeat.i(166377)
        StatusBarUtil.setFullScreen(this)
        super.onCreate(savedInstanceState)
        // Zero animations here and in finish make this activity open and close without a
        // transition.
        overridePendingTransition(0, 0)
        // Must run before the check below. Without it both fields stay null and the activity
        // always closes at once.
        ARouter.getInstance().inject(this)
        val temp: ContactInfo? = contactInfo
        // The dialog is still null at this point, so dismissAndFinish only sets RESULT_CANCELED
        // and finishes.
        if (temp == null || gameId.isNullOrEmpty()) {
            Logger2.e(TAG, "friendInfo is $contactInfo, gameId is $gameId")
            dismissAndFinish()
            AppMethodBeat.o(166377)
            return
        }

        // temp is a non-null snapshot that the confirm listener also reads. The contact's name is
        // formatted into the confirm string.
        val inviteTips = temp.name.let { getString(StringIds.bxim_invite_confirm, it) }
        val builder = BXDialog.Builder(this)
        builder.setMessage(inviteTips)
        // Confirm dismisses the dialog but keeps the activity alive until the request ends.
        builder.setPositiveButton(StringIds.confirm, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(di, i), this, false, 1403, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(166336)
                di.dismiss()
                // contactType 0 selects a one-to-one invite, and any other value is treated as a
                // group.
                if (temp.contactType == 0) {
                    inviteFriend()
                } else {
                    inviteToGroup()
                }
                AppMethodBeat.o(166336)
            }
        })
        builder.setNegativeButton(StringIds.cancel, object : DialogInterface.OnClickListener {
            override fun onClick(di: DialogInterface, i: Int) {
                if (PatchDispatcher.dispatch(arrayOf<Any?>(di, i), this, false, 1404, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(166338)
                dismissAndFinish()
                AppMethodBeat.o(166338)
            }
        })
        // The dialog is kept so that onDestroy and dismissAndFinish can dismiss it later.
        dialog = builder.show()
        AppMethodBeat.o(166377)
    }

    override fun finish() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 1).isSupported) {
            return
        }
        AppMethodBeat.i(166378)
        super.finish()
        // The transition override follows super.finish, which is where Android applies it to the
        // closing activity.
        overridePendingTransition(0, 0)
        AppMethodBeat.o(166378)
    }

    override fun onBackPressed() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 2).isSupported) {
            return
        }
        AppMethodBeat.i(166379)
        // Back reports RESULT_OK, unlike dismissAndFinish. openMessagePage and openGroupPage call
        // this too, so a successful invite ends with RESULT_OK.
        setResult(Activity.RESULT_OK)
        this.finish()
        AppMethodBeat.o(166379)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(hasFocus), this, false, 1407, 12).isSupported) {
            return
        }
        super.onWindowFocusChanged(hasFocus)
        AppMethodBeat.at(this, hasFocus)
    }

    override fun onDestroy() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 4).isSupported) {
            return
        }
        AppMethodBeat.i(166381)
        super.onDestroy()
        // Dismissing a still-showing dialog here keeps it from outliving the activity's window.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
            dialog = null
        }
        AppMethodBeat.o(166381)
    }

    private fun dismissAndFinish() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 3).isSupported) {
            return
        }
        AppMethodBeat.i(166380)
        // The isShowing check lets this run both before the dialog exists and after confirm has
        // already dismissed it.
        if (dialog?.isShowing == true) {
            dialog?.dismiss()
        }
        dialog = null
        this@SelectFriendJobberActivity.setResult(Activity.RESULT_CANCELED)
        this@SelectFriendJobberActivity.finish()
        AppMethodBeat.o(166380)
    }

    /**
     * subscribeWith returns the subscriber, which is not kept, so the lint check for an unused
     * result is silenced.
     */
    @SuppressLint("CheckResult")
    private fun inviteFriend() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 5).isSupported) {
            return
        }
        AppMethodBeat.i(166382)
        val userToken = contactInfo?.uid
        // Both ids are checked again here. An empty one shows the toast and closes the activity
        // instead of sending a request.
        if (userToken.isNullOrEmpty() || gameId.isNullOrEmpty()) {
            showErrorAndClose("抱歉，请再试一次")
            AppMethodBeat.o(166382)
            return
        }
        ImApiRepository.sendImGameInviteFromH5(userToken, gameId)
                .compose(DialogTransformers.loadingTransformerCancelable(this, false))
                .subscribeWith(object : ResultSubscriber<String?>(true) {
                    override fun onSuccess(model: String?) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 1406, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166359)
                        openMessagePage()
                        AppMethodBeat.o(166359)
                    }

                    // Failure and error only toast. Unlike the empty-id path, they do not close
                    // the activity.
                    override fun onFailure(code: String?, msg: String?) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 1406, 1).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166363)
                        showToast("抱歉，请再试一次")
                        AppMethodBeat.o(166363)
                    }

                    override fun onError(e: Throwable) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 1406, 2).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166365)
                        showToast("抱歉，请再试一次")
                        AppMethodBeat.o(166365)
                    }

                })
        AppMethodBeat.o(166382)
    }

    private fun inviteToGroup() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 6).isSupported) {
            return
        }
        AppMethodBeat.i(166383)
        val groupToken = contactInfo?.token
        // The local copy lets the null check smart-cast gameId to a non-null String for the
        // request.
        val gameId = gameId
        if (groupToken.isNullOrEmpty() || gameId.isNullOrEmpty()) {
            showErrorAndClose("抱歉，请再试一次")
            AppMethodBeat.o(166383)
            return
        }
        // Loading and toast handling are the same as in inviteFriend. Only the request and the
        // success page differ.
        ImApiRepository.sendImGameGroupInvite(groupToken, gameId, null)
                .compose(DialogTransformers.loadingTransformerCancelable(this, false))
                .subscribe(object : ResultSubscriber<String?>(true) {
                    override fun onSuccess(model: String?) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 1405, 0).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166346)
                        openGroupPage()
                        AppMethodBeat.o(166346)
                    }

                    override fun onFailure(code: String?, msg: String?) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(code, msg), this, false, 1405, 1).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166350)
                        showToast("抱歉，请再试一次")
                        AppMethodBeat.o(166350)
                    }

                    override fun onError(e: Throwable) {
                        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 1405, 2).isSupported) {
                            return
                        }
                        AppMethodBeat.i(166351)
                        showToast("抱歉，请再试一次")
                        AppMethodBeat.o(166351)
                    }
                })
        AppMethodBeat.o(166383)
    }

    private fun openMessagePage() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 8).isSupported) {
            return
        }
        AppMethodBeat.i(166385)
        // onBackPressed runs first, so this activity is finished with RESULT_OK before the chat
        // page starts.
        onBackPressed()
        ARouter.getInstance().build("/message/messagePage")
                .withString("userToken", contactInfo?.token)
                .withString("userName", contactInfo?.name ?: "")
                .withString("userAvatar", contactInfo?.avatar ?: "")
                .withString("source", "PageId-D4HB378F")
                // 把此 Activity 之上的 activity 清掉
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(AppContextHolder.getContext())
        AppMethodBeat.o(166385)
    }

    private fun openGroupPage() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1407, 9).isSupported) {
            return
        }
        AppMethodBeat.i(166386)
        // Same order as openMessagePage: finish first, then open the group chat, using the
        // contact's token as groupId.
        onBackPressed()

        ARouter.getInstance().build("/message/group")
                .withString("groupId", contactInfo?.token)
                .withString("groupName", contactInfo?.name ?: "")
                .withString("groupAvatar", contactInfo?.avatar ?: "")
                .withString("source", "PageId-D4HB378F")
                // 把此 Activity 之上的 activity 清掉
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation(AppContextHolder.getContext())
        AppMethodBeat.o(166386)
    }

    /**
     * Shows the toast, then closes with RESULT_CANCELED. It is used only when a required id is
     * empty.
     */
    private fun showErrorAndClose(mag: String) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(mag), this, false, 1407, 7).isSupported) {
            return
        }
        AppMethodBeat.i(166384)
        LuxToast.show(mag)
        dismissAndFinish()
        AppMethodBeat.o(166384)
    }
}
