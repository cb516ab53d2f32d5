package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * 房间音乐列表信息
 */
data class RoomPlayListDTO(
    var isRoomOwner: Boolean?, // 是否是房主
    var musicNum: Int?, // 当前房间列表中的歌曲数量
    var roomMusicList: MutableList<RoomMusicInfoDTO>?, // 本房间的歌单
    var currentMusicInfoDTO: CurrentMusicDTO?
) : Serializable
