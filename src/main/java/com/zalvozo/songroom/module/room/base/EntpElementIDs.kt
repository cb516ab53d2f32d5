/*
 * Declares compile-time string constants that name room elements as slash-separated paths. The
 * object keeps no state and has no methods. Because each value is a const val, it is inlined
 * wherever it is referenced.
 */
package com.zalvozo.songroom.module.room.base

/**
 * Being internal, these keys are visible only inside this module.
 */
internal object EntpElementIDs {
    const val ROOM_MUSIC = "room/music"
    const val ROOM_INTERCEPTOR = "room/interceptor"
    const val ROOM_CLOSE = "room/close"


    const val ROOM_SHARE = "room/share"
    /**
     * Most keys begin with "room/", but this one and the header, background and loading keys begin
     * with "songroom/". Keep the prefix exactly as written when comparing keys.
     */
    const val ROOM_RESOURCE_MANAGEMENT = "songroom/resource/management"

    const val ROOM_NOTICE = "room/notice"


    const val ROOM_UP_SEAT = "room/up/seat"
    const val ROOM_PK = "room/pk"

    const val ROOM_MICRO = "room/micro"


    const val ROOM_CHAT = "room/chat"
    const val ROOM_GIFT = "room/gift"
    const val ROOM_REWARD_ANIMATION = "room/reward/animation"
    const val ROOM_REWARD_COMBO = "room/reward/combo"
    const val ROOM_REWARD_WEEKSTAR = "room/reward/weekstar"
    /**
     * The segment uses a capital H. These are case-sensitive strings, so any match must use the
     * same case.
     */
    const val ROOM_HEADER = "songroom/Header"
    /**
     * This key is ROOM_HEADER's path extended by one segment.
     */
    const val ROOM_HEADER_MAIN = "songroom/Header/main"
    const val ROOM_MIDDLE_ZONE = "room/middle/zone"
    /**
     * Unlike ROOM_MIDDLE_ZONE, the value has no "middle" segment, even though the constant's name
     * includes MIDDLE.
     */
    const val ROOM_MIDDLE_LAUD = "room/laud"
    const val ROOM_SEAT = "room/seat"
    const val ROOM_SEAT_PK = "room/seat/pk"
    const val ROOM_SEAT_SING = "room/seat/sing"
    const val ROOM_BOTTOM_BAR = "room/bottom/bar"

    const val ROOM_MESSAGE_LIST = "room/message/list"
    const val ROOM_BOTTOM_BTN = "room/bottom/btn"
    const val ROOM_TEST = "room/test"
    const val ROOM_BACKGROUND = "songroom/background"
    const val ROOM_DRIFT_BANNER = "room/drift/banner"

    const val ROOM_LOADING = "songroom/loading"

    const val ROOM_ENTER_ANIMATION = "room/enter/animation"
    const val ROOM_MUSIC_LEAD = "room/music/lead"
    const val ROOM_MUSIC_CONTAINER = "room/music/container"



    const val ROOM_MUSIC_SINGER = "room/music/singer"
    const val ROOM_MUSIC_READY = "room/music/ready"

    const val ROOM_FULLSCREEN_EFFECT = "room/fullscreen/effect"

    /**
     * The last segment is camelCase rather than slash-separated, as is the one in ROOM_USER_INFO.
     */
    const val ROOM_FPS_MONITOR = "room/fpsMonitor"

    const val ROOM_SELECT_CATEGORY= "room/select/category"

    const val ROOM_CHOOSE_SONG = "room/choose/song"

    const val ROOM_MORE = "room/more"

    const val ROOM_GAME_CARD = "room/game/card"

    const val ROOM_UPGRADE = "room/upgrade"

    const val ROOM_TEMPLATE = "room/template"

    const val ROOM_TEMPLATE_SEAT = "room/template/seat"

    const val ROOM_USER_INFO = "room/userInfo"

    const val ROOM_PK_HEADER = "room/pk/header"

    const val ROOM_POP_CONTROL = "room/pop/control"

    const val ROOM_FIVE_SEAT = "room/five/seat"

    const val ROOM_PITCH = "room/pitch"
}
