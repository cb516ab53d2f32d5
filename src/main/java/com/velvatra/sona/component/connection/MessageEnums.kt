package com.velvatra.sona.component.connection

/** The group a room message belongs to. */
enum class MessageGroupEnum { ADMIN, BASIC, CMD, CUSTOM, GAME, REWARD, VIDEO }

/** The kind of a room message; value is its type number on the wire. */
enum class MessageItemEnum(val value: Int) {
    ALLOCATE(1), ASSIGN(2), BUILD(3), INITIALIZE(4),
    TEXT(100), CUSTOM(101), IMAGE(102), AUDIO(104), VIDEO(105),
    CHAT_ROOM_AUDIO_MIC_LOCK(101), CHAT_ROOM_AUDIO_MIC_UNLOCK(102), CHAT_ROOM_AUDIO_MUTE(103),
    CHAT_ROOM_AUDIO_UNMUTE(104), CHAT_ROOM_INTERACTIVE_BROADCAST_FINISH(105),
    CMD_BATCH(200), CUSTOM_BATCH(201),
    GAME_APPLY_PK(301), GAME_GAME_OVER(302), GAME_INVITE(303), GAME_TEAM_COMPLETE(304),
    HD_HOT_SWITCH(401), IM_HOT_SWITCH(402), IM_CHANNEL_RECONNECT(403),
    XXQ_AV_CROSS_ROOM_LINK(501), XXQ_VIDEO_LINK(502), XXQ_VIDEO_LINK_END(503), XXQ_VIDEO_LINK_RESULT(504);

    companion object {
        @JvmStatic
        fun of(value: Int?): MessageItemEnum? = values().firstOrNull { it.value == value }
    }
}
