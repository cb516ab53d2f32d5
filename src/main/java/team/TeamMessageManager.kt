/*
 * Filters incoming IM messages and passes those still to be shown to local alerts and to
 * registered observers. classify runs first and stores its verdict in message.tag; dispatch later
 * reads that tag, so a message that skips classify carries no tag. In debug builds dispatch then
 * throws; otherwise it reports the case and drops the message. Group messages are kept or hidden
 * by the blacklist and whitelist in the attachment's data. Alerts are skipped while the message's
 * session is open.
 */
package team

import app.im.NotificationHelper
import app.im.SoundType
import app.im.event.MessageEvent
import app.hermes.log.HermesLogger
import app.meta.JsonUtils
import com.bx.baseim.model.GameInvitePatternModel
import com.bx.baseim.model.TypeDataPatternModel
import com.bx.baseim.model.UIPattern31Model
import com.bx.baseim.util.IMSettingsManager
import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.BaseUserInfo
import com.velvatra.accountservice.AccountService
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.MsgTypeEnum
import com.velvatra.imservice.sdk.IMObserver
import org.greenrobot.eventbus.EventBus
import lifecycle.AppLifecycleManager
import logging.LogUtil
import org.json.JSONObject
import report.ExceptionReporter
import unnamed.ListBatcher
import java.util.concurrent.CopyOnWriteArraySet

object TeamMessageManager {
    /**
     * Backed by a copy-on-write set, so adding the same observer twice has no effect, and dispatch
     * can iterate while other code adds or removes observers.
     */
    private val observers = CopyOnWriteArraySet<IMObserver<IMessage>>()
    /**
     * When this equals a message's sessionId, handleNotification makes no alert for that message.
     */
    var currentSessionId: String? = null
        set(value) {
            field = value
        }

    /**
     * A null observer is ignored.
     */
    fun addObserver(observer: IMObserver<IMessage>?) {
        if (PatchDispatcher.dispatch(arrayOf(observer), this, false, 1818, 3).isSupported) {
            return
        }
        AppMethodBeat.i(172120)
        observer?.let { observers.add(it) }
        AppMethodBeat.o(172120)
    }

    fun removeObserver(observer: IMObserver<IMessage>?) {
        if (PatchDispatcher.dispatch(arrayOf(observer), this, false, 1818, 2).isSupported) {
            return
        }
        AppMethodBeat.i(172118)
        observer?.let { observers.remove(it) }
        AppMethodBeat.o(172118)
    }

