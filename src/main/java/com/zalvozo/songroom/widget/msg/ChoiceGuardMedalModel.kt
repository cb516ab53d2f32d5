/*
 * Holds guard medal data as a Serializable bean whose fields are all nullable except isTakeOff,
 * with a nested GuardMedalInfo that is also Serializable, so a model and its medal detail can be
 * serialized together. MsgListNameView builds a GuardMedalInfo from text attachments and passes it
 * along.
 */
package com.zalvozo.songroom.widget.msg

import java.io.Serializable

class ChoiceGuardMedalModel : Serializable {
    var currentHostMedal: Boolean? = null
    var guardMedalVO: GuardMedalInfo? = null
    var hostUserName //当前房间主播名称
            : String? = null
    var isTakeOff = false
    var latestGuardMedal: Boolean? = null
    var useGuardMedal //true:当前已经佩戴，false:当前未佩戴
            : Boolean? = null

    //佩戴勋章信息
    class GuardMedalInfo : Serializable {
        var customizedName: String? = null
        var fmName: String? = null
        var guardScore: String? = null
        var guardType: Int? = null
        var hostUid: String? = null
        var iconUrl: String? = null
        var level: String? = null
        var textColour: String? = null
        var uid: String? = null
        var upgradeScore: String? = null
    }
}
