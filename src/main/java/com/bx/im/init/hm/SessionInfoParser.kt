/*
 * Converts a message's remote extension into an HmSessionInfoExt for the SDK, which receives it
 * through HMInit's setNimListener call. It may first rewrite the message itself: a
 * TypeDataPatternModel attachment with msgSource 1 marks the message as sent by the current user.
 * Only the Nim path builds a result, copying names and avatars, adding siv for incoming messages
 * and adding team fields for team sessions.
 */
package com.bx.im.init.hm

import app.im.session3.SessionInfoConverter
import app.user2.UserManager
import com.bx.baseim.model.TypeDataPatternModel
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.constant.MsgDirectionEnum
import com.velvatra.imservice.constant.SessionTypeEnum
import logging.Logger2
import org.json.JSONObject
import unnamed.ListBatcher

/**
 * 扩展字段解析与转换
 */
class SessionInfoParser : SessionInfoConverter {

    override fun toSessionInfo(isNim: Boolean, message: IMessage): HmSessionInfoExt? {
        AppMethodBeat.i(168193)

        val msgAttachment = message.getAttachment()
        // This rewrite runs before the isNim check, so it applies on both channels. Because it
        // sets the direction to Out, the siv block below is then skipped for such messages.
        if (msgAttachment is TypeDataPatternModel && msgAttachment.msgSource == 1) {
            message.setFromAccount(UserManager.getInstance().getAccId())
            message.setDirect(MsgDirectionEnum.Out)
        }

        //尝试解析siv
        if (!isNim) {
            // A non-Nim message gets null even if it carries a remote extension.
            AppMethodBeat.o(168193)
            return null
        } else {
            val remoteExtension = message.getRemoteExtension()
            if (remoteExtension != null) {
                val v = HmSessionInfoExt()
                v.setFromName(ListBatcher.getString(remoteExtension, "name"))
                v.setFromAvatar(ListBatcher.getString(remoteExtension, "avatar"))
                v.setToName(ListBatcher.getString(remoteExtension, "nameTo"))
                v.setToAvatar(ListBatcher.getString(remoteExtension, "avatarTo"))
                if (message.getDirect() === MsgDirectionEnum.In) {
                    try {
                        val hmSi = ListBatcher.getString(remoteExtension, "hmSI")
                        var siv:Long? =null
                        if (hmSi!=null){
                            // optLong yields 0 when siv is missing, so an hmSI without siv stores
                            // 0, while no hmSI at all stores null. Malformed JSON throws, and
                            // setSiv is then never called.
                            val json = JSONObject(hmSi)
                            siv = json.optLong("siv")
                        }
                        v.setSiv(siv)
                    } catch (ex: Exception) {
                        Logger2.e("HMInit", "siv error =" + ex.message)
                    }
                }
                if (message.getSessionType() === SessionTypeEnum.Team) {
                    v.setTeamName(ListBatcher.getString(remoteExtension, "teamName"))
                    v.setTeamAvatar(ListBatcher.getString(remoteExtension, "teamAvatar"))
                    v.setTeamVersion(ListBatcher.getLong(remoteExtension, "teamVersion"))
                }
                AppMethodBeat.o(168193)
                return v
            }
            AppMethodBeat.o(168193)
            return null
        }
    }
}
