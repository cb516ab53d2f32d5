/*
 * Builds outgoing chat messages of text, image, voice, location and custom-attachment kinds. Each
 * public create method first offers its arguments to PatchDispatcher and returns the dispatched
 * result when it reports support. Otherwise it calls createEntity for the fields every kind
 * shares, sets the entity type, fills a JSON content string and wraps the entity in an HMMessage.
 * createEntity reads the current account from UserManager and its profile from SessionCenter, so
 * both must be ready before any message is built. AppMethodBeat i and o calls with matching
 * numbers bracket each local body.
 */
package app.chat.message

import android.graphics.BitmapFactory
import android.net.Uri
import download.CacheFileUtils
import app.support.ContextProvider
import app.meta.JsonUtils
import app.timesync.TimeSync
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.hermes.adapter.auth.UserManager
import com.velvatra.hermes.adapter.entity.HMMessage
import com.velvatra.hermes.adapter.session.SessionCenter
import com.velvatra.hermes.channel.repository.model.HmSessionInfoExt
import com.velvatra.hermes.db.entity.HMessageEntity
import com.velvatra.hermes.db.entity.HMessageSetting
import com.velvatra.hermes.db.entity.HSessionBaseInfo
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.model.SessionInfo
import org.json.JSONObject
import java.io.File

/**
 * Holds no state of its own; each call creates a new entity and message, and nothing is cached
 * between calls.
 */
