/*
 * Converts between the messaging channel's network models, the database entities and the
 * adapter-facing wrappers for sessions, messages, user info and bookmarks. Incoming messages and
 * incremental session records become HSessionEntity rows through toSessionEntity or
 * convertSessionIncr. Both paths go through updateLastMessage, which fills the last-message
 * preview fields and the shown name, avatar and version. That display info comes from the
 * message's hmSI or ext JSON, and a version check keeps the stored info unless the new one is
 * newer. Preview text comes from the HermesSDK listener, and each method brackets its body with
 * AppMethodBeat.i and AppMethodBeat.o using one shared number, repeating the o call before every
 * early return.
 */
package app.session

import android.text.TextUtils
import app.hermes.log.HermesLogger
import app.support.ContextProvider
import app.meta.JsonUtils
import com.google.gson.reflect.TypeToken
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.adapter.entity.HMSession
import com.velvatra.hermes.adapter.entity.HMUserInfo
import com.velvatra.hermes.adapter.session.SessionCenter
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.hermes.channel.repository.model.MessageInstant
import com.velvatra.hermes.channel.repository.model.MessageSetting
import com.velvatra.hermes.channel.repository.model.SessionIncr
import com.velvatra.hermes.channel.repository.model.SessionInfo
import com.velvatra.hermes.channel.repository.model.SessionVersionInfo
import com.velvatra.hermes.channel.repository.model.TimeRange
import com.velvatra.hermes.db.entity.HBookmarkEntity
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HMessageSetting
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.hermes.db.entity.HSessionEntity
import com.velvatra.hermes.db.entity.HUserInfoEntity
import com.velvatra.hermes.sdk.HermesSDK
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import im.message.isSelfMessage
import org.json.JSONObject
import unnamed.ListBatcher
import java.util.ArrayList
import java.util.HashMap

