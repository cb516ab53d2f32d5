package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * 数据类
 * <p>
 * 跑马灯歌曲数据
 */
data class MarqueeInfoDTO(
    var musicName: String?,
    var singerNameList: List<String>?,
    var musicId: String?,
    var uid: String?,
    var musicNum: Long?
) : Serializable
