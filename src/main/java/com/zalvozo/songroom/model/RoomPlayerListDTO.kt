package com.zalvozo.songroom.model

/**
 * 房间麦上人信息
 */
data class RoomPlayerListDTO(
    var avatar: String?,
    var uid: String?,
    var nickname: String?,
    var role: Int?, // 角色
    var status: Int?, // 麦状态
)
