package com.mt.aboutme.net.response

import java.io.Serializable

/**
 * The user's own editable profile: avatar and nickname, each with its review state, and gender
 * (1 male) with whether it may still be changed.
 */
data class UserProfileMo(
    val avatar: String? = null,
    val avatarUnderReview: Boolean = false,
    val nickname: String? = null,
    val nicknameUnderReview: Boolean = false,
    val gender: Int = 0,
    val canEditGender: Boolean = true
) : Serializable
