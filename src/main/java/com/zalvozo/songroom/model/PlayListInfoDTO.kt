/*
 * Describes a playlist by name, description, picture, id and track count; every field is nullable
 * and the class is Serializable.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class PlayListInfoDTO(
    var playlistName: String?,
    var playlistDesc: String?,
    var playlistPic: String?,
    var playlistId: String?,
    var musicNum: Int?,
) : Serializable
