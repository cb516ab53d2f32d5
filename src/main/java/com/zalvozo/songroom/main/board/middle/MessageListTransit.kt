/*
 * Funnels incoming chat room messages into the room's message list. dispatchMessage wraps raw
 * attachments into message objects and hands every message to onMessageComing. That method raises
 * a one-time pendant hint and drops messages that are empty, marked not to show, or hidden by the
 * room's filter mode. It then appends the message to the live container, or buffers it in
 * GaiaDataCenter while no container exists. initTextAttachment separately builds an outgoing text
 * payload from the current user's room profile and the container's role data.
 */
package com.zalvozo.songroom.main.board.middle

import android.text.TextUtils
import com.elralix.gaia.repository.GaiaDataCenter
import com.zalvozo.songroom.im.attachment.EmojiAttachment
import com.zalvozo.songroom.im.attachment.RewardMsgAttachment
import com.zalvozo.songroom.im.attachment.RoomListAttachment
import com.zalvozo.songroom.im.attachment.TextAttachment
import com.zalvozo.songroom.im.message.CRoomEmojiMessage
import com.zalvozo.songroom.im.message.CRoomListMessage
import com.zalvozo.songroom.im.message.CRoomMessage
import com.zalvozo.songroom.im.message.CRoomRewardMessage
import com.zalvozo.songroom.im.message.CRoomTextMessage
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.kotlin.select
import com.zalvozo.songroom.main.CRoomMessageList
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.main.RoomMsgFilterMode
import com.zalvozo.songroom.model.Identity
import com.zalvozo.songroom.model.RoomRole
import com.zalvozo.songroom.module.room.base.cRoomInfoModel
import com.zalvozo.songroom.module.room.base.myAccId
import com.zalvozo.songroom.module.room.base.myUid
import com.zalvozo.songroom.module.room.base.roomId
import com.zalvozo.songroom.module.room.base.roomRole
import com.zalvozo.songroom.module.room.base.getRoomRoleWithUid
import com.zalvozo.songroom.module.room.base.isAdmin
import com.zalvozo.songroom.module.room.base.isSuperAdmin
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.usermanage.UserInfo
import com.zalvozo.songroom.usermanage.UserManageHelper
import logging.Logger2
import java.util.concurrent.CopyOnWriteArrayList

object MessageListTransit {

    /**
     * One-shot switch, cleared by onMessageComing when the first pendant-bearing text or emoji
     * message from another user arrives.
     */
    var showPendantHint = false

