/*
 * Attachment of type 1902 with no payload: it packs an empty JSON object and ignores any data it
 * parses.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.velvatra.nimlib.attachment.CustomAttachment

class LaudMsgAttachmenet : CustomAttachment(1902){
    override fun packData(): JSONObject {
        return JSONObject()
    }

    override fun parseData(data: JSONObject?) {

    }
}
