/*
 * Serializable user record with an added isStar flag; only isFriend is var, so it alone can change
 * after construction.
 */
package com.mt.aboutme.net.response.relation

import java.io.Serializable

data class FollowUser(
    val isStar: Boolean = false,
    var isFriend: Boolean = false,
    val accId: String?,
    val gender: Int = 1,
    val sign: String?,
    val alias: String?,
    val avatar: String?,
    val nickname: String?,
    val uid: String?,
    val age: Int = 0,
): Serializable
