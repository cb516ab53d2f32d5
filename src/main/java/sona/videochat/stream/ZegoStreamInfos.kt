/*
 * Converts stream infos into StreamUserInfo entries, keeping their order and dropping any whose
 * streamID is null or empty. For example, ids "a", "" and null give one entry, and an empty array
 * gives an empty list.
 */
package sona.videochat.stream

import app.audio.mix.StreamUserInfo
import com.zego.zegoliveroom.entity.ZegoStreamInfo

fun Array<ZegoStreamInfo>.toVideoChatStream(): List<StreamUserInfo> {
    val arrayList = ArrayList<StreamUserInfo>()
    if (size != 0) {
        for (info in this) {
            val streamId = info.streamID.orEmpty()
            val userId = info.userID
            val userName = info.userName

            val validStreamId = streamId.ifEmpty { null }
            validStreamId?.also {
                arrayList.add(StreamUserInfo(it, userId, userName))
            }
        }
    }
    return arrayList
}
