/*
 * Describes a cross-room PK match between a blue side and a red side, plus the song both will
 * sing, as an IM custom attachment. packData copies every field into a JSONObject keyed by the
 * field's own name, and parseData restores each field from that key. The key strings in the two
 * methods must match, though the order in which they are written or read does not matter. Every
 * field starts as null and stays null until it is parsed or set.
 */
package com.zalvozo.songroom.im.attachment

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.nimlib.attachment.CustomAttachment

class PKMatchSuccessAttachment : CustomAttachment(SongAttachmentType.PKMatchSuccess) {
    var blueUid: String? = null
    var blueAvatar: String? = null
    var blueNickname: String? = null
    var blueToken: String? = null

    var redUid: String? = null
    var redAvatar: String? = null
    var redNickname: String? = null
    var redToken: String? = null

    var albumId: String? = null
    var albumName: String? = null
    var albumImg: String? = null
    var lyricUrl: String? = null
    var midiUrl: String? = null
    var musicUrl: String? = null

    var playToken: String? = null
    /**
     * The clip start and end times are carried as strings, not numbers, so any arithmetic on them
     * needs a parse first.
     */
    var chorusClipStartTime: String? = null
    var chorusClipEndTime: String? = null
    var definition: String? = null

    var musicId: String? = null
    var musicSource: String? = null
    var musicName: String? = null
    /**
     * Kept as a boxed Long so that a missing duration stays null instead of turning into 0.
     */
    var duration: Long? = null

    override fun packData(): JSONObject {
        AppMethodBeat.i(36644)
        val data = JSONObject()
        data.put("blueUid", blueUid)
        data.put("blueAvatar", blueAvatar)
        data.put("blueNickname", blueNickname)
        data.put("blueToken", blueToken)
        data.put("redUid", redUid)
        data.put("redAvatar", redAvatar)
        data.put("redNickname", redNickname)
        data.put("redToken", redToken)

        data.put("albumId", albumId)
        data.put("albumName", albumName)
        data.put("albumImg", albumImg)
        data.put("lyricUrl", lyricUrl)
        data.put("musicUrl", musicUrl)
        data.put("midiUrl", midiUrl)
        data.put("playToken", playToken)
        data.put("chorusClipStartTime", chorusClipStartTime)
        data.put("chorusClipEndTime", chorusClipEndTime)
        data.put("definition", definition)

        data.put("musicId", musicId)
        data.put("musicName", musicName)
        data.put("duration", duration)
        data.put("musicSource", musicSource)
        AppMethodBeat.o(36644)
        return data
    }

    /**
     * When data is null, every safe call yields null, so every field is reset to null rather than
     * kept.
     */
    override fun parseData(data: JSONObject?) {
        AppMethodBeat.i(36653)
        this.musicId = data?.getString("musicId")

        this.blueUid = data?.getString("blueUid")
        this.blueAvatar = data?.getString("blueAvatar")
        this.blueNickname = data?.getString("blueNickname")
        this.blueToken = data?.getString("blueToken")


        this.redUid = data?.getString("redUid")
        this.redAvatar = data?.getString("redAvatar")
        this.redNickname = data?.getString("redNickname")
        this.redToken = data?.getString("redToken")

        this.albumId = data?.getString("albumId")
        this.albumName = data?.getString("albumName")
        this.albumImg = data?.getString("albumImg")
        this.lyricUrl = data?.getString("lyricUrl")
        this.musicUrl = data?.getString("musicUrl")

        this.midiUrl = data?.getString("midiUrl")
        this.playToken = data?.getString("playToken")
        this.chorusClipStartTime = data?.getString("chorusClipStartTime")
        this.chorusClipEndTime = data?.getString("chorusClipEndTime")
        this.definition = data?.getString("definition")

        this.musicId = data?.getString("musicId")
        this.musicName = data?.getString("musicName")
        // getLong returns the boxed value, which is null when the key is absent, matching the
        // nullable duration field.
        this.duration = data?.getLong("duration")
        this.musicSource = data?.getString("musicSource")
        AppMethodBeat.o(36653)
    }
}
