/*
 * Collects the string identifiers of song-room element messages as constants on a single
 * ElementMessage object. The file's own comments group them into song requests, lyric progress,
 * lead and vice synchronization, singing start and end, the marquee and the final score. Callers
 * send and compare these strings, so changing a value changes which messages match, even when the
 * constant's name stays the same.
 */
package com.zalvozo.songroom.im

import com.zalvozo.basicroom.message.ElementMessage

object EntElementMessage : ElementMessage {
    //点歌的状态
    const val MSG_POINT_DOWN = "MSG_POINT_DOWN"

    //切歌
    const val MSG_CUT_MUSIC = "MSG_CUT_MUSIC"

    //点赞
    const val MSG_LAUD = "MSG_LAUD "
    const val MSG_LEAVE_ROOM = "MSG_LEAVE_ROOM"

    //房主关闭房间
    const val MSG_OWNER_CLOSE_ROOM = "MSG_OWNER_CLOSE_ROOM"
    const val MSG_GET_MUSIC_DETAIL_INFO = "MSG_GET_MUSIC_DETAIL_INFO"
    const val MAG_DOWN_LOAD_SUCCESS = "MSG_PK_MAIN_START_SPEAK"
    const val MSG_k_ROOM_SINGER_START = "MSG_k_ROOM_SINGER_START"

    //歌词是否开始滚动了
    const val MSG_K_SONG_START = "MSG_K_SONG_START"
    const val MSG_K_SONG_UP_SCORE = "MSG_K_SONG_UP_SCORE"
    const val MSG_K_SONG_MUSIC_END = "MSG_K_SONG_MUSIC_END"
    const val MSG_K_SONG_CUR_START = "MSG_K_SONG_CUR_START"

    const val MSG_READY_SHOW_EMPTY = "MSG_READY_SHOW_EMPTY"
    const val MSG_POINT_ANIM_END = "MSG_POINT_ANIM_END"
    //消息更新K歌楼位状态
    const val MSG_K_SONG_SEAT_INFO_UPDATE = "MSG_K_SONG_SEAT_INFO_UPDATE"
    const val MSG_SONG_VALUE_OTHER = "MSG_SONG_VALUE_OTHER"
    /**
     * These two form a lead/vice pair for the same start-time animation step.
     */
    const val MSG_LEAD_START_TIME_ANIM = "MSG_LEAD_START_TIME_ANIM"
    const val MSG_VICE_START_TIME_ANIM = "MSG_VICE_START_TIME_ANIM"

    // 同步
    const val MSG_K_SONG_SYNC_VICE_PROGRESS = "MSG_K_SONG_SYNC_VICE_PROGRESS"
    /**
     * The VICE_SYNC_LEAD and LEAD_SYNC_VICE constants come in mirrored sets of START, PROGRESS and
     * MIDI, while K_SONG_SYNC_VICE covers only PROGRESS and MIDI.
     */
    const val MSG_K_SONG_SYNC_VICE_MIDI = "MSG_K_SONG_SYNC_VICE_MIDI"
    const val MSG_VICE_SYNC_LEAD_START = "MSG_VICE_SYNC_LEAD_START"
    const val MSG_VICE_SYNC_LEAD_MIDI = "MSG_VICE_SYNC_LEAD_MIDI"
    const val MSG_VICE_SYNC_LEAD_PROGRESS = "MSG_VICE_SYNC_LEAD_PROGRESS"
    const val MSG_ASYNC_VICE_READY = "MSG_ASYNC_VISE_READY"
    const val MSG_LEAD_SYNC_VICE_START = "MSG_LEAD_SYNC_VICE_START"
    const val MSG_LEAD_SYNC_VICE_PROGRESS = "MSG_LEAD_SYNC_VICE_PROGRESS"
    const val MSG_LEAD_SYNC_VICE_MIDI = "MSG_LEAD_SYNC_VICE_MIDI"

    const val MSG_LEAD_TURN_VICE = "MSG_LEAD_TURN_VICE"

    // 开始演唱
    const val MSG_NEW_INTENT_START = "MSG_NEW_INTENT_START"
    /**
     * Start messages come in pairs: LEAD with VICE, and PK_MAIN with PK_VICE.
     */
    const val MSG_LEAD_START_SPEAK = "MSG_LEAD_START_SPEAK"
    const val MSG_VICE_START_SPEAK = "MSG_VICE_START_SPEAK"
    const val MSG_PK_MAIN_START = "MSG_PK_MAIN_START"
    const val MSG_PK_VICE_START = "MSG_PK_VICE_START"

    // 演唱结束
    const val MSG_LEAD_SPEAK_FINISHED = "MSG_LEAD_SPEAK_FINISHED"
    /**
     * Finish messages mirror the LEAD and VICE start pair above.
     */
    const val MSG_VICE_SPEAK_FINISHED = "MSG_VICE_SPEAK_FINISHED"

    /**
     * Constant for the marquee-information update message.
     */
    const val MSG_UPDATE_MARQUEE_INFO = "MSG_UPDATE_MARQUEE_INFO"

    //总分
    const val MSG_FINAL_SCORE = "MSG_FINAL_SCORE"
}
