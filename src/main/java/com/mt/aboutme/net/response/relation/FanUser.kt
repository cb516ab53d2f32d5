/*
 * Immutable serializable user record; isFriend defaults to false, gender to 1 and age to 0 when
 * omitted.
 */
package com.mt.aboutme.net.response.relation

import java.io.Serializable

data class FanUser(
    val isFriend: Boolean = false,
    val accId: String?,
    val gender: Int = 1,
    val sign: String?,
    val alias: String?,
    val avatar: String?,
    val nickname: String?,
    val uid: String?,
    val age: Int = 0,
): Serializable
