/*
 * Adapts one HSessionEntity to RecentContact. List fields come straight from the entity, while the
 * sender, nick and attachment come from its last message, wrapped once as an HMMessage. extInfo is
 * not read here; other code fills it.
 */
package com.velvatra.hermes.adapter.entity

import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.MsgStatusEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.ContactUser
import com.velvatra.imservice.sdk.RecentContact

/**
 * A stored session (HSessionEntity) seen as the app's RecentContact; extInfo holds the session's
 * ext parsed into the type a listener asked for.
 */
class HMSession(val session: HSessionEntity) : RecentContact {

    var extInfo: Any? = null

    /**
     * Built on first use and kept, so the last message's attachment is parsed at most once per
     * HMSession. A lastMessage replaced on the entity afterwards is not seen.
     */
    private val lastMsg: HMMessage? by lazy { session.lastMessage?.let { HMMessage(it) } }

    override fun getContactId(): String = session.sessionId

    override fun getSessionType(): SessionTypeEnum = SessionTypeEnum.typeOfValue(session.sessionType)

    override fun getContactSetType(): Int = session.setType

    override fun getRecentMessageId(): String? = session.lastMsgId

    override fun getLastMessage(): IMessage? = lastMsg

    override fun getFromAccount(): String? = lastMsg?.fromAccount

    override fun getFromNick(): String? = lastMsg?.fromNick

    override fun getContent(): String? = session.lastContent

    override fun getAttachment(): MsgAttachment? = lastMsg?.attachment

    /**
     * Same mapping as HMMessage's send state, but without read or unread: 0 is sending, 2 is fail
     * and anything else is success.
     */
    override fun getMsgStatus(): MsgStatusEnum = when (session.lastMsgSendState) {
        0 -> MsgStatusEnum.sending
        2 -> MsgStatusEnum.fail
        else -> MsgStatusEnum.success
    }

    override fun getTime(): Long = session.lastMsgTime

    override fun getUnreadCount(): Int = session.unreadCount

    override fun isTop(): Boolean = session.isTop

    override fun getTeamAtMsg(): String? = session.teamAtMsg

    override fun getUser(): ContactUser = ContactUser().apply {
        // Falls back to the session id when anotherUid is null. Nickname, avatar, ext and version
        // stay unset when imSessionInfo is null.
        accId = session.anotherUid ?: session.sessionId
        val info = session.imSessionInfo
        if (info != null) {
            nickname = info.name
            avatar = info.avatar
            ext = info.ext
            version = info.version
        }
    }
}
