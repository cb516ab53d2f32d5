/*
 * Serializable recommendation holder: playlists may be null, but hotMusics is non-null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

data class RecommendMusicDTO(
        var playlists: List<PlayListInfoDTO>?,
        var hotMusics: List<MusicInfoDTO>,
) : Serializable
