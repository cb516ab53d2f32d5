/*
 * Combines three mute flags; isMute is true when any one is set.
 */
package com.zalvozo.songroom.main

/**
 * 本地和房间麦的状态
 */
data class MicStatus(
    var localMute: Boolean,   //是不是本地静音麦
    var remoteMute: Boolean,  //是不是房间闭麦
    var gameMute: Boolean = false   //是不是游戏的闭麦
) {

    fun isMute(): Boolean {
        return localMute || remoteMute || gameMute
    }

}
