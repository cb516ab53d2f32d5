/*
 * Backs a group chat screen by loading group settings, notify info, room actions and mention
 * receipts from ImApiRepository and publishing each result to a LiveData field the UI observes.
 * Server pushes arrive through three notification handlers and a rollback listener, which
 * initSession registers and onCleared removes. Those pushes then call the on* methods here.
 * Settings loads and kick-out or dissolution pushes write ban and block state into
 * AuthorityCenter, and checkMsgAuthority reads that state back to gate every send path. Tracking
 * helpers tag events with the session id and with the user role from the last loaded settings.
 */
package app.im.group

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import im.api.ImApiRepository
import app.callback3.ResultCallback
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import app.chat.ToolAction
import com.bx.baseim.model.GameInvitePatternModel
import com.bx.baseim.model.Pattern31Model
import com.bx.baseim.msg.IMMessageBase
import com.bx.baseim.msg.pattern.IMMessageGameInvite
import com.bx.baseim.notification.CustomNotificationManager
import com.bx.baseim.recent.TeamAtMessage
import com.bx.baseim.request.ShareRequest
import com.bx.im.actions.BaseAction
import com.bx.im.actions.CardAction
import com.bx.im.actions.CommonAction
import com.bx.im.actions.GameCardAction
import com.bx.im.actions.LocationAction
import com.bx.im.authority.AuthorityCenter
import com.bx.im.authority.GroupAuth
import com.bx.im.group.MsgViewModel
import com.bx.im.group.notification.GroupAliasNameBean
import com.bx.im.group.notification.GroupAnnounceUpdate
import com.bx.im.group.notification.GroupBanned
import com.bx.im.group.notification.GroupDissolution
import com.bx.im.group.notification.GroupKickOut
import com.bx.im.notification.GroupInfoUpdateBean
import com.bx.im.repository.model.AliasInGroupBean
import com.bx.im.repository.model.BXGroupRedPacketInfoModel
import com.bx.im.repository.model.BXRedPacketDialogInfo
import com.bx.im.repository.model.BXRedPacketRequest
import com.bx.im.repository.model.GroupAnnouncementNotifyInfo
import com.bx.im.repository.model.GroupNotifyInfo
import com.bx.im.repository.model.GroupNotifyInfoRequest
import com.bx.im.repository.model.GroupSettingInfo
import com.bx.im.repository.model.SendGroupAtMsgRequest
import com.bx.im.repository.model.SendGroupAtMsgResult
import com.bx.im.repository.model.TeamAtMsgResult
import com.bx.im.repository.model.TeamReceiptRequest
import com.bx.im.repository.request.AddEmotesRequest
import com.bx.im.repository.request.ChangeImGroupGameRequest
import com.bx.im.repository.request.GroupChatSettingInfoRequest
import com.bx.im.repository.request.IMGameRequest
import com.bx.im.repository.request.ImGroupGameRequest
import com.bx.im.repository.request.RoomMoreAction
import com.bx.im.resource.manager.IMEmojiManager
import com.bx.im.share.model.ShareUserCardImpl
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.accountservice.AccountService
import com.bx.imagepicker.imagepick.imagepicker.model.AlbumItem
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.IRollBackListener
import com.velvatra.imservice.model.SessionInfo
import com.velvatra.lux.utils.getString
import app.im.convert2.IMMessageHelper
import im.mention.CueData
import image.ImageCompressUtil
import logging.Logger2
import androidx.lifecycle.MutableLiveData
import im.group.notify.GroupAliasNameHandler
import im.group.notify.GroupDissolutionHandler
import im.group.notify.GroupKickOutHandler
import app.user.RangeChecker
import redpacket.RedPacketStatusManager
import stat.TrackUtils
import app.im.StringIds
import setting.GroupSettingStore
import app.im.status.DialogTransformers
import app.im.status.MessageViewModel
import app.lux2.LuxToast
import track.Tracker
import app.user2.UserManager
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class GroupViewModel(application: Application) : MsgViewModel(application) {

    /**
     * Ignores rollbacks with a null id, from another session, or when no messages are held.
     * Otherwise it converts the rolled-back message once and scans the list from the newest end.
     * It posts the pair (id, converted message) to referenceUpdates for each entry whose dbMsgId
     * matches.
     */
    private val rollBackListener = object : IRollBackListener {
        override fun onMsgRollBack(msgID: String?, message: IMessage) {
            if (msgID == null) return
            if (message.sessionId != sessionId) return
            if (messages.isEmpty()) return
            val rollbackMessage = IMMessageHelper.convertSingleMessage(message)
            if (rollbackMessage != null) {
                for (i in messages.size - 1 downTo 0) {
                    val item = messages.getOrNull(i)
                    if (item != null && item.dbMsgId == msgID) {
                        referenceUpdates.setValue(Pair(msgID, rollbackMessage))
                    }
                }
            }
        }

    }

    /**
     * Holds the last group settings from loadGroupSettings. trackEvent, reportGroupOwner,
     * onGroupAliasUpdate and onGroupInfoUpdate read it, and the last two change the held object in
     * place without posting it again.
     */
    val groupSettingLiveData = MutableLiveData<GroupSettingInfo>()
    val roomMoreLiveData = MutableLiveData<List<RoomMoreAction>>()
    /**
     * The Boolean is true when the pair comes from a pushed announcement in onGroupAnnounceUpdate.
     */
    val announcementLiveData = MutableLiveData<Pair<Boolean, GroupAnnouncementNotifyInfo?>>()
    val groupNotifyLiveData = MutableLiveData<GroupNotifyInfo>()
    val tipLiveData = MutableLiveData<String>()
    val gameInviteLiveData = MutableLiveData<MessageViewModel.EmojiItem?>()
    /**
     * Each handler receives this view model so it can call back into it. All three are added to
     * CustomNotificationManager in initSession and removed in onCleared.
     */
    private val groupInfoObserver = GroupKickOutHandler(this)

    private val groupAtObserver = GroupDissolutionHandler(this)

    private val groupAnnounceObserver = GroupAliasNameHandler(this)

    val emoteAddedLiveData = MutableLiveData<Boolean>()
    val authLiveData = MutableLiveData<GroupAuth>()
    val toastMessageLiveData = MutableLiveData<String>()
    /**
     * Set to true once the current user is removed from the group or the group is dissolved.
     */
    val dismissedLiveData = MutableLiveData<Boolean>()
    /**
     * Posted by loadTeamAtMessages with the mention type and timestamp to cue.
     */
    val atMessageLiveData = MutableLiveData<CueData>()
    /**
     * Each result carries the caller's requestTag, so a caller can match the outcome to its own
     * send.
     */
    val atMsgResultLiveData = MutableLiveData<SendGroupAtMsgResult>()
    val unreadCountLiveData = MutableLiveData<Int>()
    val redPacketDialogLiveData: MutableLiveData<BXRedPacketDialogInfo> = MutableLiveData()

    companion object {
        // Flowable.intervalRange emits Long indexes typed as Any, so the index is read through
        // Number before the list lookup. For example, emission 2L yields list[2].
        class IndexMessageMapper(private val list: ArrayList<IMessage>) : Function<Any, IMessage> {
            override fun apply(index: Any): IMessage {
                val idx = (index as Number).toLong()
                return list[idx.toInt()]
            }
        }

        // Shows the share success or share failed text according to the boolean result. A thrown
        // failure shows nothing.
        class ResultToastCallback : ResultCallback {
            override fun onResult(success: Boolean) {
                if (success) {
                    LuxToast.showIconText(getString(StringIds.shareSuccess))
                } else {
                    LuxToast.showIconText(getString(StringIds.shareFailed))
                }
            }

            override fun onFailure(throwable: Throwable?) {

            }
        }

        class BattleSubscriber(flag: Boolean) : ResultSubscriber<String>(flag) {
            override fun onSuccesses(t: String?) {
                super.onSuccesses(t)

            }


        }
    }


    /**
     * Does nothing for a null or empty id. Otherwise it requests the group's settings and, on
     * success, fans the model out to the settings LiveData, the message helper, the session info,
     * AuthorityCenter and GroupSettingStore.
     */
    fun loadGroupSettings(sessionId: String?) {
        if (sessionId.isNullOrEmpty()) {
            Logger2.d("GroupViewModel sessionId is empty")
            return
        }
        val observable = ImApiRepository.getGroupInfo(GroupChatSettingInfoRequest(sessionId, 1))
        val subscriber = object : ResultSubscriber<GroupSettingInfo>(true) {
            override fun onSuccess(model: GroupSettingInfo) {
                groupSettingLiveData.setValue(model)
                msgHelper.setTeamUseMercury(model?.teamUseMercury ?: false)
                // A missing version becomes 0. sessionInfo is assigned before sessionInfoLiveData
                // is posted, so observers reading the field see the new value.
                val info = SessionInfo(sessionId, model?.groupNickName,
                        model?.groupIcon, model?.version?.toLong() ?: 0, true)
                updateSessionInfo(info)
                sessionInfo = info
                updateGroupInfo(model)
                sessionInfoLiveData.setValue(sessionInfo)
                // The first argument false marks the group as usable, and the group ban and user
                // ban fields come from the model.
                authLiveData.setValue(GroupAuth(false, model.groupBeBan, model.groupBeBanText,
                        model.beBan, model.beBanText))
                GroupSettingStore.update(model)
                // AuthorityCenter gets the same ban fields so that later checkMsgAuthority calls
                // reflect them.
                AuthorityCenter.updateAuthorityFields(sessionId
                        , model.groupShowNo, false, null
                        , model.groupBeBan, model.groupBeBanText
                        , model.beBan, model.beBanText,
                )
            }

            override fun onError(t: Throwable) {
                // Posts null only when nothing has loaded yet, so a failed reload keeps earlier
                // settings while a failed first load still gives observers a value.
                if (groupSettingLiveData.getValue() == null) {
                    groupSettingLiveData.setValue(null)
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                if (groupSettingLiveData.getValue() == null) {
                    groupSettingLiveData.setValue(null)
                }
                // 8011~8020 时将群标记为不可用
                if (!code.isNullOrEmpty()) {
                    // A code that does not parse becomes 0 and falls outside the range. For
                    // example, "8015" blocks the group with the server message, while "8021" or
                    // "abc" do not.
                    val intCode = try {
                        code.toInt()
                    } catch (e: Exception) {
                        0
                    }
                    if (intCode in 8011..8020) {
                        authLiveData.setValue(GroupAuth(true))
                        AuthorityCenter.updateAuthorityFields(sessionId, null, true, msg)
                    }
                }
                // The server message is shown on every failure, whether or not the group was
                // blocked.
                LuxToast.showIconText(msg)

            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }


    /**
     * Skips null or empty ids. retry(3) resubscribes up to three more times on error, and a null
     * model is dropped so the previous value stays posted.
     */
    fun loadGroupNotifyInfo(groupId: String?) {
        if (groupId.isNullOrEmpty()) {
            Logger2.d("GroupViewModel getGroupNotifyInfo groupId is empty")
            return
        }
        val observable = ImApiRepository.fetchGroupNotifyInfo(GroupNotifyInfoRequest(groupId)).retry(3)
        val subscriber = object : ResultSubscriber<GroupNotifyInfo?>() {
            override fun onSuccesses(model: GroupNotifyInfo?) {
                if (model != null) {
                    groupNotifyLiveData.setValue(model)
                }
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

    @Suppress("SpellCheckingInspection")
    var mercuryEnabled = false

    /**
     * The session id is only checked for emptiness and is not part of the request. Failure and
     * error both post null so observers can clear the action list.
     */
    fun loadRoomMore(sessionId: String?) {
        if (sessionId.isNullOrEmpty()) {
            Logger2.d("GroupViewModel getRoomMore sessionId is empty")
            return
        }
        val observable = ImApiRepository.fetchRoomMoreActions()
        val subscriber = object : ResultSubscriber<List<RoomMoreAction>>() {
            override fun onFailure(responseResult: ResponseResult<List<RoomMoreAction>>?) {
                super.onFailure(responseResult)
                roomMoreLiveData.setValue(null)
            }

            override fun onSuccesses(model: List<RoomMoreAction>?) {
                super.onSuccesses(model)
                roomMoreLiveData.setValue(model)

            }

            override fun onError(e: Throwable) {
                super.onError(e)
                roomMoreLiveData.setValue(null)
            }
        }

        observable.subscribeWith(subscriber)
        register(subscriber)
    }


    /**
     * Ignores announcements for other groups, copies the pushed fields into a notify-info object
     * and posts it flagged as pushed.
     */
    fun onGroupAnnounceUpdate(announceUpdate: GroupAnnounceUpdate) {
        if (sessionId != announceUpdate.groupId) {
            return
        }
        val notifyInfo = GroupAnnouncementNotifyInfo()
        notifyInfo.apply {
            this.groupId = announceUpdate.groupId
            this.avatar = announceUpdate.groupAvatar
            this.content = announceUpdate.announcement
            this.nickname = announceUpdate.groupNickname
            this.pushTime = announceUpdate.pushTime
        }
        announcementLiveData.setValue(Pair(true, notifyInfo))

    }

    /**
     * Applies only when the group, uid and accid all match the current user. It then sets the
     * nickname on the stored settings' alias, creating the alias object if absent, and passes the
     * settings to updateGroupInfo.
     */
    fun onGroupAliasUpdate(groupAlias: GroupAliasNameBean) {
        if (groupAlias.groupId != sessionId) {
            return
        }
        if (groupAlias.uid != UserManager.getInstance().uid) {
            return
        }
        if (groupAlias.accid == UserManager.getInstance().accId) {
            val groupInfo = groupSettingLiveData.getValue()
            if (groupInfo != null) {
                val alias = groupInfo.userAliasInGroup?: AliasInGroupBean()
                alias.nickname = groupAlias.nickname
                groupInfo.userAliasInGroup = alias
                updateGroupInfo(groupInfo)
            }
        }
    }

    /**
     * A supplied params map is changed in place. group_id is added, and user_role is taken from
     * the loaded settings or set to 0 when none are loaded.
     */
    fun trackEvent(eventId: String, params: MutableMap<String, String>? = null) {

        val tracks = params ?: mutableMapOf()
        tracks.put("group_id", sessionId)
        val groupData = groupSettingLiveData.getValue()
        tracks.put("user_role", "${groupData?.userRole ?: 0}")
        Tracker.track("PageId-9AHBD9DG", eventId, tracks)
    }

    /**
     * Marks the group blocked in AuthorityCenter so checkMsgAuthority refuses sends, posts a
     * blocked GroupAuth, posts the server toast or a built-in fallback, and then signals
     * dismissal.
     */
    fun onGroupDissolution(groupDissolution: GroupDissolution) {
        if (groupDissolution.groupId == sessionId) {
            AuthorityCenter.updateAuthorityFields(sessionId, null, true, groupDissolution.toast)
            authLiveData.setValue(GroupAuth(true))
            val toast = groupDissolution.toast
            if (!toast.isNullOrEmpty()) {
                toastMessageLiveData.setValue(groupDissolution.toast)
            } else {
                toastMessageLiveData.setValue("群解散，你将退出群聊")
            }
            dismissedLiveData.setValue(true)
        }
    }

    /**
     * Like trackEvent but adds only group_id, with no user role.
     */
    fun trackSimpleEvent(eventId: String, params: MutableMap<String, String>?) {
        val tracks = params ?: mutableMapOf()
        tracks.put("group_id", sessionId)
        Tracker.track("PageId-9AHBD9DG", eventId, tracks)

    }

    /**
     * The listeners are registered after the base session setup, and onCleared removes exactly
     * these four.
     */
    override fun initSession(sessionId: String, sessionType: SessionTypeEnum) {
        super.initSession(sessionId, sessionType)
        val imService = IMService.getInstance()
        imService.getMsgService().registerRollBackListener(rollBackListener)
        CustomNotificationManager.getInstance().addListener(groupInfoObserver)
        CustomNotificationManager.getInstance().addListener(groupAtObserver)
        CustomNotificationManager.getInstance().addListener(groupAnnounceObserver)
    }


    /**
     * Returns early only when both the accId and the uid differ from the current user, so a match
     * on either one proceeds. For example, a different accId with the same uid still dismisses the
     * screen.
     */
    fun onGroupKickOut(groupKickOut: GroupKickOut) {
        if (groupKickOut.groupId == sessionId) {
            if (groupKickOut.accId != UserManager.getInstance().accId &&
                    groupKickOut.uid != UserManager.getInstance().uid
            ) {
                return
            }
            AuthorityCenter.updateAuthorityFields(sessionId, null, true, groupKickOut.toast)
            authLiveData.setValue(GroupAuth(true))
            val message = groupKickOut.toast
            if (!message.isNullOrEmpty()) {
                toastMessageLiveData.setValue(groupKickOut.toast)
            } else {
                toastMessageLiveData.setValue("你被移出群聊")
            }
            dismissedLiveData.setValue(true)
        }

    }

    /**
     * Unregisters the rollback listener and all three handlers before the base class clears.
     */
    override fun onCleared() {
        gameInviteConverter.clear()
        val imService = IMService.getInstance()
        imService.getMsgService().unregisterRollBackListener(rollBackListener)
        CustomNotificationManager.getInstance().removeListener(groupInfoObserver)
        CustomNotificationManager.getInstance().removeListener(groupAtObserver)
        CustomNotificationManager.getInstance().removeListener(groupAnnounceObserver)
        super.onCleared()
    }

    /**
     * Only a true result posts to emoteAddedLiveData and refreshes IMEmojiManager. A failure
     * toasts the message only when it is non-empty.
     */
    fun addEmote(url: String) {
        val observable = ImApiRepository.addEmoticon(AddEmotesRequest(url, 2))
        val subscriber = object : ResultSubscriber<Boolean>() {
            override fun onSuccesses(t: Boolean?) {
                super.onSuccesses(t)
                if (t == true) {
                    emoteAddedLiveData.setValue(true)
                    IMEmojiManager.updateEmojis()
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                if (!msg.isNullOrEmpty()) {
                    LuxToast.showIconText(msg)
                }
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

    fun sendAction(action: BaseAction) {
        sendActionWithIcon(action, null)
    }

    /**
     * Only records a click event. The icon name follows the action type, with CommonAction using
     * the caller's name, and any other type or an empty name sends no event.
     */
    fun sendActionWithIcon(action: BaseAction, commonIconName: String?) {
        var iconName = when (action) {
            is LocationAction -> {
                "location"
            }
            is CardAction -> {
                "card"
            }
            is GameCardAction -> {
                "game_card"
            }
            is CommonAction -> {
                commonIconName
            }
            else -> {
                ""
            }
        }
        if (!iconName.isNullOrEmpty()) {
            trackEvent("ElementId-A9HCBD7F", mutableMapOf("icon_name" to iconName))
        }
    }

    /**
     * A null item maps to an empty key. The emotion key uses its own element event and returns,
     * and keys not in the table send no event.
     */
    fun trackInputItemClick(inputItemVo: ToolAction?) {
        val action = inputItemVo?.key?: ""
        if (action == "emotion_action") {
            // 点击表情 需要单独使用表情上报
            trackEvent("ElementId-DCE2DAE9")
            return
        }
        val iconName = when (action) {
            "redPackage_action" -> {
                "lucky_money"
            }
            "game_action" -> {
                "game"
            }
            "take_photo_action" -> {
                "camera"
            }
            "image_action" -> {
                "picture"
            }
            "voice_action" -> {
                "voice"
            }
            "more_action" -> {
                "plus"
            }
            else -> {
                ""
            }
        }
        if (iconName.isNotEmpty()) {
            trackEvent("ElementId-ECC87AHB", mutableMapOf("icon_name" to iconName))
        }

    }

    /**
     * The owner uid falls back to an empty string when settings or owner info are missing. An
     * empty uid is logged, and the track call is made in both cases.
     */
    fun reportGroupOwner() {
        val groupOwnerUserInfo = groupSettingLiveData.getValue()
        val uid = if (groupOwnerUserInfo?.groupOwnerUserInfo?.uid != null) {
            groupOwnerUserInfo.groupOwnerUserInfo.uid
        } else {
            ""
        }
        if (TextUtils.isEmpty(uid)) {
            Logger2.d(logTag + ", proceedReportGroup OwnerUid null");
        }
        TrackUtils.track("chatGroup", sessionId, null, uid);

    }


    fun checkGameCard(msgId: String?, gameCardId: String) {
    }


    /**
     * Skips null or empty ids, then sends a receipt and reads back the mention entries for the
     * group.
     */
    fun loadTeamAtMessages(groupId: String?) {
        if (groupId.isNullOrEmpty()) {
            Logger2.d("GroupViewModel sessionId is empty")
            return
        }
        val observable = ImApiRepository.sendTeamReceipt(TeamReceiptRequest(groupId))
        val subscriber = object : ResultSubscriber<List<TeamAtMsgResult>?>() {
            override fun onSuccess(model: List<TeamAtMsgResult>?) {
                super.onSuccess(model)
                if (model == null) {
                    return
                }
                // Each at-all or at-me entry overwrites timestamp, so the last such entry's time
                // is used. At-all outranks at-me in the cue. For example, [AT_ALL at 200, AT_ME at
                // 300] posts type two with 300.
                var timestamp: Long = 0
                var atAll = false
                var atMe = false
                for (item in model) {
                    if (item == null) continue

                    if (item.type == TeamAtMessage.AT_ALL.type) {
                        atAll = true
                        timestamp = item.timestamp
                    } else if (item.type == TeamAtMessage.AT_ME.type) {
                        atMe = true
                        timestamp = item.timestamp
                    } else if (item.type == TeamAtMessage.NOTICE.type) {
                        onNoticeReceived(true)
                    }

                }
                // A timestamp of 0 means no mention entry set one, so no cue is posted.
                if (timestamp > 0) {
                    if (atAll) {
                        atMessageLiveData.setValue(CueData(CueData.getTypeTwo(), timestamp))
                    } else if (atMe) {
                        atMessageLiveData.setValue(CueData(CueData.getTypeOne(), timestamp))
                    }
                }
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

    /**
     * Does nothing unless checkMsgAuthority passes, and then requests a group game invite for this
     * session.
     */
    fun requestGameBattle(
            gameId: String,
            battleMode: String,
    ) {
        if (!checkMsgAuthority()) {
            return
        }
        val observable = ImApiRepository.sendImGameGroupInvite(
                sessionId, gameId, battleMode
        )
        val subscriber = BattleSubscriber(true)
        observable.subscribeWith(subscriber)
        register(subscriber)

    }

    /**
     * Does nothing unless authority passes. Every outcome posts a result with requestTag, success
     * only when the server returns true. A false result or an empty failure message shows the
     * generic toast.
     */
    fun sendGroupAtMsg(request: SendGroupAtMsgRequest, requestTag: String) {
        if (!checkMsgAuthority()) {
            return
        }
        val observable = ImApiRepository.sendGroupAtMessage(request)
        val subscriber = object : ResultSubscriber<Boolean?>(true) {
            override fun onSuccess(t: Boolean?) {
                super.onSuccess(t)
                atMsgResultLiveData.setValue(SendGroupAtMsgResult(t == true, requestTag))
                if (t == false) {
                    LuxToast.showIconText("系统走神儿了，稍等一下哦~")
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                if (msg.isNullOrEmpty()) {
                    LuxToast.showIconText("系统走神儿了，稍等一下哦~")
                } else {
                    LuxToast.showIconText(msg)
                }
                atMsgResultLiveData.setValue(SendGroupAtMsgResult(false, requestTag))
            }

            override fun onError(t: Throwable) {
                super.onError(t)
                atMsgResultLiveData.setValue(SendGroupAtMsgResult(false, requestTag))
            }
        }
        observable.subscribeWith(subscriber)
        register(subscriber)
    }

    /**
     * Each album item's crop URI is turned into a file path, or its original path is used, and
     * null items and failed messages are skipped.
     */
    fun sendImageMessages(imageList: ArrayList<AlbumItem>?) {
        if (imageList.isNullOrEmpty() || !checkMsgAuthority()) {
            return
        }
        val imList = ArrayList<IMessage>()
        imageList.forEach {
            if (it == null) return@forEach
            val cropUri = if (it.cropUri != null) {
                ImageCompressUtil.uriToPath(getApplication<Application>(), it.cropUri)
            } else {
                it.path
            }
            val message = msgHelper.createFileMessage(cropUri)
            if (message != null) {
                imList.add(message)
            }

        }
        resendMessages(imList)
        // 按间隔逐条发送图片消息
        Flowable.intervalRange(0, imList.size.toLong(), 0, 500L, TimeUnit.MILLISECONDS)
                .map(IndexMessageMapper(imList))
                .subscribeOn(Schedulers.io())
                .subscribe(object : Consumer<IMessage> {
                    override fun accept(t: IMessage?) {
                        t?.let { sendMessageToIm(it, false) }
                    }
                })
    }

    /**
     * A team target is shared with its session id, nickname and avatar. Any other target is shared
     * by its uid, and the result is toasted.
     */
    fun shareUserCard(shareUserCardImpl: ShareUserCardImpl) {
        sendMessageForNet(
                if (shareUserCardImpl.imSessionType == SessionTypeEnum.Team.value) {
                    ShareRequest(sessionId, shareUserCardImpl.sessionId, shareUserCardImpl.nickName, shareUserCardImpl.avatar)
                } else {
                    ShareRequest(sessionId, shareUserCardImpl.toUid)
                },
                true, ResultToastCallback()
        )
    }

    /**
     * A block check comes first, and then only userGroupBanned denies sending. groupBanned alone
     * allows it, but under userGroupBanned it selects the group text. For example, block false,
     * both bans true and an empty group message give groupBannedTip and return false. Toasts
     * appear only when toast is true.
     */
    override fun checkMsgAuthority(toast: Boolean): Boolean {
        var hasAuth = true
        val authority = AuthorityCenter.getAuthority(sessionId)
        if (authority.block) {
            if (toast) {
                LuxToast.showIconText(authority.blockMsg)
            }
            hasAuth = false
        } else if (authority.userGroupBanned) {
            if (toast) {
                val banMsg = if (authority.groupBanned) {
                    val groupMsg = authority.groupBannedMsg
                    if (groupMsg.isNullOrEmpty()) {
                        getString(StringIds.groupBannedTip)
                    } else {
                        groupMsg
                    }
                } else {
                    val userMsg = authority.userGroupBannedMsg
                    if (userMsg.isNullOrEmpty()) {
                        getString(StringIds.userBannedTip)
                    } else {
                        userMsg
                    }
                }
                LuxToast.showIconText(banMsg)
            }
            hasAuth = false
        }
        return hasAuth
    }

    fun onGroupBanned(groupBanned: GroupBanned) {
        // Requires non-null banType and operationType but does not read them. It republishes the
        // current AuthorityCenter state for this session as a GroupAuth.
        if (groupBanned.groupId == sessionId && groupBanned.banType != null && groupBanned.operationType != null) {
            val block = AuthorityCenter.getAuthority(sessionId)
            authLiveData.setValue(GroupAuth(block.block, block.groupBanned, block.groupBannedMsg, block.userGroupBanned, block.userGroupBannedMsg))
        }
    }

    /**
     * Patches the icon and nickname on the stored settings in place, then rebuilds and posts the
     * session info for this group.
     */
    fun onGroupInfoUpdate(groupInfoUpdateBean: GroupInfoUpdateBean) {
        if (groupInfoUpdateBean.groupId != sessionId) {
            return
        }
        val info = groupSettingLiveData.getValue()
        if (info != null) {
            info.groupIcon = groupInfoUpdateBean.avatar
            info.groupNickName = groupInfoUpdateBean.nickname
        }
        val sessionInfo = SessionInfo(sessionId, groupInfoUpdateBean.nickname, groupInfoUpdateBean.avatar)
        updateSessionInfo(sessionInfo)
        this.sessionInfo = sessionInfo
        sessionInfoLiveData.setValue(sessionInfo)
    }

    fun onNoticeReceived(notice: Boolean?) {

    }

    /**
     * Collects pending invites that were not received, carry a GameInvitePatternModel and have
     * pattern status 0, and reports each one with status 3. Each value is cast to
     * IMMessageGameInvite. When nothing qualifies, no request is made.
     */
    fun updateGameInviteStatus() {
        val messages = gameInviteConverter.getPendingInvites()
        if (messages.isNullOrEmpty()) return

        val imGameRequest = ArrayList<ImGroupGameRequest>()
        messages.entries.forEach {
            val attachGameInvite = it.value as IMMessageGameInvite
            if (!attachGameInvite.isReceived && attachGameInvite.msgAttachment is GameInvitePatternModel) {
                val model = (attachGameInvite.msgAttachment as GameInvitePatternModel)
                if (model.patternData != null) {
                    if (model.patternData.status == 0) {
                        imGameRequest.add(
                                ImGroupGameRequest(
                                        sessionId, model.dataGameId, model.gameKey,
                                        3
                                )
                        )
                    }
                }
            }
        }
        if (imGameRequest.isEmpty()) {
            return
        }
        ImApiRepository.changeImGroupGameStatus(ChangeImGroupGameRequest(imGameRequest)).subscribe(ResultSubscriber(false))
    }

    /**
     * Requires a logged-in account. The mention lookup runs before the unread reset, and an
     * exception from either is caught and logged.
     */
    fun clearUnreadCount() {
        if (!AccountService.getInstance().isLogin()) {
            Logger2.e(logTag, "clearUnreadCount unLogin")
            return
        }
        try {
            loadTeamAtMessages(sessionId)
            //重置未读数
            IMService.getInstance().getMsgService().clearUnreadCount(sessionId, sessionTypeEnum)
        } catch (e: Exception) {
            Logger2.e(logTag, "clearUnreadCount e = ${e.message}")
        }
        Logger2.i(logTag, "clearUnreadCount success")
    }


    /**
     * After the authority check, every incoming request is copied with this session's id into a
     * group request and sent as one batch.
     */
    @SuppressLint("CheckResult")
    fun updateImGameStatus(imGameRequest: List<IMGameRequest>) {
        if (!checkMsgAuthority()) {
            return
        }
        val imGameUpdateList = ArrayList<ImGroupGameRequest>(imGameRequest.size)
        imGameRequest.forEach {
            imGameUpdateList.add(
                    ImGroupGameRequest(
                            sessionId,
                            it.dataGameId, it.gameKey, it.status
                    )
            )
        }
        ImApiRepository.changeImGroupGameStatus(ChangeImGroupGameRequest(imGameUpdateList)).subscribeWith(ResultSubscriber(false))
    }

    /**
     * Needs both a group id and a red packet id. The request runs behind a loading dialog, and the
     * result updates RedPacketStatusManager before building the dialog info.
     */
    fun loadRedPacketInfo(context: Context, message: IMMessageBase, model: Pattern31Model) {
        if (model.groupId.isNullOrEmpty() || model.redPacketId.isNullOrEmpty()) {
            return
        }
        val request = BXRedPacketRequest(model.redPacketId!!)
        val observer = ImApiRepository.fetchGroupRedPacketInfo(request)
                .compose(DialogTransformers.withLoading(context))
        val subscriber = object : ResultSubscriber<BXGroupRedPacketInfoModel>(true) {
            override fun onSuccesses(redPacket: BXGroupRedPacketInfoModel?) {
                super.onSuccesses(redPacket)
                redPacket?.let { redData ->
                    if (RangeChecker.isOutOfRange(redData.redPacketType)) return
                    val imMessage = message.imMessage
                    RedPacketStatusManager.updateRedPacket(imMessage, redData)
                    val redPacketType = redData.redPacketType
                    val redData = BXRedPacketDialogInfo()
                    // Because && binds tighter than ||, this reads as type 1 or type 2. Only those
                    // types set dialog to 1 and attach the full packet info, while other types
                    // keep the default dialog value.
                    if (redPacketType != null && redPacketType == 1 || redPacketType != null && redPacketType == 2) {
                        redData.dialog = 1
                        redData.redPacketInfo = redPacket
                    }
                    redData.groupId = model.groupId
                    redData.redPacketId = model.redPacketId
                    redData.redPacketType = redPacketType
                    redData.msgId = message.getMsgUuid()
                    redPacketDialogLiveData.setValue(redData)
                }

            }

            override fun onFailure(code: String?, msg: String?) {
                super.onFailure(code, msg)
                if (msg != null) {
                    LuxToast.showIconText(msg)
                }
            }
        }
        observer.subscribeWith(subscriber)
        register(subscriber)
    }

}
