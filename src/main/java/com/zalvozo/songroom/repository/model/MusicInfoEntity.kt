/*
 * Holds one track's metadata, media URLs and flags as a Serializable data class.
 */
package com.zalvozo.songroom.repository.model

import java.io.Serializable

/**
 * Callers must always pass musicSource, preludeInterval and chorusClips, which may be null, since
 * they lack defaults; Java serialization also needs any ChorusClip elements to be Serializable.
 */
data class MusicInfoEntity(
    var musicId: String = "",
    var artistName: String? = "未知",
    var musicName: String? = "未知",
    var albumName: String? = "未知",
    var duration: Int? = 200,
    var musicUrl: String? = null,
    var lyricUrl: String? = null,
    var midiUrl: String? = null,
    var artistAndAlbumName: String? = null,
    var favorite: Int = 0,
    var isRecentSong: Int = 0,
    var musicSource: String?,
    var preludeInterval: String?,
    var playToken: String? = "",

    var bitRate: Long? = 0,
    var definition: String? = "",
    var chorusClips: List<ChorusClip>?
) : Serializable
