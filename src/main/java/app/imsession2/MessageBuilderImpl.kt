/*
 * Builds outgoing chat messages by forwarding each request to MessageFactory, which receives the
 * session type as its value instead of the enum. Each method first offers its arguments to
 * PatchDispatcher under class id 5927 and its own method index. When the dispatcher claims the
 * call, its result is cast to IMessage and returned. Both file methods produce image messages
 * through createImageMessage, and differ only in whether a Uri is passed along. The class holds no
 * state, so its methods can be called in any order.
 */
package app.imsession2

import android.net.Uri
import app.chat.message.MessageFactory
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.imservice.IMessage
import com.velvatra.imservice.attchment.MsgAttachment
import com.velvatra.imservice.constant.SessionTypeEnum
import com.velvatra.imservice.model.SessionInfo
import im.recent.MessageBuilder
import java.io.File

/**
 * Each method brackets its body with a matching AppMethodBeat i/o id. When the dispatch reports
 * isSupported, its result is returned before either trace call runs.
 */
class MessageBuilderImpl : MessageBuilder {

    override fun createTextMessage(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        text: String
    ): IMessage {
        // Index 0 marks this method under id 5927. The indices do not follow declaration order;
        // for example, location is 5 and attachment is 9.
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any>(toSessionInfo, sessionType, text), this, false, 5927, 0)
        if (patchResult.isSupported) {
            // The cast expects the dispatcher to supply an IMessage. Any other type throws
            // ClassCastException here.
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20840)
        val createTextMessage =
            MessageFactory.createTextMessage(toSessionInfo, text, sessionType.value)
        AppMethodBeat.o(20840)
        return createTextMessage
    }

    override fun createLocationMessage(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        lat: Double,
        lng: Double,
        address: String?
    ): IMessage {
        // The array is typed Any? because address may be null. lat and lng are boxed as Double.
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(toSessionInfo, sessionType, lat, lng, address), this, false, 5927, 5)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20846)
        // The argument order differs from this method's own: the session type value comes after
        // the coordinates, and address comes last.
        val createMessage =
            MessageFactory.createLocationMessage(toSessionInfo, lat, lng, sessionType.value, address)
        AppMethodBeat.o(20846)
        return createMessage
    }

    override fun createAttachmentMessage(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        attachment: MsgAttachment
    ): IMessage {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any>(toSessionInfo, sessionType, attachment), this, false, 5927, 9)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20860)
        // Here the session type value comes before the attachment, which is the reverse of the
        // text and location factory calls.
        val createAttachmentMessage =
            MessageFactory.createAttachmentMessage(toSessionInfo, sessionType.value, attachment)
        AppMethodBeat.o(20860)
        return createAttachmentMessage
    }

    override fun createFileMessage(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        file: File,
        displayName: String?
    ): IMessage {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(toSessionInfo, sessionType, file, displayName), this, false, 5927, 1)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20841)
        // Only the session, the file and the type value reach createImageMessage, which builds an
        // image message.
        val createImageMessage =
            MessageFactory.createImageMessage(toSessionInfo, file, sessionType.value)
        AppMethodBeat.o(20841)
        return createImageMessage
    }

    override fun createFileMessageFromUri(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        file: File,
        fileUri: Uri?
    ): IMessage {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(toSessionInfo, sessionType, file, fileUri), this, false, 5927, 2)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20842)
        // This is the same factory method as createFileMessage with fileUri added, and fileUri may
        // be null.
        val createImageMessage =
            MessageFactory.createImageMessage(toSessionInfo, file, sessionType.value, fileUri)
        AppMethodBeat.o(20842)
        return createImageMessage
    }

    override fun createAudioMessage(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        file: File,
        duration: Long
    ): IMessage {
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any>(toSessionInfo, sessionType, file, duration), this, false, 5927, 3)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20843)
        // Always passes an empty suffix. This call goes through createAudioMessageWithSuffix's own
        // dispatch check, so a patched result there also becomes this method's result.
        val createAudioMessageWithSuffix =
            createAudioMessageWithSuffix(toSessionInfo, sessionType, file, duration, "")
        AppMethodBeat.o(20843)
        return createAudioMessageWithSuffix
    }

    fun createAudioMessageWithSuffix(
        toSessionInfo: SessionInfo,
        sessionType: SessionTypeEnum,
        file: File,
        duration: Long,
        suffix: String?
    ): IMessage {
        // Index 4 is separate from createAudioMessage's index 3. A call through createAudioMessage
        // therefore passes two dispatch checks.
        val patchResult =
            PatchDispatcher.dispatch(arrayOf<Any?>(toSessionInfo, sessionType, file, duration, suffix), this, false, 5927, 4)
        if (patchResult.isSupported) {
            return patchResult.result as IMessage
        }
        AppMethodBeat.i(20845)
        // suffix can be null when this method is called directly, while createAudioMessage always
        // passes an empty string.
        val createAudioMessage =
            MessageFactory.createAudioMessage(toSessionInfo, file, duration, sessionType.value, suffix)
        AppMethodBeat.o(20845)
        return createAudioMessage
    }
}
