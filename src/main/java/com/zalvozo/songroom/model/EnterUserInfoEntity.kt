/*
 * Mutable snapshot of an entering user: identity, avatar and its local path, diamond VIP tier,
 * chat colours and admin value.
 */
package com.zalvozo.songroom.model

class EnterUserInfoEntity {
    var uid: String? = null
    var showNo: String? = null
    var nickname: String? = null
    var avatar: String? = null

    var diamondVipLevel: Int? = 0
    var diamondVipName: String? = null
    var diamondVipIcon: String? = null

    var chatroomNicknameColor: String? = null
    var chatroomTextColor: String? = null

    var admin: Int? = null

    var avatarFilePath:String? = null
}
