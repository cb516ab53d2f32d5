/*
 * Serializable holder for an online user's profile fields, all nullable, with one helper that
 * turns the integer auth flag into a Boolean.
 */
package com.zalvozo.songroom.main.board.input.model

import com.bx.soraka.trace.core.AppMethodBeat

import java.io.Serializable

class OnLineUserInfo : Serializable {
    var accId: String? = null
    var gender: Int? = null
    var nickname: String? = null
    var uid: String? = null
    var userIdentity: Int? = null
    var avatar: String? = null
    var isUserAuth: Int? = null
    var diamondVipIcon: String? = null
    var diamondVipLevel: Int? = null
    var chatroomNicknameColor: String? = null
    var tagDesc: String? = null
    var ageStr: String? = null

    /**
     * Only the value 1 counts as authenticated. Null, 0 or any other number gives false.
     */
    fun getUserAuth(): Boolean {
        AppMethodBeat.i(46280)
        var userAuth = false
        if (isUserAuth != null && isUserAuth == 1) {
            userAuth = true
        }
        AppMethodBeat.o(46280)
        return userAuth
    }
}
