package com.bx.im.share.viewmodel

import java.io.Serializable

/**
 * The contact chosen on the share page and handed on as the "data" extra: a user when contactType
 * is 0 (uid and token), otherwise a group (token is the group id).
 */
class ContactInfo(
    var contactType: Int = 0,
    var uid: String? = null,
    var token: String? = null,
    var name: String? = null,
    var avatar: String? = null
) : Serializable
