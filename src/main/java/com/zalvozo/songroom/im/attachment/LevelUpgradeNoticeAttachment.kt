/*
 * Carries a level-upgrade notice as an IM custom attachment. packData writes the eight fields into
 * a JSONObject under their own names, and parseData reads them back from the same keys, so the key
 * strings in both methods must stay in step.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.nimlib.attachment.CustomAttachment

class LevelUpgradeNoticeAttachment : CustomAttachment(SongAttachmentType.LevelUpgradeNotice) {
    /**
     * The empty-string defaults hold only until parseData runs. getString gives null for an absent
     * key, so a received message missing a key leaves that field null.
     */
    var prefixMsg: String? = ""
    var suffixMsg: String? = ""
    var levelIcon: String? = ""
    var roomId: String? = ""
    var uid: String? = ""
    var accId: String? = ""
    var scheme: String? = ""
    var msgType: Int = 0
    
    override fun packData(): JSONObject {
        AppMethodBeat.i(33645)
        val data = JSONObject()
        data.put("prefixMsg", prefixMsg)
        data.put("suffixMsg", suffixMsg)
        data.put("levelIcon", levelIcon)
        data.put("roomId", roomId)
        data.put("uid", uid)
        data.put("accId", accId)
        data.put("scheme", scheme)
        data.put("msgType", msgType)
        AppMethodBeat.o(33645)
        return data
    }


    override fun parseData(data: JSONObject) {
       AppMethodBeat.i(33642)
       this.prefixMsg = data.getString("prefixMsg")
        this.suffixMsg = data.getString("suffixMsg")
        this.levelIcon = data.getString("levelIcon")
        this.roomId = data.getString("roomId")
        this.uid = data.getString("uid")
        this.accId = data.getString("accId")
        this.scheme = data.getString("scheme")
        // getIntValue yields 0 when the key is missing, so an absent msgType behaves like 0.
        this.msgType = data.getIntValue("msgType")
        AppMethodBeat.o(33642)
    }
    
    /**
     * Only msgType 1 counts as an upgrade; 0, 2 or any other value returns false.
     */
    fun willUpgrade():Boolean{
        return msgType == 1
    }
    
}
