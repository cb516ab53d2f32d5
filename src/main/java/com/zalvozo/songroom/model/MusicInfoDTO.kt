package com.zalvozo.songroom.model

import java.io.Serializable

// 曲库列表数据模型
data class MusicInfoDTO(
    var musicName: String?,
    var musicSource: String?,
    var musicId: String?,
    var duration: Int?,
    var singerNameList: MutableList<String>?,
    var select: Boolean
) : Serializable
