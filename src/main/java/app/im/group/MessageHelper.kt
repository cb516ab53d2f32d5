/*
 * Builds outgoing instant messages for one session and stamps them with session-specific extension
 * data before sending. The session type and id are fixed at construction, while sessionInfo,
 * conversation and groupSetting are mutable fields that are read at call time, so whatever was
 * assigned last is what a message picks up. The create methods only return a message once
 * sessionInfo has been set, either directly or through setSessionInfo. decorateMessage then fills
 * P2P or Team extensions, and ensureFromAccount fills in a missing sender from the logged-in user.
 */
package app.im.group

import app.user2.UserManager
import com.bx.im.authority.AuthorityCenter
import com.bx.im.repository.model.GroupSettingInfo
import com.bx.im.resource.manager.IMThemeManager
import com.velvatra.imservice.IMService
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.SessionInfo
import app.im.convert2.IMMessageHelper
import logging.Logger2
import app.user.MessageExtensionInfo
import java.io.File

class MessageHelper(sessionTypeEnum: SessionTypeEnum, sessionId: String) {
    val sessionType: SessionTypeEnum = sessionTypeEnum
    val sessionId: String = sessionId
    val logTag = "MsgHelper"
    @JvmField
    var sessionInfo: SessionInfo? = null
    var conversation: MessageExtensionInfo? = null
    var groupSetting:GroupSettingInfo? = null


    fun setTeamUseMercury(teamUseMercury: Boolean) {
        // 暂不处理
    }

    /**
     * 设置 SessionInfo
     */
    fun setSessionInfo(sessionInfo: SessionInfo) {
        this.sessionInfo = sessionInfo
    }

    /**
     * P2P messages get remote extension data from the conversation, theme and authority level.
     * Team messages get avatar, name, session version, theme and the user's group frames and
     * alias. Any other session type is left untouched.
     */
    fun decorateMessage(imessage: IMessage) {
        if (sessionType == SessionTypeEnum.P2P) {
            IMMessageHelper.fillRemoteExtension(imessage, conversation, getTheme(), getAuthorityLevel(), "", "")
            val remoteExtension = imessage.remoteExtension
            if (remoteExtension != null) {
                // The authority level is written under the sessionType key after
                // fillRemoteExtension has run, so it replaces any value that call put there. The
                // map is then assigned back so the message keeps the change.
                remoteExtension["sessionType"] = getAuthorityLevel()
                imessage.remoteExtension = remoteExtension
            }
        } else if (sessionType == SessionTypeEnum.Team) {
            // A missing avatar or name is logged and sent as an empty string rather than null.
            val teamAvatar = sessionInfo?.avatar ?: run {
                Logger2.d("$logTag , teamAvatar null")
                ""
            }
            val teamName = sessionInfo?.name ?: run {
                Logger2.d("$logTag , teamName null")
                ""
            }
            IMMessageHelper.fillTeamExtension(
                imessage, teamAvatar, teamName,
                groupSetting?.sessionVersion ?: 0L, getTheme(),
                groupSetting?.currentUserAvatarFrame ,
                groupSetting?.currentUserAvatarRoundFrame,
                groupSetting?.userAliasInGroupName )
        }
    }

    /**
     * The sender is only set when it is null or empty, and only when the current account id is
     * itself non-empty; otherwise the message is left unchanged.
     */
    fun ensureFromAccount(message: IMessage) {
        val fromAccount = message.fromAccount
        if (fromAccount.isNullOrEmpty()) {
            val currentToken = UserManager.getInstance().accId
            Logger2.d("MessageViewModel msg msgId=" + message.uuid + ", currentToken=" + currentToken + ", message=" + message)
            if (!currentToken.isNullOrEmpty()) {
                message.fromAccount = currentToken
            }
        }
    }

    fun getTheme(): String? {
        return IMThemeManager.getChatBubbleId()
    }

    fun getAuthorityLevel(): Int {
        return AuthorityCenter.getSessionType(sessionId)
    }

    /**
     * The return inside also exits the whole method with the built message. The log-and-null path
     * is reached when sessionInfo is null or when the builder returns null.
     */
    fun createTextMessage(text: String): IMessage? {
        sessionInfo?.let {
            IMService.getInstance().messageBuilder.createTextMessage(it, sessionType,text)?.also { return it }
        }
        Logger2.d("$logTag, createMsg sessionInfo:$sessionInfo")
        return null
    }

    fun createLocationMessage(longitude: Double, latitude: Double, address: String?): IMessage? {
        sessionInfo?.let {
            IMService.getInstance().messageBuilder.createLocationMessage(it, sessionType,latitude, longitude,address)?.also { return it }
        }
        Logger2.d("$logTag, createMsg sessionInfo:$sessionInfo")
        return null
    }

    /**
     * A null or empty path returns null without logging. A path to a directory or to a file that
     * does not exist also returns null, and the file's own name is passed as the display name.
     */
    fun createFileMessage(path: String?): IMessage? {
        if (path.isNullOrEmpty()) return null
        val imgFile = File(path)
        if (imgFile.exists() && imgFile.isFile) {
            sessionInfo?.let {
                IMService.getInstance().messageBuilder.createFileMessage(it, sessionType, imgFile,imgFile.name)?.also { return it }
            }
            Logger2.d("$logTag, createMsg sessionInfo:$sessionInfo")
        }
        return null
    }
}
