/*
 * Carries sing-along synchronisation messages under a single attachment type, with stage tagging
 * which step a message reports, per the STAGE_ constants. packData and parseData map the fields to
 * identically named JSON keys. getLeadVoiceInfo turns the raw lead-voice JSON into a
 * LeadVoiceModel on demand.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.model.LeadVoiceModel
import com.velvatra.nimlib.attachment.CustomAttachment
import unnamed.ListBatcher

class SyncSongAttachment : CustomAttachment(SongAttachmentType.SyncSongInfo) {

    /**
     * These are the values for stage. parseData does not check that a received stage falls within
     * 0..5.
     */
    companion object {
        const val STAGE_START = 0     //开始倒计时
        const val STAGE_TURN = 1      //转音记录
        const val STAGE_END = 2        //结束传分数
        const val STAGE_SYNC = 3      //时长同步
        const val STAGE_SYNC_MIDI = 4   //MIDI同步
        const val STAGE_SYNC_CHANGE_SONG = 5   //切歌同步
    }

    var stage: Int? = null
    var process: Long? = null
    var syncTimestamp: Long? = null
    var delaySecond: Int? = null
    var score: Int? = null
    var musicId: String? = null
    var midiValue: Int? = null
    /**
     * Held as raw JSON so that packData sends it back unchanged; use getLeadVoiceInfo for a typed
     * view.
     */
    var leadVoiceInfoModel: JSONObject? = null


    override fun packData(): JSONObject {
        AppMethodBeat.i(36721)
        val data = JSONObject()
        data.put("stage", stage)
        data.put("process", process)
        data.put("syncTimestamp", syncTimestamp)
        data.put("delaySecond", delaySecond)
        data.put("score", score)
        data.put("musicId", musicId)
        data.put("midiValue", midiValue)
        data.put("leadVoiceInfoModel", leadVoiceInfoModel)
        AppMethodBeat.o(36721)
        return data
    }

    /**
     * Null data resets every field to null. Int fields are read through ListBatcher.optInteger,
     * while the long fields use getLong and the lead-voice object uses getJSONObject.
     */
    override fun parseData(data: JSONObject?) {
        AppMethodBeat.i(36729)
        this.musicId = data?.getString("musicId")
        this.stage = data?.let { ListBatcher.optInteger(it, "stage") }
        this.process = data?.getLong("process")
        this.syncTimestamp = data?.getLong("syncTimestamp")
        this.delaySecond = data?.let { ListBatcher.optInteger(it, "delaySecond") }
        this.score = data?.let { ListBatcher.optInteger(it, "score") }
        this.midiValue = data?.let { ListBatcher.optInteger(it, "midiValue") }
        this.leadVoiceInfoModel = data?.getJSONObject("leadVoiceInfoModel")
        AppMethodBeat.o(36729)
    }


    /**
     * Converts on each call, so each caller gets a new LeadVoiceModel. Returns null when no
     * lead-voice object is set.
     */
    fun getLeadVoiceInfo(): LeadVoiceModel? {
        AppMethodBeat.i(36733)
        val model = leadVoiceInfoModel?.toJavaObject(LeadVoiceModel::class.java)
        AppMethodBeat.o(36733)
        return model
    }
}
