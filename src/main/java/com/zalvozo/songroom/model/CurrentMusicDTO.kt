/*
 * Serializable, mutable snapshot of the song now playing, with the viewer's per-song permission
 * flags; every property is nullable, so readers must handle null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all twelve constructor properties, including
 * the mutable singer list.
 */
data class CurrentMusicDTO(
    /**
     * 歌曲音源
     */
    var musicSource: String?,

    /**
     * 我是否点的歌
     */
    var isMySong: Boolean?,

    /**
     * 是否可以切歌
     */
    var canCutMusic: Boolean?,

    /**
     * 是否可以删除
     */
    var canDelete: Boolean?,

    /**
     * 是否可以置顶
     */
    var canMoveToTop: Boolean?,

    /**
     * 歌名
     */
    var musicName: String?,

    /**
     * 当前歌曲谁点的
     */
    var musicAddUserNickname: String?,

    /**
     * id
     */
    var musicId: String?,

    /**
     * 点歌人的uid
     */
    var musicAddUid: String?,

    /**
     * 点歌人的头像
     */
    var musicAddUserAvatar: String?,

    /**
     * 歌曲时长
     */
    var duration: Int?,

    /**
     * 歌曲歌手列表
     */
    var singerNameList: MutableList<String>?
) : Serializable
