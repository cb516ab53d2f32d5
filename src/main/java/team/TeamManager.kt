/*
 * Creates a group from bundle arguments through the API and handles the asynchronous result in a
 * subscriber callback. On success it optionally closes the creation panel, writes the
 * server-provided notice and rename messages into local storage as already sent and read, opens
 * the group page, and records the outcome. On failure or error it records a failed event with a
 * reason. Failures from onFailure also show a toast.
 */
package team

import android.os.Bundle
import app.im.doric.DoricActivityFinisher
import app.im.MessageFactory
import app.im.StringIds
import app.im.convert2.IMMessageHelper
import logging.Logger2
import app.lux2.LuxToast
import track.Tracker
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.repository.model.CreateGroupRequest
import com.bx.im.repository.model.CreateGroupResult
import com.bx.im.repository.model.UserId
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.SessionInfo
import com.velvatra.lux.utils.getString
import im.api.ImApiRepository

object TeamManager {

    fun createGroupFromBundle(args: Bundle?) {
        // A null bundle does nothing; a missing "type" reads as 0, and a missing "uIdList" sends a
        // null list.
        args?.run {
            var userIdList: List<UserId>? = null
            val stringArrayList = getStringArrayList("uIdList")
            userIdList = stringArrayList?.map {
                UserId(it, "")
            }
            val serviceType = getInt("type")
            val catId = getString("catId")
            val closeCurrentPage = getBoolean("closeCurrentPage", false)
            ImApiRepository.createGroup(CreateGroupRequest(userIdList, serviceType, catId))
                .subscribeWith(CreateGroupCallback(userIdList, closeCurrentPage))
        }
    }

    /**
     * The member list is kept only to report its size in tracking, with 0 when it is null.
     */
    class CreateGroupCallback(val list: List<UserId>?, private val closeCurrentPage: Boolean) :
        ResultSubscriber<CreateGroupResult>(true) {
        override fun onSuccesses(model: CreateGroupResult?) {
            super.onSuccesses(model)
            // Success requires a non-empty groupId; otherwise a warning is shown and a failure is
            // tracked, even though the call itself succeeded.
            if (model != null && !model.groupId.isNullOrEmpty()) {
                if (closeCurrentPage) {
                    // The current page is finished only when the active Doric bundle is the
                    // group-creation panel.
                    if ("BXCreateGroupPanel" == DoricActivityFinisher.getBundleName()) {
                        DoricActivityFinisher.finishDoricActivity()
                    }
                }
                // Local messages are written before navigation so the group page can show them.
                handleCreateResult(model)
                Logger2.i("TeamManager, 创建群成功，跳转进入群页面，群Id:${model.groupId} , 短号:${model.groupShowNo}")
                ARouter.getInstance()
                    .build("/message/group")
                    .withString("groupId", model.groupId)
                    .withString("groupName", model.groupDefaultName)
                    .withString("groupAvatar", model.groupAvatar)
                    .withInt("groupMemberNumber", model.groupUserNum)
                    .navigation()
                trackCreateGroup("1", model, list?.size ?: 0)
            } else {
                LuxToast.showWarning(getString(StringIds.createGroupFailed))
                trackCreateGroup("0", model, list?.size ?: 0)
            }
        }

        override fun onError(e: Throwable) {
            // Unlike onFailure, no toast is shown here; only the tracking event is recorded, with
            // a fixed reason.
            super.onError(e)
            val createGroupResult = CreateGroupResult()
            createGroupResult.failedReason = getString(StringIds.createGroupError)
            trackCreateGroup("0", createGroupResult, list?.size ?: 0)
        }

        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
            if (null != msg) {
                LuxToast.showWarning(msg)
            }
            val createGroupResult = CreateGroupResult()
            createGroupResult.failedReason = msg ?: getString(StringIds.createGroupFailure)
            trackCreateGroup("0", createGroupResult, list?.size ?: 0)
        }
    }

    fun handleCreateResult(result: CreateGroupResult) {
        // The non-null assertion relies on callers checking groupId first, as onSuccesses does.
        val groupId = result.groupId!!
        val groupDefaultName =result.groupDefaultName
        val groupAvatar = result.groupAvatar
        val sessionInfo = SessionInfo(groupId, groupDefaultName, groupAvatar)
        // The notice and rename messages are handled independently; each is skipped with a log
        // when its text is empty or the factory returns null.
        if (!result.ownerNotice.isNullOrEmpty()) {
            val message = MessageFactory.createPatternMessage(
                sessionInfo,
                result.ownerNotice!!,
                SessionTypeEnum.Team
            )
            message?.run {
                sendTeamMessage(this, sessionInfo, result.nowTimeStamp)
            } ?: run {
                Logger2.e("TeamManager, 创建群信息Error${result.groupId} , ${result.ownerNotice}")
            }
        } else {
            Logger2.i("TeamManager, 创建群ownerNotice is null" + result.groupId + " , " + result.groupShowNo)
        }

        if (!result.updateNameTitle.isNullOrEmpty()) {
            val updateNameMessage = MessageFactory.createPatternMessage(
                sessionInfo,
                result.updateNameTitle!!,
                SessionTypeEnum.Team
            )
            updateNameMessage?.run {
                sendTeamMessage(this, sessionInfo, result.nowTimeStamp)
            } ?: run {
                Logger2.e("TeamManager, 创建群改名信息Error${result.groupId} , ${result.updateNameTitle}")
            }
        } else {
            Logger2.i("TeamManager, 创建群updateNameTitle is null" + result.groupId + " , " + result.groupShowNo)
        }
    }

     /**
      * The message is stored locally as already sent and read rather than sent out, using the
      * server's timestamp, or 0 when none was given.
      */
     fun sendTeamMessage(message: IMessage, sessionInfo: SessionInfo, timeTag: Long?) {
        // The session avatar and name default to empty strings, and the four trailing extension
        // fields are always empty.
        IMMessageHelper.fillTeamExtension(
            message,
            sessionInfo.avatar ?: "",
            sessionInfo.name ?: "",
            sessionInfo.getVersion(),
            "",
            "",
            "",
            ""
        )
        message.status = MsgStatusEnum.success
        message.setMsgSendState(1)
        message.setMsgReadState(1)
        IMService.getInstance().getMessageService().saveMessageToLocal(message, true, timeTag ?: 0L)
    }


    // 创建群 1 成功 0 失败
    fun trackCreateGroup(
        status: String,
        createGroupResult: CreateGroupResult?,
        num: Int
    ) {
        // The event always carries result, reason, group_id and num; on errors and failures
        // group_id is empty.
        val map = HashMap<String, String>()
        map["result"] = status
        val reason = createGroupResult?.failedReason ?: ""
        map["reason"] = reason
        map["group_id"] = createGroupResult?.groupId ?: ""
        map["num"] = num.toString()
        Tracker.trackEvent(
            "PageId-8HB8D24B",
            "ElementId-GA8B8539",
            map
        )
    }
}
