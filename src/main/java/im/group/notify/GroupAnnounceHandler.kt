/*
 * Reacts to group announcement updates (code "1104") by refreshing the group's @-marker in the
 * team service, clearing the cached announcement and, for non-empty announcements, notifying the
 * user. handleEvent calls onAnnounceNotification, which reads the current marker from the
 * RecentContactsViewModel passed in at construction and then calls sendAnnounceNotification. That
 * method picks a system notification when the app is in the background and an IMNotifyManager
 * update when it is in the foreground.
 */
package im.group.notify

import chat.notification.action.BaseCustomNotificationAction
import app.announcement.AnnouncementCache
import com.velvatra.environment.EnvironmentService as BxAppInfoHelper
import com.bx.baseim.recent.TeamAtMessage
import com.bx.baseim.util.IMSettingsManager
import com.bx.im.group.notification.GroupAnnounceUpdate
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.model.CustomNotification
import com.velvatra.imservice.model.TeamAtMsg
import app.im.event.DataEvent
import lifecycle.AppLifecycleManager
import logging.Logger2
import app.notify.IMNotifyManager
import app.im.NotificationHelper
import im.recent2.RecentContactsViewModel
import request.NotificationRequest
import org.greenrobot.eventbus.EventBus
import android.net.Uri
import app.user2.UserManager

class GroupAnnounceHandler(recentContactsViewModel: RecentContactsViewModel) :
        BaseCustomNotificationAction<GroupAnnounceUpdate>("1104", GroupAnnounceUpdate::class.java) {

    val recentContactsViewModel: RecentContactsViewModel

    init {
        AppMethodBeat.i(164720)
        this.recentContactsViewModel = recentContactsViewModel
        AppMethodBeat.o(164720)
    }

    fun onAnnounceNotification(notification: CustomNotification?, type: String?, data: GroupAnnounceUpdate?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1284, 0).isSupported) {
            return
        }
        AppMethodBeat.i(164702)
        if (data != null) {
            val announceGroupId = data.groupId
            // A null or empty group id skips everything, including the EventBus post and the cache
            // removal.
            if (!announceGroupId.isNullOrEmpty()) {
                //更新@信息 发布了群公告
                EventBus.getDefault().post(DataEvent(data))
                // The existing marker type is read before any update, because it decides whether
                // the announcement may replace that marker.
                val recentContact = recentContactsViewModel.getRecentContact(announceGroupId)
                val teamAtMsg = recentContact?.teamAtMsgData
                val originAtType = teamAtMsg?.type
                // An empty announcement clears the marker only when it is a notice marker, which
                // leaves other marker kinds untouched and sends no notification.
                if (data.announcement.isNullOrEmpty()) {// 公告为空
                    if (originAtType == TeamAtMessage.NOTICE.type) {
                        IMService.getInstance().teamService.updateTeamAtMsg(announceGroupId, null)//更新群聊消息
                    }
                } else {
                    val newTeamAtMsg = TeamAtMsg()
                    newTeamAtMsg.type = TeamAtMessage.NOTICE.type
                    newTeamAtMsg.timestamp = System.currentTimeMillis()
                    newTeamAtMsg.uid = data.accid
                    // The new notice marker overwrites only a missing, NONE or earlier NOTICE
                    // marker; any other marker type is kept, but the notification below is still
                    // attempted.
                    if (originAtType == null || originAtType == TeamAtMessage.NONE.type || originAtType == TeamAtMessage.NOTICE.type) {
                        IMService.getInstance().teamService.updateTeamAtMsg(announceGroupId, newTeamAtMsg)
                    }
                    sendAnnounceNotification(data)
                }
                // The cached announcement is removed in both branches, whether the announcement is
                // empty or not.
                AnnouncementCache.removeAnnouncement(announceGroupId)
            }
        }
        AppMethodBeat.o(164702)
    }

    fun sendAnnounceNotification(groupAnnounceUpdate: GroupAnnounceUpdate) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(groupAnnounceUpdate), this, false, 1284, 1).isSupported) {
            return
        }
        AppMethodBeat.i(164714)
        val accId = groupAnnounceUpdate.accid
        if (accId == UserManager.getInstance().accId) {
            //自己发的公告，不弹通知
            AppMethodBeat.o(164714)
            return
        }
        val groupId = groupAnnounceUpdate.groupId
        if (groupId.isNullOrEmpty()) {
            AppMethodBeat.o(164714)
            return
        }
        // A stored session setting for the group counts as do-not-disturb, and it suppresses both
        // the system and the in-app paths.
        if (IMSettingsManager.hasSessionSetting(groupId)) {
            Logger2.log("sendNotificationAndPush " + groupId + ",开启了免打扰")
            AppMethodBeat.o(164714)
            return
        }
        val appIsForeground = AppLifecycleManager.getInstance().isForeground
        if (!appIsForeground) {
            // The deep link carries the raw group id, the URI-encoded group nickname and a flag to
            // expand the announcement.
            val actionUrl = "ypp://npage/message/group?groupId=$groupId&groupName=${Uri.encode(groupAnnounceUpdate.groupNickname)}&expandAnnounce=true"
            // The body is the announcement text prefixed with a bracketed tag, and the sender's
            // accid and the group avatar go along with it.
            val notificationRequest = NotificationRequest(buildAnnounceId(groupId),
                    groupAnnounceUpdate.groupNickname, actionUrl,
                    "[群公告]" + groupAnnounceUpdate.announcement, false,
                    groupAnnounceUpdate.accid,
                    groupAnnounceUpdate.groupAvatar,
                    "公告")

            NotificationHelper.getInstance().sendNotification(notificationRequest)
        } else {
            IMNotifyManager.getInstance().onGroupAnnounceUpdate(groupAnnounceUpdate)
        }
        AppMethodBeat.o(164714)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, data: GroupAnnounceUpdate?) {
        AppMethodBeat.i(164706)
        onAnnounceNotification(notification, type, data)
        AppMethodBeat.o(164706)
    }
}
