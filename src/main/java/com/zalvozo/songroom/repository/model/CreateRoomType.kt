/*
 * Compile-time Int codes 1, 2 and 3, one for each room type.
 */
package com.zalvozo.songroom.repository.model

object CreateRoomType {
    const val PERSONAL_ROOM = 1     //一人唱
    const val K_SONG_ROOM = 2       //K歌房
    const val VS_SONG_ROOM = 3      //VS房
}
