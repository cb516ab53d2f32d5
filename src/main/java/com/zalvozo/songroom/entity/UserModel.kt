/*
 * Describes one online user of a room, with profile strings, VIP and badge data and a seat state;
 * equality and hashing rest only on accId, so two instances for the same account match even when
 * other fields differ.
 */
package com.zalvozo.songroom.entity

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

/**
 * 房间在线用户model
 */
class UserModel : CRoomModel(), Serializable {
    var uid: String? = ""
    var yppNo: String? = ""
    var accId: String? = ""
    var avatar: String? = ""
    var nickname: String? = ""
    var gender: String? = ""
    var birthday: String? = ""
    var age = 0

    var godIcons: ArrayList<String> = ArrayList<String>()
        get() = field
        set(value) {
            AppMethodBeat.i(32996)
            field = value
            AppMethodBeat.o(32996)
        }

    var diamondVipIcon: String? = ""
    var diamondVipLevel = 0

    /**
     * 聊天室昵称颜色
     */
    var chatroomNicknameColor: String? = ""

    /**
     * 房间内用户座位状态
     */
    var seatType: Int = 0

    // Two users are the same when their accIds match
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(32998)
        // TextUtils.equals also counts two null accIds as equal, and hashCode below maps a null
        // accId to 0, so the two stay consistent.
        if (other != null && other is UserModel) {
            val result: Boolean = TextUtils.equals(other.accId, accId)
            AppMethodBeat.o(32998)
            return result
        }
        AppMethodBeat.o(32998)
        return false
    }

    override fun hashCode(): Int {
        return accId?.hashCode() ?: 0
    }

    /**
     * Runs after the property initializers above, so each listed string field ends up empty and
     * godIcons holds a fresh empty list.
     */
    init {
        AppMethodBeat.i(33001)
        accId = ""
        uid = ""
        yppNo = ""
        avatar = ""
        nickname = ""
        gender = ""
        birthday = ""
        diamondVipIcon = ""
        chatroomNicknameColor = ""
        godIcons = ArrayList<String>()
        AppMethodBeat.o(33001)
    }
}