    /**
     * True when any listed code matches the running app type: 20 with YUER, 10 with BX, 30 with
     * XXQ, 150 with KTV. A null or empty list gives false.
     */
    private fun containsApp(showApps: List<Int>?): Boolean {
        if (showApps.isNullOrEmpty()) {
            return false
        }
        showApps.forEach { appType ->
            if ((20 == appType && EntRoomModule.getAppType() == EntRoomModule.AppType.YUER)
                || (10 == appType && EntRoomModule.getAppType() == EntRoomModule.AppType.BX)
                || (30 == appType && EntRoomModule.getAppType() == EntRoomModule.AppType.XXQ)
                || (150 == appType && EntRoomModule.getAppType() == EntRoomModule.AppType.KTV)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * True only when the current user's uid is in the list. A null or empty list, or no container
     * uid, gives false.
     */
    private fun containsMyUid(exclusionUids: List<String>?): Boolean {
        if (exclusionUids.isNullOrEmpty()) {
            return false
        }
        val currentUid = EntSongRoomMonitor.getInstance()?.container?.myUid
        if (currentUid != null) {
            return exclusionUids.contains(currentUid)
        }
        return false
    }

    /**
     * Passes a sender whose identity array marks owner, host or admin. Otherwise it passes only
     * when the sender's room role is GUEST or HOST, and fails when no container or role is found.
     */
    private fun filterIdentity(identityArray: IntArray, uid: String): Boolean {
        if (Identity.isOwner(identityArray) || Identity.isHost(identityArray) || Identity.isAdmin(identityArray)) {
            return true
        }
        val roomRoleWithUid = EntSongRoomMonitor.getInstance()?.container?.getRoomRoleWithUid(uid)
        return roomRoleWithUid != null && (roomRoleWithUid == RoomRole.GUEST || roomRoleWithUid == RoomRole.HOST)
    }

    /**
     * Order matters: empty content is always hidden and the user's own messages are always shown.
     * A missing filter mode or allVisible then shows everything before identity filtering applies.
     */
    private fun isMsgVisible(cRoomMessage: CRoomMessage): Boolean {
        if (TextUtils.isEmpty(cRoomMessage.showContent)) {
            return false
        }
        if (UserManageHelper.isMySelfByUid(cRoomMessage.uid)) {
            return true
        }
        val roomMsgFilterMode =
            EntSongRoomMonitor.getInstance()?.container?.getData(RoomMsgFilterMode::class.java)
                ?: return true
        if (roomMsgFilterMode.allVisible) {
            return true
        }
        // Only text and emoji messages are filtered by sender identity; every other message type
        // stays visible.
        return when (cRoomMessage) {
            is CRoomTextMessage -> filterIdentity(cRoomMessage.identityArray, cRoomMessage.uid)
            is CRoomEmojiMessage -> filterIdentity(cRoomMessage.identityArray, cRoomMessage.uid)
            else -> true
        }
    }

    /**
     * Synchronized so that concurrent arrivals cannot both claim the pendant hint or change the
     * buffered list at the same time.
     */
    @Synchronized
    private fun onMessageComing(cRoomMessage: CRoomMessage) {
        //显示挂件提示
        if (showPendantHint) {
            val accId = cRoomMessage.uid
            val myAccId = EntSongRoomMonitor.getInstance()?.container?.myUid
            if (accId != myAccId) {
                if (cRoomMessage is CRoomTextMessage && (cRoomMessage.attachment as? TextAttachment)?.hasPendant() == true) {
                    showPendantHint = false
                    cRoomMessage.showPendantHint = true
                    EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_SHOW_PENDANT_HINT")
                } else if (cRoomMessage is CRoomEmojiMessage) {
                    val textAttachment = cRoomMessage.attachment as? EmojiAttachment
                    if (textAttachment != null && textAttachment.hasPendant()) {
                        showPendantHint = false
                        cRoomMessage.showPendantHint = true
                        EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_SHOW_PENDANT_HINT")
                    }
                }
            }
        }
        // A message that fails any check is dropped entirely: it is neither buffered nor
        // dispatched.
        if (!cRoomMessage.needShow() || !cRoomMessage.isLeftShow() || !isMsgVisible(cRoomMessage)) {
            return
        }
        // Without a live container, messages are kept in the shared data center. If no list exists
        // yet, one is created holding just this message.
        if ((EntSongRoomMonitor.getInstance())?.container == null) {
            val messageList =
                GaiaDataCenter.instance?.getData(CRoomMessageList::class.java)
            if (messageList == null) {
                val list = CopyOnWriteArrayList<CRoomMessage>()
                list.add(cRoomMessage)
                GaiaDataCenter.instance?.putData(CRoomMessageList(list))
            } else {
                // Caps the buffer: at 200 or more entries, the oldest 100 are removed through the
                // sublist view before appending, so 200 entries become 101.
                if (messageList.list.size >= 200) {
                    val subList = messageList.list.subList(0, 100)
                    subList.clear()
                }
                messageList.list.add(cRoomMessage)
            }
        } else {
            // With a container present, the message goes straight to its subscribers as
            // MSG_MSG_TEXT_APPEND.
            EntSongRoomMonitor.getInstance()?.container?.dispatchMessage("MSG_MSG_TEXT_APPEND", cRoomMessage)
        }
    }

    /**
     * Entry point for incoming payloads. Messages pass through unchanged and attachments are
     * wrapped into their message type; any other value is ignored. The final CRoomMessage branch
     * catches the remaining message types.
     */
    fun dispatchMessage(msg: Any?) {
        when (msg) {
            is CRoomTextMessage -> {
                onMessageComing(msg)
            }
            is RoomListAttachment -> {
                onMessageComing(CRoomListMessage(msg))
            }
            is TextAttachment -> {
                onMessageComing(CRoomTextMessage(msg))
            }
            is CRoomRewardMessage -> {
                onMessageComing(msg)
            }
            is RewardMsgAttachment -> {
                onMessageComing(CRoomRewardMessage(msg))
            }
            is CRoomEmojiMessage -> {
                onMessageComing(msg)
            }
            is CRoomMessage -> {
                onMessageComing(msg)
            }
        }
    }

    /**
     * Returns null when the room user info is missing or lacks an accId, uid or nickname, so
     * callers must handle a failed build.
     */
    fun initTextAttachment(content: String): TextAttachment? {
        val isGame = EntSongRoomMonitor.getInstance()?.container?.cRoomInfoModel?.isWhiteBoardGaming
        val role = EntSongRoomMonitor.getInstance()?.container?.roomRole
        Logger2.log(" 发送消息 游戏状态 $isGame 身份 $role")
        val textAttachment = TextAttachment()

        //房内用户数据
        val userInfo = ChatRoomUserManager.instance.getUserInfo()
        if (userInfo == null || TextUtils.isEmpty(userInfo.accId) || TextUtils.isEmpty(userInfo.uid) || TextUtils.isEmpty(
                userInfo.nickname
            )
        ) {
            return null
        }
        // accId and roomId come from the container and are null when none exists.
        textAttachment.accId = EntSongRoomMonitor.getInstance()?.container?.myAccId
        textAttachment.roomId = EntSongRoomMonitor.getInstance()?.container?.roomId
        textAttachment.avatar = userInfo.avatar
        // A blank or "0" personal level falls back to the room level. For example, diamondVipLevel
        // "0" with roomDiamondVipLevel "3" sends "3".
        textAttachment.diamondVipLevel =
            if (TextUtils.isEmpty(userInfo.diamondVipLevel) || "0" == userInfo.diamondVipLevel) userInfo.roomDiamondVipLevel else userInfo.diamondVipLevel
        // The admin and super admin flags default to false without a container and are sent as "1"
        // or "0" strings chosen by select.
        val isAdmin =
            EntSongRoomMonitor.getInstance()?.container?.let { it.isAdmin(it.myUid) }
                ?: false
        textAttachment.isAdmin = select(isAdmin, "1", "0")
        val isOwner =
            EntSongRoomMonitor.getInstance()?.container?.let { it.isSuperAdmin(it.myUid) }
                ?: false
        textAttachment.isSuperAdmin = select(isOwner, "1", "0")

        textAttachment.name = userInfo.nickname
        textAttachment.nickname = userInfo.nickname
        textAttachment.uid = userInfo.uid
        textAttachment.userId = userInfo.userId
        textAttachment.content = content
        // The identity list and bubble fields come from TxtMsgPackager, not from the user info.
        textAttachment.identityList = TxtMsgPackager.generateMyIdentity()

        textAttachment.diamondVipIcon = userInfo.diamondVipIcon
        textAttachment.chatroomNicknameColor = userInfo.chatroomNicknameColor
        textAttachment.chatroomTextColor = userInfo.chatroomTextColor
        textAttachment.msgBubbleImg = TxtMsgPackager.getMyBubble()
        textAttachment.msgBubbleId = TxtMsgPackager.getMyBubbleId()
        textAttachment.nicknameTaillight = userInfo.nicknameTaillight
        textAttachment.nicknameTaillightId = userInfo.nicknameTaillightId
        EntSongRoomMonitor.getInstance()?.container?.getData(UserInfo.UserChoiceMedalVO::class.java)
        return textAttachment
    }
}
