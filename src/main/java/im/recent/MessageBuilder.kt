/*
 * Declares factories for outgoing messages. Each one takes the destination SessionInfo and
 * SessionTypeEnum plus a kind-specific payload and returns an IMessage. No method here sends
 * anything.
 */
package im.recent

import android.net.Uri
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.SessionInfo
import java.io.File

/**
 * Builds outgoing IM messages of each kind for a session.
 */
interface MessageBuilder {
    fun createTextMessage(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, text: String): IMessage

    /**
     * address is nullable, so a location message can carry coordinates alone.
     */
    fun createLocationMessage(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, lat: Double, lng: Double, address: String?): IMessage

    fun createAttachmentMessage(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, attachment: MsgAttachment): IMessage

    fun createFileMessage(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, file: File, displayName: String?): IMessage

    /**
     * Takes both a File and an optional Uri, unlike createFileMessage, which takes a display name.
     */
    fun createFileMessageFromUri(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, file: File, fileUri: Uri?): IMessage

    fun createAudioMessage(toSessionInfo: SessionInfo, sessionType: SessionTypeEnum, file: File, duration: Long): IMessage
}
