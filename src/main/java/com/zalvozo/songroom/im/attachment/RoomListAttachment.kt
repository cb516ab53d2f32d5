/*
 * Wraps a two-field room-list message, content and subContent, as an IM custom attachment. Its
 * type defaults to RoomListMsg but can be passed in, so other types can reuse the same layout.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.nimlib.attachment.CustomAttachment

class RoomListAttachment(type: Int = SongAttachmentType.RoomListMsg) : CustomAttachment(type) {
    var subContent: String? = null
    var content: String? = null

    override fun packData(): JSONObject {
        AppMethodBeat.i(36669)
        val data = JSONObject()
        data.put("subContent", subContent)
        data.put("content", content)
        AppMethodBeat.o(36669)
        return data
    }

    override fun parseData(data: JSONObject) {
        AppMethodBeat.i(36666)
        this.subContent = data.getString("subContent")
        this.content = data.getString("content")
        AppMethodBeat.o(36666)
    }

    /**
     * Builds a fresh JSONObject through packData on every call, so changing the result does not
     * touch the attachment.
     */
    fun toJson(): JSONObject {
        AppMethodBeat.i(36672)
        val json = packData()
        AppMethodBeat.o(36672)
        return json
    }

}
