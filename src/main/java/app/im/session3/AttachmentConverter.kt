/*
 * Turns a NIM message attachment into the JSON of the matching hermes channel attachment. The
 * entry point checks the runtime type, builds a fresh channel attachment of the same kind, and
 * hands both to one of four copy helpers. Each helper fills the new attachment field by field and
 * serializes it. Every method first offers its arguments to PatchDispatcher and returns that
 * result when it reports isSupported. Otherwise the work runs between a paired AppMethodBeat.i/o
 * call.
 */
package app.im.session3

import com.bx.soraka.trace.core.AppMethodBeat
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.hermes.channel.attachment.AudioAttachment
import com.velvatra.hermes.channel.attachment.ImageAttachment
import com.velvatra.hermes.channel.attachment.LocationAttachment
import com.velvatra.hermes.channel.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment as NimAudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment as NimImageAttachment
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment as NimLocationAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment as NimVideoAttachment

/**
 * 云信的Attachment转换hmAttachment
 */
object AttachmentConverter {
    @JvmStatic
    fun toHmAttachmentJson(attachment: MsgAttachment): String {
        // If the dispatcher reports the call as supported, its result is cast to String and
        // returned, and none of the conversion below runs, including the AppMethodBeat pair.
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(attachment), null, true, 6375, 0)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(88389);
        // Starts empty and is overwritten by exactly one branch; types are tested in the order
        // image, audio, location, video, so the first matching type wins.
        var hmAttachmentJson = ""
        if (attachment is NimImageAttachment) {
            val nimAttach: NimImageAttachment = attachment
            val hmAttach = ImageAttachment("")
            hmAttachmentJson = imageToHmJson(hmAttach, nimAttach)
        } else if (attachment is NimAudioAttachment) {
            val nimAttach: NimAudioAttachment = attachment
            val hmAttach = AudioAttachment("")
            hmAttachmentJson = audioToHmJson(hmAttach, nimAttach)
        } else if (attachment is NimLocationAttachment) {
            val nimAttach: NimLocationAttachment = attachment
            val hmAttach = LocationAttachment("")
            hmAttachmentJson = locationToHmJson(hmAttach, nimAttach)
        } else if (attachment is NimVideoAttachment) {
            val nimAttach: NimVideoAttachment = attachment
            val hmAttach = VideoAttachment("")
            hmAttachmentJson = videoToHmJson(hmAttach, nimAttach)
        } else {
            // Any other attachment type is not converted: its own toJson(false) output is passed
            // through, with null mapped to an empty string so this path never returns null.
            hmAttachmentJson = attachment.toJson(false) ?: ""
        }
        AppMethodBeat.o(88389);
        return hmAttachmentJson
    }

    @JvmStatic
    fun imageToHmJson(hmAttach: ImageAttachment, nimAttach: NimImageAttachment): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(hmAttach, nimAttach), null, true, 6375, 1)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(88390);
        // Copies the file fields plus width, height and thumbnail URL into hmAttach; hmAttach is
        // changed in place before serializing, so a caller passing its own instance keeps these
        // values.
        hmAttach.hmpath = nimAttach.path
        hmAttach.hmmd5 = nimAttach.md5
        hmAttach.hmurl = nimAttach.url
        hmAttach.hmdisplayName = nimAttach.displayName
        hmAttach.hmsize = nimAttach.size
        hmAttach.hmwidth = nimAttach.width
        hmAttach.hmheight = nimAttach.height
        hmAttach.hmthumbUrl = nimAttach.thumbUrl
        // A null serialization becomes an empty string, the same rule all four helpers follow.
        val hmJson = hmAttach.toJson(false) ?: ""
        AppMethodBeat.o(88390);
        return hmJson
    }

    @JvmStatic
    fun videoToHmJson(hmAttach: VideoAttachment, nimAttach: NimVideoAttachment): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(hmAttach, nimAttach), null, true, 6375, 3)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(88395);
        // Video copies the same file, size and dimension fields as image, but takes duration
        // instead of the thumbnail URL.
        hmAttach.hmpath = nimAttach.path
        hmAttach.hmmd5 = nimAttach.md5
        hmAttach.hmurl = nimAttach.url
        hmAttach.hmdisplayName = nimAttach.displayName
        hmAttach.hmsize = nimAttach.size
        hmAttach.hmwidth = nimAttach.width
        hmAttach.hmheight = nimAttach.height
        hmAttach.hmduration = nimAttach.duration
        val hmJson = hmAttach.toJson(false) ?: ""
        AppMethodBeat.o(88395);
        return hmJson
    }

    @JvmStatic
    fun audioToHmJson(hmAttach: AudioAttachment, nimAttach: NimAudioAttachment): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(hmAttach, nimAttach), null, true, 6375, 2)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(88392);
        // Audio has no dimensions, so only the file fields and duration are copied.
        hmAttach.hmpath = nimAttach.path
        hmAttach.hmmd5 = nimAttach.md5
        hmAttach.hmurl = nimAttach.url
        hmAttach.hmdisplayName = nimAttach.displayName
        hmAttach.hmsize = nimAttach.size
        hmAttach.hmduration = nimAttach.duration
        val hmJson = hmAttach.toJson(false) ?: ""
        AppMethodBeat.o(88392);
        return hmJson
    }

    @JvmStatic
    fun locationToHmJson(hmAttach: LocationAttachment, nimAttach: NimLocationAttachment): String {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(hmAttach, nimAttach), null, true, 6375, 4)
        if (patchResult.isSupported) {
            return patchResult.result as String
        }
        AppMethodBeat.i(88397);
        // Location carries no file data; only latitude, longitude and address move across, so this
        // helper never sets path, md5 or url.
        hmAttach.hmlatitude = nimAttach.latitude
        hmAttach.hmlongitude = nimAttach.longitude
        hmAttach.hmaddress = nimAttach.address
        val hmJson = hmAttach.toJson(false) ?: ""
        AppMethodBeat.o(88397);
        return hmJson
    }
}
