/*
 * Collects the string error codes that room code compares against, the source prefixes and a
 * fallback server-error message. Several constants share one value, so a check by value cannot
 * tell those constants apart. The object holds no state, and its init block only makes a matching
 * pair of trace calls.
 */
package com.zalvozo.songroom.error

import com.bx.soraka.trace.core.AppMethodBeat

/**
 * 例如: 8020
 * 0-  表示语音房自定义错误码
 * 1-  网易云信错误码
 * 2-  zego 错误码
 * 3-  agora 错误码
 * 4-  本地标识
 */
object ChatRoomErrorCode {
    const val CODE_NIM_EXCEPTION = "1111" // 网易云 内部异常
    const val CODE_NIM_DISCONNECT = "2222" // 网易云 断开连接

    /**
     * 房间已创建，麦位不为空，排麦
     */
    const val CODE_ROOM_NO_EMPTY_SEAT_AND_ENQUEUE = "8020"

    /**
     * 当前房间无空闲麦位，是否创建自己的语音房？错误弹框
     */
    const val CODE_NEED_CREATE_ROOM = "8010"

    /**
     * Same value as CODE_SHAKE_LAUNCH_ENCRYPTION below.
     */
    const val CODE_ENTER_ROOM_ERROR_DIALOG = "8099"

    const val CODE_GUARD_GROUP_RISK = "8069"

    /**
     * Same value as CODE_SHAKE_LAUNCH_PRIVACY, so a check for either one matches both.
     */
    const val CODE_NONAGE_PROTECT = "8098"

    const val CODE_SHAKE_LAUNCH_OPEN_PERSONAL_ROOM = "8100"

    const val CODE_SHAKE_LAUNCH_PRIVACY = "8098"

    /**
     * 该房间为加密状态，是否跳转加密设置
     */
    const val CODE_SHAKE_LAUNCH_ENCRYPTION = "8099"

    const val CODE_SHAKE_LAUNCH_ALARM = "8051"

    /**
     * 禁止同时进入相同类型的房间，提示正在“XXXX”房中，离开正在进入的房间
     */
    const val CODE_DEVICE_CONFLICT_ERROR = "8021"

    /**
     * 加入房间参数错误
     */
    const val CODE_REQUEST_JOIN_ROOM = "8040"

    /**
     * Same value as CODE_REQUEST_JOIN_ROOM.
     */
    const val CODE_SINGER_OFF_LINE = "8040"

    /**
     * 房间被锁，输入密码
     */
    const val CODE_ENTER_ROOM_ERROR_PASSWORD = "8042"

    /**
     * 被踢出房间
     */
    const val CODE_IN_ROOM_BLACK_LIST = "8403"

    const val CODE_IS_OVER_SONG = "8048"

    /**
     * 含有敏感词 涉黄内容
     */
    const val CODE_CONTENT_NOT_ACCORD = "8030"

    const val CODE_EMOJI_ERROR = "8050"

    /**
     * 新人礼物用完了
     */
    const val CODE_NEW_PERSON_GIFT_ERROR = "8059"

    const val CODE_DIAMOND_INSUFFICIENT = "8055"

    /**
     * The next two constants and CODE_ROOM_CLOSED use this same value, so a code of 8102 matches
     * all four.
     */
    const val CODE_ROOM_IS_NO_EMPTY_SEAT = "8102"

    const val CODE_ROOM_SEAT_IS_BUSY = "8102"

    const val CODE_ROOM_WAIT_FOR_UP_SEAT = "8102"

    /**
     * 房间正在排麦的人超过人数限制
     */
    const val CODE_ROOM_OVER_WAIT_LIST_LIMIT = "8109"

    /**
     * 房间的麦位未开启
     */
    const val CODE_ROOM_UP_SEAT_ERROR = "8110"

    const val CODE_ROOM_HAS_PASSWORD = "8041"

    /**
     * 您的账号已被禁封
     */
    const val CODE_ACCOUNT_FREEZE = "8230"


    /**
     * 加房间图片格式错误
     */
    const val CODE_IMG_FORMAT_ERROR = "40001" // 图片格式错误


    /**
     * 逼逼币 砖石 不足
     */
    const val CODE_DIAMOND_BX_COIN_INSUFFICIENT = "400033" // 逼逼币不足
    const val CODE_COUNT_NOT_DIAMOND_ADEQUATE = "80510" // 砖石不足
    const val CODE_COUNT_NOT_DIAMOND_NOT = "80511"


    /**
     * 房间正在拒绝请求
     */
    const val CODE_PERSONAL_ROOM_REJECT = "9091"

    /**
     * 新增关注达到限制
     */
    const val CODE_ROOM_FOLLOW_OVER_LIMIT = "9103"

    /**
     * 等待房间数达到限制
     */
    const val CODE_ROOM_WAITING_TOO_MANY = "8132"

    /**
     * 未成年保护模式
     */
    const val CODE_JUVENILES_PROTECT = "9011"
    /**
     * Together with CODE_IMG_FORMAT_ERROR these form the run 40000 to 40002, and 40001 is the only
     * code that StateException does not report.
     */
    const val CODE_UNKNOW_ERROR = "40000" // 未知错误
    const val CODE_INIT_THIRD_FAIL = "40002" // 第三方初始化错误

    /**
     * 房间被强制关闭
     */
    const val CODE_ROOM_CLOSED = "8102"

    /**
     * 房间卡更新
     */
    const val CODE_ROOM_CARD_UPDATE = "8020"
    /**
     * Each prefix is a source digit from the header list followed by a hyphen, so PREFIX_ZEGO is
     * "2-".
     */
    const val PREFIX_API = "0-" // 自定义 api返回
    const val PREFIX_NIM = "1-" // 网易云错误
    const val PREFIX_ZEGO = "2-" // 即构错误
    const val PREFIX_AGORA = "3-" // agora
    const val PREFIX_LOCAL = "4-" // 本地标识
    /**
     * Display text rather than a code, and no code constant above equals it.
     */
    const val ERROR_SERVER = "服务器出错啦，请稍后再试"

    init {
        AppMethodBeat.i(33031)
        AppMethodBeat.o(33031)
    }
}