    /**
     * Runs only after classify has set message.tag: null is an error, true means filtered, and
     * false means deliver.
     */
    @JvmStatic
    fun dispatch(message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf(message), null, true, 1818, 0).isSupported) {
            return
        }
        AppMethodBeat.i(172109)
        // 群组消息处理
        if (message.tag == null) {
            // An untagged message has skipped classify; it is never delivered.
            val extInfo = mapOf(
                "msgId" to message.uuid,
                "sessionId" to message.sessionId,
                "time" to message.time.toString()
            )
            if (EnvironmentService.getInstance().isDebug()) {
                val exception = IllegalStateException("tag==null exception=${JsonUtils.toJson(extInfo)}")
                // Each exit path closes the AppMethodBeat.i pair before leaving, including this
                // throw.
                AppMethodBeat.o(172109)
                throw exception
            } else {
                ExceptionReporter.report(
                    "TeamMessageManager",
                    "team_message_exception",
                    "tag==null",
                    "异常流程",
                    extInfo
                )
                AppMethodBeat.o(172109)
                return
            }
        }
        if (message.tag == true) {
            // 已被过滤的消息不再分发
            LogUtil.log("TeamMessageManager", "不需要处理的群组消息")
            AppMethodBeat.o(172109)
            return
        }
        // The alert comes before the observers, and it runs even when no observer is registered.
        handleNotification(message)
        observers.forEach {
            it.onEvent(message)
        }
        AppMethodBeat.o(172109)
    }

    /**
     * Each guard below returns with no sound and no push. Sound runs whenever every guard passes,
     * but the push notice appears only while the app is in the background.
     */
    fun handleNotification(message: IMessage) {
        if (PatchDispatcher.dispatch(arrayOf(message), this, false, 1818, 1).isSupported) {
            return
        }
        AppMethodBeat.i(172114)
        // Reads the property once, so the null check and the comparison both use the same value.
        val currentSessionId = currentSessionId
        // 如果在聊天界面，不产生通知
        if (currentSessionId != null && currentSessionId == message.sessionId) {
            AppMethodBeat.o(172114)
            return
        }
        // 非接收的消息，不产生通知
        if (message.direct != MsgDirectionEnum.In) {
            AppMethodBeat.o(172114)
            return
        }
        // 匹配类目的排除通知
        if (message.attachment is TypeDataPatternModel) {
            val patternModel = message.attachment as TypeDataPatternModel
            // Only msgSource 1 is muted here; any other TypeDataPatternModel falls through to the
            // later checks.
            if (patternModel.msgSource == 1) {
                // 匹配场景，屏蔽通知
                AppMethodBeat.o(172114)
                return
            }
        }
        // A session with any stored setting is left silent.
        if (IMSettingsManager.hasSessionSetting(message.sessionId)) {
            AppMethodBeat.o(172114)
            return
        }
        // 通知栏
        if (message.attachment is UIPattern31Model && (message.attachment as UIPattern31Model).isRedPacket) {
            // 红包消息震动和铃声提醒
            NotificationHelper.getInstance().vibrateAndPlay(SoundType.RED_PACKET)
        } else {
            // 消息震动和提示音处理
            NotificationHelper.getInstance().alertDefault()
        }
        if (!AppLifecycleManager.getInstance().isForeground()) {
            // app 在后台时弹出通知栏
            NotificationHelper.getInstance().notifyWithPush(message, false)
        }
        AppMethodBeat.o(172114)
    }

    /**
     * Also writes message.tag, which dispatch depends on. A filtered group message returns 2 and a
     * game invite returns 104; every other message returns 60 with tag false.
     */
    fun classify(message: IMessage): Int {
        val model = PatchDispatcher.dispatch(arrayOf(message), this, false, 1818, 5)
        if (model.isSupported) {
            return model.result as Int
        }
        AppMethodBeat.i(172124)
        val checkResult = checkGroupPermission(message)
        // The tag is stored before the game-invite check, so a later invite match only ever
        // changes it from false to true.
        message.tag = checkResult
        if (checkResult) {
            AppMethodBeat.o(172124)
            return 2
        }
        // 游戏邀请
        if (handleGameInvite(message)) {
            message.tag = true
            AppMethodBeat.o(172124)
            return 104
        }
        AppMethodBeat.o(172124)
        return 60
    }

    /**
     * Returns true to hide a message and false to show it. Parsing failures and a missing accId
     * count as hide.
     */
    fun checkGroupPermission(message: IMessage): Boolean {
        val model = PatchDispatcher.dispatch(arrayOf(message), this, false, 1818, 7)
        if (model.isSupported) {
            return model.result as Boolean
        }
        AppMethodBeat.i(172130)
        // 读取群组消息标记
        val groupMsgExt = message.remoteExtension?.let {
            ListBatcher.getInt(it, "groupMsg")
        }
        // 非群组消息
        if (groupMsgExt == null || groupMsgExt != 1) {
            // A missing remoteExtension, or a groupMsg value other than 1, means hide.
            AppMethodBeat.o(172130)
            return true
        }
        // 语音 和 文本消息 需要展示
        if (message.msgType != MsgTypeEnum.custom) {
            AppMethodBeat.o(172130)
            return false
        }
        // A null attachment means hide.
        val attachmentJson = message.attachment?.toJson(false)
        if (attachmentJson == null) {
            AppMethodBeat.o(172130)
            return true
        }
        // Malformed JSON is logged and treated like a missing data object, which means hide.
        val jsonData = try {
            JSONObject(attachmentJson).optJSONObject("data")
        } catch (exception: Exception) {
            HermesLogger.error(
                "TeamMessageManager",
                "群组消息解析失败 id=${message.uuid} error=${exception.message}"
            )
            null
        }
        if (jsonData == null) {
            AppMethodBeat.o(172130)
            return true
        }
        // Both lists are matched against this accId, so without a logged-in user the message is
        // hidden.
        val currentUserAccId =
            AccountService.getInstance().getUserInfo(BaseUserInfo::class.java)?.accId
        if (currentUserAccId.isNullOrEmpty()) {
            HermesLogger.info("TeamMessageManager", "收到群组消息, 当前登录用户accId 为空")
            AppMethodBeat.o(172130)
            return true
        }
        val blackList = jsonData.optJSONArray("blacklist")

        // 黑名单中不展示
        if (blackList != null && blackList.length() > 0) {
            // A non-empty blacklist decides alone and the whitelist is never read. For example,
            // with blacklist ["a"], whitelist ["b"] and user "b", the result is false, so the
            // message is shown.
            for (i in 0 until blackList.length()) {
                if (currentUserAccId == blackList.optString(i)) {
                    AppMethodBeat.o(172130)
                    return true
                }
            }
            AppMethodBeat.o(172130)
            return false
        }
        // Reached only when the blacklist is absent or empty. A non-empty whitelist shows the
        // message only to the accIds it lists.
        val whiteList = jsonData.optJSONArray("whitelist")
        // 白名单中展示，其他不展示
        if (whiteList != null && whiteList.length() > 0) {
            for (i in 0 until whiteList.length()) {
                if (currentUserAccId == whiteList.optString(i)) {
                    AppMethodBeat.o(172130)
                    return false
                }
            }
            AppMethodBeat.o(172130)
            return true
        }
        // With neither list set, every group member sees the message.
        AppMethodBeat.o(172130)
        return false
    }

    /**
     * Returns true for a custom message whose GameInvitePatternModel has patternData, a non-empty
     * uuid and a status other than 0. When updatedMsgId is set, it also rewrites that stored
     * message's attachment and posts a MessageEvent.
     */
    fun handleGameInvite(message: IMessage): Boolean {
        val model =
            PatchDispatcher.dispatch(arrayOf(message), this, false, 1818, 6)
        if (model.isSupported) {
            return model.result as Boolean
        }
        AppMethodBeat.i(172129)
        if (message.msgType == MsgTypeEnum.custom) {
            // A safe cast, so a custom message with some other attachment type returns false.
            val patternModel = message.attachment as? GameInvitePatternModel
            if (patternModel?.patternData != null
                && !patternModel.patternData?.uuid.isNullOrEmpty()
                && patternModel.patternData?.status != 0
            ) {
                // With no updatedMsgId, nothing is updated or posted, but the method still returns
                // true.
                patternModel.updatedMsgId?.let {
                    IMService.getInstance().getMessageService().updateAttachment(
                        message.sessionId ?: "",
                        it,
                        patternModel.toJson(false)
                    )
                    EventBus.getDefault().post(MessageEvent(message))
                }
                AppMethodBeat.o(172129)
                return true
            }
        }
        AppMethodBeat.o(172129)
        return false
    }
}