object MessageFactory {
    fun createImageMessage(
        toSessionInfo: SessionInfo, file: File, sessionType: Int, imageUri: Uri? = null
    ): IMessage {
        // When the dispatch reports isSupported, its result is cast to IMessage and the rest of
        // the body is skipped, including the AppMethodBeat pair.
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, file, sessionType, imageUri), this, false, 6225, 1
        )
        if (result.isSupported) {
            return result.result as IMessage
        }
        AppMethodBeat.i(74090)
        val entity = createEntity(toSessionInfo, sessionType)
        // image
        entity.type = 1
        val options = BitmapFactory.Options()
        // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and builds no
        // bitmap, so large images are measured cheaply; if the file cannot be decoded, w and h
        // hold whatever the decoder left in the options rather than a real size.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(file.path, options)
        val height: Int = options.outHeight
        val width = options.outWidth
        val content = JSONObject()
        content.put("path", file.path)
        content.put("name", file.name)
        content.put("size", file.length())
        content.put("w", width)
        content.put("h", height)
        content.put("md5", CacheFileUtils.fileMd5(file))
        // uri is null when no imageUri is passed, and JSONObject.put with a null value removes the
        // key, so the content then has no uri entry at all.
        content.put("uri", imageUri?.toString())
        entity.content = content.toString()
        val msg = HMMessage(entity)
        AppMethodBeat.o(74090)
        return msg
    }

    fun createAudioMessage(
        toSessionInfo: SessionInfo,
        file: File,
        dur: Long,
        sessionType: Int,
        ext: String?
    ): IMessage {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, file, dur, sessionType, ext), this, false, 6225, 2
        )
        if (result.isSupported) {
            return result.result as IMessage
        }
        AppMethodBeat.i(74096)
        val entity = createEntity(toSessionInfo, sessionType)
        // voice
        entity.type = 2
        val content = JSONObject()
        content.put("path", file.path)
        content.put("name", file.name)
        content.put("size", file.length())
        content.put("md5", CacheFileUtils.fileMd5(file))
        // Durations below 1000 are raised to 1000: a dur of 400 is stored as 1000, while 2500
        // stays 2500.
        content.put("dur", kotlin.math.max(dur, 1000L))
        // A null ext is stored as an empty string, so the ext key is always present.
        content.put("ext", ext ?: "")
        entity.content = content.toString()
        val msg = HMMessage(entity)
        AppMethodBeat.o(74096)
        return msg
    }

    fun createLocationMessage(
        toSessionInfo: SessionInfo,
        lat: Double,
        lng: Double,
        sessionType: Int,
        address: String?
    ): IMessage {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, lat, lng, sessionType, address), this, false, 6225, 4
        )
        if (result.isSupported) {
            return result.result as IMessage
        }
        AppMethodBeat.i(74103)
        val entity = createEntity(toSessionInfo, sessionType)
        // location
        entity.type = 4
        val content = JSONObject()
        content.put("lat", lat)
        content.put("lng", lng)
        // The same address text fills both address and title, and a null address becomes an empty
        // string in both.
        content.put("address", address ?: "")
        content.put("title", address ?: "")
        entity.content = content.toString()
        val msg = HMMessage(entity)
        AppMethodBeat.o(74103)
        return msg
    }

    fun createTextMessage(
        toSessionInfo: SessionInfo, content: String,
        sessionType: Int
    ): IMessage {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, content, sessionType), this, false, 6225, 0
        )
        if (result.isSupported) {
            return result.result as IMessage
        }
        AppMethodBeat.i(74087)
        val entity = createEntity(toSessionInfo, sessionType)
        // text
        entity.type = 0
        val jsonObject = JSONObject()
        // putOpt adds the pair only when key and value are non-null, which always holds here
        // because content is a non-null String.
        jsonObject.putOpt("msg", content)
        entity.content = jsonObject.toString()
        val msg = HMMessage(entity)
        AppMethodBeat.o(74087)
        return msg
    }

    fun createAttachmentMessage(
        toSessionInfo: SessionInfo,
        sessionType: Int,
        attachment: MsgAttachment
    ): IMessage {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, sessionType, attachment), this, false, 6225, 5
        )
        if (result.isSupported) {
            return result.result as IMessage
        }
        AppMethodBeat.i(74105)
        val entity = createEntity(toSessionInfo, sessionType)
        // custom attachment
        entity.type = 100
        // The entity content is the attachment's own JSON, and the same attachment object is also
        // set on the message after construction.
        entity.content = attachment.toJson(false)
        val msg = HMMessage(entity, false)
        msg.attachment = attachment
        AppMethodBeat.o(74105)
        return msg
    }

    /**
     * Fills the fields every message kind shares: the target session id, the current account as
     * sender, the given session type, the TimeSync clock as send time, and an HmSessionInfoExt
     * profile serialized into hmSI.
     */
    fun createEntity(toSessionInfo: SessionInfo, sessionType: Int): HMessageEntity {
        val result: PatchResult = PatchDispatcher.dispatch(
            arrayOf<Any?>(toSessionInfo, sessionType), this, false, 6225, 6
        )
        if (result.isSupported) {
            return result.result as HMessageEntity
        }
        AppMethodBeat.i(74108)
        val entity = HMessageEntity(ContextProvider.provide())
        entity.sessionId = toSessionInfo.sessionId
        entity.fromAccId = UserManager.accountId
        entity.sessionType = sessionType
        entity.sendTime = TimeSync.now()
        entity.channelType = 1
        entity.msgSendState = 0
        entity.readState = 0
        entity.msgSetting = HMessageSetting()
        val ext = HmSessionInfoExt()
        val sessionCenter = SessionCenter.getInstance(UserManager.accountId)
        // This profile can be null; the avatar and name fields taken from it then stay null, and
        // on the send path siv falls back to 0.
        val userInfo: HSessionBaseInfo? = sessionCenter.infoCenter.currentSessionInfo
        // Direction decides which side is from and which is to: when isSendMsg is true, the
        // current user is the sender and toSessionInfo the receiver; otherwise the roles swap.
        if (toSessionInfo.isSendMsg()) {
            ext.siv = userInfo?.version ?: 0
            ext.fromAvatar = userInfo?.avatar
            ext.fromName = userInfo?.name
            ext.toAvatar = toSessionInfo.avatar
            ext.toName = toSessionInfo.name
        } else {
            // On the non-send path, siv is taken from the target only for session type 0; other
            // types leave siv at its HmSessionInfoExt default.
            if (sessionType == 0) {
                ext.siv = toSessionInfo.version
            }
            ext.fromAvatar = toSessionInfo.avatar
            ext.fromName = toSessionInfo.name
            ext.toAvatar = userInfo?.avatar
            ext.toName = userInfo?.name
        }
        // Session type 1 also records team name, avatar and version from toSessionInfo; for
        // example, type 1 with isSendMsg false puts the target's name in both fromName and
        // teamName.
        if (sessionType == 1) {
            ext.teamName = toSessionInfo.name
            ext.teamAvatar = toSessionInfo.avatar
            ext.teamVersion = toSessionInfo.version
        }
        entity.hmSI = JsonUtils.toJson(ext)
        AppMethodBeat.o(74108)
        return entity
    }
}