object SessionConverter {

/**
 * Builds a session row from one message and returns null when the message has no session id. Flags
 * get fixed defaults: not top, zero unread, not deleted, no draft and no team mention. Only the
 * do-not-disturb flag is looked up, in the current account's SessionCenter.
 */
fun toSessionEntity(message: HMessageEntity): HSessionEntity? {
    AppMethodBeat.i(64801)
    val sessionId = message.sessionId
    if (sessionId === null || sessionId.isEmpty()) {
        AppMethodBeat.o(64801)
        return null
    }
    val sessionEntity = HSessionEntity(message.sessionId!!)
    sessionEntity.setSessionType(message.sessionType)
    sessionEntity.setTop(false)
    val centers = SessionCenter.getInstance(UserManager.accountId)
    sessionEntity.setNoDisturb(centers.noDisturbCenter.isNoDisturbSession(message.getSessionId()))
    sessionEntity.setParentSetType(message.sessionParentSetType)
    sessionEntity.setSyncTime(message.sendTime)
    sessionEntity.setUnreadCount(0)
    sessionEntity.setLastMsgSyncFinish(true)
    sessionEntity.isDelete = 0
    sessionEntity.setDraft(null)
    sessionEntity.setTeamAtMsg(null)

    // Fills the last-message fields and display info from the same message. With no override
    // passed, the parent set type is taken from the message again.
    updateMsgInfo(sessionEntity, message)
    AppMethodBeat.o(64801)
    return sessionEntity
}

/**
 * Wraps a non-null entity in HMMessage and delegates to updateLastMessage. A null message goes
 * down its no-message branch, which clears the preview; the result is always true because
 * updateLastMessage always returns true.
 */
fun updateMsgInfo(session: HSessionEntity, message: HMessageEntity?, integer: Int? = null): Boolean {
    AppMethodBeat.i(64802)
    val result = if (message !== null) updateLastMessage(session, HMMessage(message), integer) else updateLastMessage(session, null, integer)
    AppMethodBeat.o(64802)
    return result
}

/**
 * Writes the preview fields of the session from the wrapped message. A non-null integer overrides
 * the message's parent set type. Display info is replaced from hmSI or ext only when newer than
 * the stored version.
 */
fun updateLastMessage(session: HSessionEntity, message: HMMessage?, integer: Int?): Boolean {
    AppMethodBeat.i(64806)
    // The inner entity is stored even when null, so calling without a message also clears the
    // stored last message.
    val lastMessage = message?.message
    session.setLastMessage(lastMessage)
    if (message !== null && lastMessage !== null) {
        session.setLastContent(HermesSDK.getListener()?.getLastMsgContent(message))
        session.setLastMsgTime(lastMessage.sendTime)
        session.setLastMsgType(lastMessage.type)
        session.setLastMsgSendState(lastMessage.msgSendState)
        session.setParentSetType(integer ?: lastMessage.sessionParentSetType)
        session.setSessionType(lastMessage.sessionType)
        session.setLastMsgId(lastMessage.msgId)

        // Snapshot of the display info before it may be replaced, used by the version check after
        // the try block.
        val curSessionInfo = session.getImSessionInfo()
        try {
            // If hmSI fails to parse, the outer catch logs the error and the session keeps its
            // earlier display info.
            val hmInfo = JsonUtils.fromJson(lastMessage.hmSI, HmSessionInfoExt::class.java)
            if (hmInfo != null) {
                val sessionInfo = toSessionBaseInfoFromExt(hmInfo, lastMessage.sessionType, lastMessage.isSelfMessage())
                if (sessionInfo != null) {
                    session.setImSessionInfo(sessionInfo)
                    if (lastMessage.sessionType == 1) {//群聊
                        // For group sessions where hmSI gave no avatar or name, the team fields
                        // are read from the message's ext JSON instead. Missing keys take the
                        // optString and optLong defaults rather than failing.
                        if (session.getImSessionInfo().getAvatar().isNullOrEmpty() || session.getImSessionInfo().getName().isNullOrEmpty()) {
                            try {
                                val ext = lastMessage.ext
                                if (ext != null) {
                                    val jsonObject = JSONObject(ext)
                                    session.getImSessionInfo().setAvatar(jsonObject.optString("teamAvatar"))
                                    session.getImSessionInfo().setName(jsonObject.optString("teamName"))
                                    session.getImSessionInfo().setVersion(jsonObject.optLong("teamVersion"))
                                }
                            } catch (exp: Exception) {
                                // Bad ext JSON is only reported, and the info built from hmSI
                                // stays on the session.
                                HermesLogger.reportEvent("updateMsgInfo", "updateMsgInfo", "group info error = ${exp.message}", "ext=${lastMessage.ext}")
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            HermesLogger.error("Convert", "HSessionEntity updateMsgInfo, err:$e")
        }

        // With a stored version of 5, an incoming version of 3 or 5 restores the snapshot, while 7
        // keeps the new info. A stored version of 0 or below always accepts the new info.
        if (curSessionInfo.version > 0) {
            if (session.getImSessionInfo().version <= curSessionInfo.version) {
                session.imSessionInfo = curSessionInfo
            }
        }
    } else {
        // With no message, the preview text is the listener's empty-session text for the parent
        // set type. Time and type reset to 0 and the send state is set to 1.
        session.setLastContent(HermesSDK.getListener()?.getNoLastMsgContent(session.parentSetType))
        session.setLastMsgTime(0)
        session.setLastMsgType(0)
        session.setLastMsgSendState(1)
    }
    AppMethodBeat.o(64806)
    return true
}

/**
 * Chooses whose name and avatar to show. Group sessions use the team fields. Other sessions show
 * the peer: the recipient fields when the current user sent the message, the sender fields
 * otherwise.
 */
fun toSessionBaseInfoFromExt(ext: HmSessionInfoExt, sessionType: Int, self: Boolean): HSessionBaseInfo {
    AppMethodBeat.i(64837)
    val session = HSessionBaseInfo()
    if (sessionType == 1) {
        session.setAvatar(ext.teamAvatar)
        session.setName(ext.teamName)
    } else {
        if (self) {
            session.setAvatar(ext.toAvatar)
            session.setName(ext.toName)
        } else {
            session.setAvatar(ext.fromAvatar)
            session.setName(ext.fromName)
        }
    }
    // Only messages from the other side supply a version, from siv, with 0 when it is absent. For
    // own messages, the new object's existing version is written back unchanged.
    val version = if (!self) {
        ext.siv ?: 0L
    } else session.getVersion()
    session.setVersion(version)
    AppMethodBeat.o(64837)
    return session
}

/**
 * Copies name, avatar, version and ext from a version-update record. Unlike convertSessionInfo, it
 * also carries ext.
 */
fun toSessionBaseInfoFromVersion(upVersionInfo: SessionVersionInfo): HSessionBaseInfo {
    AppMethodBeat.i(64836)
    val imSessionInfo = HSessionBaseInfo()
    imSessionInfo.setAvatar(upVersionInfo.getAvatar())
    imSessionInfo.setName(upVersionInfo.getName())
    imSessionInfo.setVersion(upVersionInfo.getVersion())
    imSessionInfo.setExt(upVersionInfo.getExt())
    AppMethodBeat.o(64836)
    return imSessionInfo
}

/**
 * Reads display info from the message's ext JSON. It returns null when ext is null, because the !!
 * throws inside runCatching, or when ext is not a JSON object. Non-group sessions read avatar/name
 * for incoming messages and avatarTo/nameTo for own ones, and leave the version as the new object
 * has it.
 */
fun parseSessionBaseInfo(message: HMessageEntity): HSessionBaseInfo? {
    AppMethodBeat.i(64838)
    val sessionInfoStr = runCatching { JSONObject(message.ext!!) }.getOrNull()
    if (sessionInfoStr != null) {
        val sessionInfo = HSessionBaseInfo()
        if (message.sessionType == 1) {
            sessionInfo.setAvatar(sessionInfoStr.optString("teamAvatar"))
            sessionInfo.setName(sessionInfoStr.optString("teamName"))
            sessionInfo.setVersion(sessionInfoStr.optLong("teamVersion"))
        } else {
            var self = message.isSelfMessage()
            sessionInfo.setAvatar(sessionInfoStr.optString(if (!self) "avatar" else "avatarTo"))
            sessionInfo.setName(sessionInfoStr.optString(if (!self) "name" else "nameTo"))
        }
        AppMethodBeat.o(64838)
        return sessionInfo
    }
    AppMethodBeat.o(64838)
    return null
}

/**
 * Copies only the five last-message preview fields from the child session onto the parent row. The
 * parent's display info, unread count and flags are left as they were, and the result is always
 * true.
 */
fun updateParentSession(session: HSessionEntity, parentSessionEntity: HSessionEntity): Boolean {
    AppMethodBeat.i(64810)
    parentSessionEntity.setLastMessage(session.getLastMessage())
    parentSessionEntity.setLastContent(session.getLastContent())
    parentSessionEntity.setLastMsgTime(session.getLastMsgTime())
    parentSessionEntity.setLastMsgType(session.getLastMsgType())
    parentSessionEntity.setLastMsgSendState(session.getLastMsgSendState())
    AppMethodBeat.o(64810)
    return true
}

/**
 * Copies name, avatar and version only. Ext keeps the new object's default, which isInvalid checks
 * for sessionType 0.
 */
fun convertSessionInfo(sessionInfo: SessionInfo): HSessionBaseInfo {
    AppMethodBeat.i(64816)
    val imSessionInfo = HSessionBaseInfo()
    imSessionInfo.setName(sessionInfo.getName())
    imSessionInfo.setAvatar(sessionInfo.getAvatar())
    imSessionInfo.setVersion(sessionInfo.getVersion())
    AppMethodBeat.o(64816)
    return imSessionInfo
}

/**
 * Turns a server message record into a database entity for the given session and type. The ext
 * JSON and parent set type may be rewritten by the SDK's direction handler.
 */
fun toHMessageEntity(msg: MessageInstant, sessionId: String, sessionType: Int): HMessageEntity {
    AppMethodBeat.i(64821)
    // A null or empty client id falls back to ContextProvider.provide() as the entity key.
    val msgId = if (!msg.clientMsgId.isNullOrEmpty()) msg.clientMsgId else ContextProvider.provide()
    val messageEntity = HMessageEntity(msgId)
    messageEntity.setServerMsgId(msg.serverMsgId)
    messageEntity.setSessionId(sessionId)
    messageEntity.setFromAccId(msg.fromAccId)
    messageEntity.setType(msg.type)
    messageEntity.setContent(msg.content)
    messageEntity.setSendTime(msg.sendTime)
    messageEntity.setMsgExtStatus(msg.msgExtStatus)
    messageEntity.setReadState(msg.readState)
    messageEntity.setSessionType(sessionType)
    messageEntity.setHmSI(msg.hmSI)
    messageEntity.setChannelType(msg.source)
    messageEntity.setMsgSetting(toHMessageSetting(msg.msgSetting))
    // When a handler is registered, ext is parsed to a map and passed with Out for messages from
    // the current account and In otherwise. The handler's result is stored as the new ext JSON.
    val msgDirectionFunc = HermesSDK.msgDirectionHandler;
    if (msgDirectionFunc !== null) {
        val dir = if (UserManager.accountId == msg.fromAccId) MsgDirectionEnum.Out else MsgDirectionEnum.In
        val ext = JsonUtils.fromJson<Map<String, Any?>>(msg.ext, object : TypeToken<Map<String, Any?>>() {})
        val newExt = msgDirectionFunc(dir, ext)
        messageEntity.setExt(JsonUtils.toJson(newExt))
        // The parent set type is read from the "sessionType" key of the rewritten map, falling
        // back to 0 when that map is null.
        messageEntity.setSessionParentSetType(newExt?.let { ListBatcher.getInt(it, "sessionType") } ?: 0)
    } else {
        // Without a handler, ext is stored as received and parsed only to read the same
        // "sessionType" key.
        messageEntity.setExt(msg.ext)
        val extMap = JsonUtils.fromJson<Map<String, Any?>>(msg.ext, object : TypeToken<Map<String, Any?>>() {})
        messageEntity.setSessionParentSetType(extMap?.let { ListBatcher.getInt(it, "sessionType") } ?: 0)
    }
    AppMethodBeat.o(64821)
    return messageEntity
}

/**
 * Copies the three flags one for one into a new settings entity.
 */
fun toHMessageSetting(setting: MessageSetting): HMessageSetting {
    AppMethodBeat.i(64824)
    val hMessageSetting = HMessageSetting()
    hMessageSetting.setSyncEnabled(setting.getSyncEnabled())
    hMessageSetting.setShouldBeCounted(setting.getShouldBeCounted())
    hMessageSetting.setPersistEnable(setting.getPersistEnable())
    AppMethodBeat.o(64824)
    return hMessageSetting
}

/**
 * A null input yields null rather than an empty list. Otherwise each entity is wrapped in
 * HMMessage, in order, into a list presized to the input.
 */
fun toIMessageList(messages: List<HMessageEntity>?): List<IMessage>? {
    AppMethodBeat.i(64827)
    val messagesResult = if (messages !== null) {
        messages.mapTo(ArrayList(messages.size), { msg -> HMMessage(msg) })
    } else {
        null
    }
    AppMethodBeat.o(64827)
    return messagesResult
}

/**
 * The bookmark's begin and end sync times become the range's two ends, in that order.
 */
fun toTimeRange(bookmark: HBookmarkEntity): TimeRange {
    AppMethodBeat.i(64829)
    val range = TimeRange(bookmark.beginSyncTime, bookmark.endSyncTime)
    AppMethodBeat.o(64829)
    return range
}

/**
 * Builds a session row from an incremental sync record and returns null without a session id.
 * Unlike toSessionEntity, top, do-not-disturb, unread count and sync-finished come from the
 * record. The sync time comes from the last message, or 0 without one.
 */
fun convertSessionIncr(sessionIncr: SessionIncr, lastMessage: HMMessage?): HSessionEntity? {
    AppMethodBeat.i(64812)
    if (sessionIncr.getSessionId().isNullOrEmpty()) {
        AppMethodBeat.o(64812)
        return null
    }
    val sessionEntity = HSessionEntity(sessionIncr.getSessionId()!!)
    sessionEntity.setAnotherUid(sessionIncr.getAnotherUid())
    sessionEntity.setSessionType(sessionIncr.getImSessionType())
    sessionEntity.setTop(sessionIncr.isTop())
    sessionEntity.setNoDisturb(sessionIncr.isNoDisturb())
    sessionEntity.setParentSetType(sessionIncr.getParentType())
    sessionEntity.setSyncTime(lastMessage?.message?.sendTime ?: 0)
    sessionEntity.setUnreadCount(sessionIncr.getUnreadCount())
    sessionEntity.setLastMsgSyncFinish(sessionIncr.isEnd())
    sessionEntity.isDelete = 0
    sessionEntity.setSessionType(sessionIncr.getImSessionType())
    sessionEntity.setTeamAtMsg(if (sessionIncr.getTeamAtMsg() !== null) JsonUtils.toJson(sessionIncr.getTeamAtMsg()) else null)
    // The record's parent type overrides the message's. This runs before the lines below, so
    // record-supplied session info, when present, replaces whatever was derived from the message,
    // regardless of version.
    updateLastMessage(sessionEntity, lastMessage, sessionIncr.getParentType())
    val sessionInfo = sessionIncr.getImSessionInfo()
    if (sessionInfo !== null) {
        sessionEntity.setImSessionInfo(convertSessionInfo(sessionInfo))
    }
    sessionEntity.setDraft(null)
    AppMethodBeat.o(64812)
    return sessionEntity
}

/**
 * Wraps each entity in HMSession in index order into a new mutable list.
 */
fun toHMSessionList(sessions: MutableList<HSessionEntity>): MutableList<HMSession> {
    AppMethodBeat.i(64832)
    val sessionList = mutableListOf<HMSession>()
    val count = sessions.size
    for (i in 0 until count) {
        sessionList.add(HMSession(sessions[i]))
    }
    AppMethodBeat.o(64832)
    return sessionList
}

/**
 * Wraps each entity in HMMessage in index order, and an empty input gives an empty list.
 */
fun toHMMessageList(messages: List<HMessageEntity>): MutableList<HMMessage> {
    AppMethodBeat.i(64834)
    val messageList = mutableListOf<HMMessage>()
    val count = messages.size
    for (i in 0 until count) {
        messageList.add(HMMessage(messages[i]))
    }
    AppMethodBeat.o(64834)
    return messageList
}

/**
 * A session is invalid when its display info lacks name or avatar, has version 0, or, for
 * sessionType 0, has no ext. For example, a sessionType 1 session with name, avatar and version 3
 * is valid even with empty ext.
 */
fun isInvalid(session: HSessionEntity): Boolean {
    AppMethodBeat.i(64814)
    val invalid = isEmptyInfo(session.getImSessionInfo()) || session.getImSessionInfo().version == 0L || (session.sessionType == 0 && session.getImSessionInfo().ext.isNullOrEmpty())
    AppMethodBeat.o(64814)
    return invalid
}

/**
 * Null info counts as empty, and TextUtils.isEmpty treats null and empty strings alike for avatar
 * and name.
 */
fun isEmptyInfo(session: HSessionBaseInfo?): Boolean {
    AppMethodBeat.i(64815)
    if (session == null) {
        AppMethodBeat.o(64815)
        return true
    }
    val empty = TextUtils.isEmpty(session.getAvatar()) || TextUtils.isEmpty(session.getName())
    AppMethodBeat.o(64815)
    return empty
}

/**
 * Prefers the listener's preview for the given message. Without a message, or when that preview is
 * null, it falls back to the no-message text built from the set type and the currently stored
 * content. The result is null when no listener is registered.
 */
fun getLastMsgContent(session: HSessionEntity, message: HMessageEntity?): String? {
    AppMethodBeat.i(64809)
    val content = if (message != null) HermesSDK.getListener()?.getLastMsgContent(HMMessage(message)) else null
    val noLastContent = if (content !== null) content else HermesSDK.getListener()?.getNoLastMsgContent(session.getSetType(), session.lastContent)
    AppMethodBeat.o(64809)
    return noLastContent
}

/**
 * Wraps each user entity in HMUserInfo, in order, into a list presized to the input.
 */
fun toHMUserInfoList(users: List<HUserInfoEntity>): MutableList<HMUserInfo> {
    AppMethodBeat.i(64844)
    val userList = users.mapTo(ArrayList(users.size), { HMUserInfo(it) })
    AppMethodBeat.o(64844)
    return userList
}

/**
 * Groups users by groupId, keeping input order inside each group. An empty array returns null
 * rather than an empty map. For example, users in groups A, B, A give A to the first and third,
 * and B to the second.
 */
fun toParentMap(entity: Array<out HUserInfoEntity>): Map<String, List<HUserInfoEntity>>? {
    AppMethodBeat.i(64847)
    if (entity.isEmpty()) {
        AppMethodBeat.o(64847)
        return null
    }

    val map = HashMap<String, MutableList<HUserInfoEntity>>()
    entity.forEach {
        if (map.contains(it.groupId)) {
            map[it.groupId]?.add(it)
        } else {
            var list = arrayListOf<HUserInfoEntity>()
            list.add(it)
            map[it.groupId] = list
        }
    }

    AppMethodBeat.o(64847)
    return map
}

/**
 * Fills session.extInfo from the session info's ext string. Nothing happens when clazz is
 * Any::class.java. With another class, Gson parses ext into that type, and a parse failure leaves
 * extInfo unchanged. With null, the raw ext string is stored.
 */
fun <T> formatExtInfo(session: HMSession, clazz: Class<T>?) {
    AppMethodBeat.i(64841)
    if (clazz == Any::class.java) {
        AppMethodBeat.o(64841)
        return
    }

    if (clazz != null) {
        try {
            session.extInfo = Gson().fromJson(session.session.getImSessionInfo().ext, clazz)
        } catch (e: Exception) {
        }
    } else {
        session.extInfo = session.session.getImSessionInfo().ext
    }
    AppMethodBeat.o(64841)
}
}
