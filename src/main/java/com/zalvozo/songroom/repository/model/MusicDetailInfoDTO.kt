/*
 * Serializable album details (cover image, id and name), each of which may be null.
 */
package com.zalvozo.songroom.repository.model

import java.io.Serializable

data class MusicDetailInfoDTO(
    var albumImg: String?, //专辑封面
    var albumId: String?, //专辑id
    var albumName: String? //专辑名
) : Serializable
