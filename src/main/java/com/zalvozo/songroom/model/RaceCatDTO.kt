/*
 * Immutable, serializable race category record whose three fields may each be null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class RaceCatDTO(
    val catIcon: String?,
    val catId: String?,
    val catName: String?
) : Serializable
