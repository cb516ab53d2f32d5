/*
 * Immutable serializable pair of a member's uid and avatar, both nullable.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class RecommendMemberDTO(
    val uid: String?,
    val avatar: String?
) : Serializable
