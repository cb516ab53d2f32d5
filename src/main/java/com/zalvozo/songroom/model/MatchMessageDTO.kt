/*
 * Holds one match as a single mutable value: uid, avatar, nickname and token for a blue and a red
 * side, plus song media URLs, chorus clip bounds, race round details and a cancel flag.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * Every field is nullable, and clip times, duration and round are Strings, so readers must
 * null-check and parse them before use.
 */
data class MatchMessageDTO(
    var blueUid: String?,
    var blueAvatar: String?,
    var blueNickname: String?,
    var blueToken: String?,

    var redUid: String?,
    var redAvatar: String?,
    var redNickname: String?,
    var redToken: String?,

    var albumId: String?,
    var albumName: String?,
    var albumImg: String?,
    var lyricUrl: String?,
    var musicUrl: String?,
    var midiUrl: String?,
    var playToken: String?,

    var chorusClipStartTime: String?,
    var chorusClipEndTime: String?,
    var definition: String?,

    var musicId: String?,
    var musicName: String?,
    var duration: String?,
    var musicSource: String?,
    var roomId: String?,

    var session: String?,
    var round: String?,
    var raceId: String?,
    var raceType: String?,
    var raceSchedule: String?,

    var singerName: String?,

    var raceCancel: Boolean?,
) : Serializable
