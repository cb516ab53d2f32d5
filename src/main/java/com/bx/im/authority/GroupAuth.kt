/*
 * A serializable value that holds a freeze flag plus group-wide and per-user ban flags with their
 * messages; the nullable fields default to null.
 */
package com.bx.im.authority

import java.io.Serializable

data class GroupAuth(
    val isFreeze: Boolean = false,
    val groupBanned: Boolean? = null,
    val groupBannedMsg: String? = null,
    val userGroupBanned: Boolean? = null,
    val userGroupBannedMsg: String? = null,
) : Serializable
