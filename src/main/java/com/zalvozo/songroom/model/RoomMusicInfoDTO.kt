package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * 房间音乐信息
 */
data class RoomMusicInfoDTO(
    var musicAddUid: String?,
    var musicAddUserAvatar: String?,
    var musicAddUserNickname: String?,
    var musicName: String?,
    var singerNameList: MutableList<String>?,
    var musicSource: String?,
    var musicId: String?,
    var duration: Int?,
    var isMySong: Boolean?, // true 是我点的歌曲
    var canMoveToTop: Boolean?,
    var canCutMusic: Boolean?,
    var canDelete: Boolean?,
) : Serializable
