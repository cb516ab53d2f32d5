/*
 * Runs as a delayed task that decides whether the level-up screen may open. It checks that the app
 * is in the foreground and that a current activity exists. It then checks that the activity's
 * class name is on the handler's allow list and that the activity is not finishing or destroyed.
 * If every check passes, it navigates to "/message/vipUpgrade" with the level-up model as a
 * serializable extra.
 */
package app.im.notify

import com.alibaba.android.arouter.launcher.ARouter
import com.bx.im.model.LevelUpModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import lifecycle.AppLifecycleManager

/**
 * 检查页面状态，决定等级提示是否弹出
 */
class LevelUpDialogTask(val levelUpInfo: LevelUpModel, val handler: LevelUpHandler, val message: LevelUpModel): Runnable {
    override fun run() {
        // When the dispatcher reports the call as supported, the task returns before any checks
        // run and before the i/o trace pair starts.
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 1541, 0).isSupported) {
            return
        }
        AppMethodBeat.i(169103)
        val appLifecycleManager = AppLifecycleManager.getInstance()
        // Every early exit below calls o(169103) before returning, so each i(169103) keeps a
        // matching o.
        if (!appLifecycleManager.isForeground()) {
            Logger2.debug("App处于后台，用户升级弹窗消息不显示，消息类型:$message")
            AppMethodBeat.o(169103)
            return
        }
        // If there is no current activity, the let block is skipped and nothing opens.
        val activity = AppLifecycleManager.getInstance().getCurrentActivity()
        activity?.let {
            // The match is an exact string comparison of localClassName against the handler's
            // list, so a name must equal an entry exactly.
            if (!handler.allowedActivities.contains(activity.localClassName)) {
                //Activity不在允许的范围内
                Logger2.debug("${activity.localClassName}页面未允许弹出界面，用户升级弹窗消息不显示，消息类型:$message")
                AppMethodBeat.o(169103)
                return
            }
            if (activity.isDestroyed || activity.isFinishing) {
                //避免activity依然存在，但是已经在销毁流程
                AppMethodBeat.o(169103)
                return
            }
            Logger2.debug("${activity.localClassName}，用户升级弹窗消息显示，消息类型:$message")
            ARouter.getInstance().build("/message/vipUpgrade")
                .withSerializable("levelUpInfo", levelUpInfo)
                .navigation()
        }
        AppMethodBeat.o(169103)
    }
}
