package com.bx.im.group.notification

import java.io.Serializable

/**
 * The data of a kick-out notice (custom notification "1118"): the account and the device it is
 * meant for, and the text shown to the user.
 */
class KickOutBean : Serializable {
    var uid: String? = null
    var udid: String? = null
    var toast: String? = null
}
