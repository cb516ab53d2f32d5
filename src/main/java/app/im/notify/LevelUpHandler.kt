/*
 * Handles custom notifications of type "1007" that carry a LevelUpModel. handleEvent only forwards
 * to showLevelUpMessage. For a non-null model, that method posts a "refresh_user_home" Label on
 * EventBus and schedules a LevelUpDialogTask 800 ms later. The task reads this handler's
 * allowedActivities when it runs to decide whether the dialog may show.
 */
package app.im.notify

import android.os.Handler
import app.model.Label
import chat.notification.action.BaseCustomNotificationAction
import com.bx.im.model.LevelUpModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.model.CustomNotification
import org.greenrobot.eventbus.EventBus

/**
 * 用户升级通知
 */
class LevelUpHandler() : BaseCustomNotificationAction<LevelUpModel>(
    "1007", LevelUpModel::class.java) {

    fun showLevelUpMessage(notification: CustomNotification?, type: String?, messageInfo: LevelUpModel?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(notification, type, messageInfo), this, false, 1542, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169106)
        // A null model does nothing at all: no refresh label is posted and no dialog task is
        // scheduled.
        messageInfo?.let { levelUpInfo ->
            EventBus.getDefault().post(Label("refresh_user_home"))

            //延时800ms
            val handler = Handler()
            // The same model is passed twice: once as the data to navigate with and once as the
            // value the task writes into its log lines.
            handler.postDelayed(LevelUpDialogTask(levelUpInfo, this, messageInfo), 800)
        }
        AppMethodBeat.o(169106)
    }

    override fun handleEvent(notification: CustomNotification?, type: String?, messageInfo: LevelUpModel?) {
        AppMethodBeat.i(169108)
        showLevelUpMessage(notification, type, messageInfo)
        AppMethodBeat.o(169108)
    }

    /**
     * LevelUpDialogTask compares these names against Activity.localClassName. Only a screen whose
     * name is in this list may show the level-up dialog.
     */
    val allowedActivities: List<String>

    init {
        AppMethodBeat.i(169109)
        allowedActivities = listOf(
            "com.bx.im.P2PMessageActivity",
            "com.bx.timelinedetail.NewTimeLineDetailActivity",
            "com.bx.videodetail.TimeLineVideoDetailActivity",
            "com.bx.order.detail.OrderDetailActivity",
            "com.bx.order.recorders.WodeDingdanzhongxinActivity",
            "com.bx.order.sharecomment.ShareCommentActivity",
            "com.bx.order.commentorder.CommentOrderActivity",
        )
        AppMethodBeat.o(169109)
    }
}
