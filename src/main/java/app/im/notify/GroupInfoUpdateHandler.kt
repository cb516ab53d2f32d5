/*
 * Applies type "1103" group avatar and name changes to the local session record, then announces
 * them. handleEvent delegates to handleGroupInfoUpdate. That method builds an UpdateSessionInfo
 * keyed by groupId and hands it to IMService's session manager. It then posts a
 * GroupInfoUpdateEvent with the original bean on the default EventBus.
 */
package app.im.notify

import group.GroupInfoUpdateEvent
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.notification.GroupInfoUpdateBean
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMService
import com.velvatra.imservice.model.CustomNotification
import com.velvatra.imservice.model.UpdateSessionInfo
import org.greenrobot.eventbus.EventBus

/**
 * 群头像、名称变更通知
 */
class GroupInfoUpdateHandler : BaseCustomNotificationAction<GroupInfoUpdateBean>(
        "1103",
        GroupInfoUpdateBean::class.java) {
    fun handleGroupInfoUpdate(notification: CustomNotification?, type: String?, data: GroupInfoUpdateBean?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, data), this, false, 1532, 0).isSupported) {
            return
        }
        AppMethodBeat.i(168993)
        if (null != data) {
            // groupId is the session id being updated. Without it, neither the session update nor
            // the event is sent.
            data.groupId?.let {
                val updateSessionInfo = UpdateSessionInfo()
                updateSessionInfo.sessionId = it
                // Missing fields get fallbacks so the update carries non-null values. A missing
                // avatar or nickname becomes an empty string, and a missing teamVersion becomes
                // 0L. For example, a payload with only groupId gives avatar "", nickname "" and
                // version 0.
                updateSessionInfo.avatar = data.avatar ?: ""
                updateSessionInfo.nickname = data.nickname ?: ""
                updateSessionInfo.version = data.teamVersion ?: 0L
                IMService.getInstance().getSessionManager().updateSessionInfo(updateSessionInfo)
                // The event is posted after updateSessionInfo is called. It carries the raw bean,
                // with its null fields, not the defaulted values.
                EventBus.getDefault().post(GroupInfoUpdateEvent(data))
            }
        }
        AppMethodBeat.o(168993)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?,
                             data: GroupInfoUpdateBean?) {
        AppMethodBeat.i(168995)
        handleGroupInfoUpdate(notification, type, data)
        AppMethodBeat.o(168995)
    }
}
