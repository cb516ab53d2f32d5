package com.velvatra.share.share.model

/** A user the share panel offers to share to: avatar (a url, or a drawable resId), name, online state. */
class ShareUserItemBean {
    var uid: String? = null
    var nickname: String? = null
    var avatar: String? = null
    var resId: Int = 0
    var online: Boolean = false
    var avatarType: AvatarType = AvatarType.CIRCLE
    var avatarCornerRadius: Int = 0

    enum class AvatarType {
        CIRCLE, ROUND_RECT
    }
}
