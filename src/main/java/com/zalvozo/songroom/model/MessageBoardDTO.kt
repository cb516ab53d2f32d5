/*
 * Serializable read-only data class whose fields, the count included, may all be null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class MessageBoardDTO(
    val count: Int?,
    val icon: String?,
    val desc: String?,
    val scheme: String?
) : Serializable
