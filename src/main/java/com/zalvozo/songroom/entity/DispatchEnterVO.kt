/*
 * Holds three integer flags for entering a dispatch room, each read back as a Boolean that is true
 * only at 1.
 */
package com.zalvozo.songroom.entity

/**
 * 描述：进入派单房
 */
class DispatchEnterVO : CRoomModel() {
    var isBigGod = 0
    var isTalent = 0
    var isVoiceRoom = 0
    /**
     * True when either flag is 1; for example, isBigGod=0 and isTalent=1 gives true.
     */
    val isGodOrTalent: Boolean
        get() = isBigGod == 1 || isTalent == 1

    fun isBigGod(): Boolean {
        return isBigGod == 1
    }

    fun isTalent(): Boolean {
        return isTalent == 1
    }

    fun isVoiceRoom(): Boolean {
        return isVoiceRoom == 1
    }
}
