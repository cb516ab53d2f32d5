/*
 * Serializable data class in which only title can be reassigned; icon, desc and scheme stay
 * read-only.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class MoreSchemeDTO(
    var title: String?,
    val icon: String?,
    val desc: String?,
    val scheme: String?
) : Serializable
