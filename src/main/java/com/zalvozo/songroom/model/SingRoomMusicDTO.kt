/*
 * Describes one song as a read-only title, an optional list of singer names and a prefix.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class SingRoomMusicDTO(
    val musicName: String?,
    val singerName: List<String>?,
    val prefix: String?
) : Serializable
