/*
 * Describes one top banner through its tag id, icon, description and scheme, all nullable and
 * read-only.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class TopBannerDTO(
    val tagId: String?,
    val icon: String?,
    val desc: String?,
    val scheme: String?
) : Serializable
