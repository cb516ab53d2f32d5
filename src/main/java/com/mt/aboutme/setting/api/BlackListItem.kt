package com.mt.aboutme.setting.api

import java.io.Serializable

/**
 * A user on the blacklist.
 */
data class BlackListItem(
    val uid: String? = null,
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    val age: Int = 0
) : Serializable
