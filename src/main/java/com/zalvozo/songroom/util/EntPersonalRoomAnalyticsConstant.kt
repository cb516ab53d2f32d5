/*
 * Groups the analytics names used for tracking: the parameter keys under PARAMS and, for each
 * screen, a PAGE_ID with that screen's ELEMENTID values. The nesting keeps each element id under
 * the page it belongs to, so a call site reads like PersonalRoomPage.ELEMENTID.CLICK_GIFT. Every
 * value is a const string, so it is inlined at compile time wherever it is used.
 */
package com.zalvozo.songroom.util

object EntPersonalRoomAnalyticsConstant {

    /**
     * Keys for the attributes attached to a tracked event; each key is the snake_case form of its
     * constant name.
     */
    object PARAMS {
        // 用户uid
        const val UID = "uid"

        // 房间号
        const val ROOM_ID = "room_id"

        //button类型
        const val BUTTON_TYPE = "button_type"

        // 来源
        const val SOURCE = "source"

        //button名称
        const val BUTTON_NAME = "button_name"

        //是否说话
        const val SPEAK_STATUS = "speak_status"

        //当前在线人数
        const val ONLINE_NUM = "online_num"

        //分区ID
        const val CATEGORY_ID = "category_id"

        //标题
        const val TITLE = "title"
    }

    //个人房页面
    object PersonalRoomPage {
        /**
         * Opaque identifier for the personal room screen; it is kept exactly as written and is not
         * meant to be read.
         */
        const val PAGE_ID = "PageId-E9GB3AH9"

        /**
         * Element ids for the controls on the personal room screen; the Chinese comments say which
         * top bar, seat, gift or bottom bar action each one tracks.
         */
        object ELEMENTID {
            //置顶条,右侧用户栏 曝光
            const val EVENT_CARD_EXPOSURE = "ElementId-AED66F74"

            //置顶条,右侧用户栏 点击
            const val EVENT_CARD_CLICK = "ElementId-454BEEAG"

            //麦位点击
            const val EVENT_SEAT_CLICK = "ElementId-34D66566"

            //弹出框展示
            const val EVENT_POP_WINDOW_SHOW = "ElementId-H5D3DCH7"
            /**
             * Shares the pop-up window group with EVENT_POP_WINDOW_SHOW and tracks a click on the
             * pop-up's text.
             */
            const val CLICK_POP_TEXT = "ElementId-HDCAF82F"

            //点击麦位用户头像
            const val CLICK_SEAT_AVATAR = "ElementId-2BE2A5CB"

            // 充值
            const val CLICK_RECHARGE = "ElementId-CDA9DG5E"


            //点击底部礼物tab
            const val CLICK_GIFT_TAB = "ElementId-29F49HF3"

            //点击底部礼物，点击送礼
            const val CLICK_GIFT = "ElementId-55E49C89"


            //点击底部酬勤
            const val CLICK_REWARD = "ElementId-B7FH3CCB"

            //点击修改游戏名片
            const val CLICK_EDIT_GAME_CARD = "ElementId-F679GG8F"

            //点击发送游戏名片
            const val CLICK_SEND_GAME_CARD = "ElementId-CBD32H6H"

            //点击置顶条，围观用户
            const val EVENT_TOP_CLICK_ONLOOKER = "ElementId-F6H7EH32"

            //置顶条,悬浮窗开启点击
            const val EVENT_FLOAT_WINDOW_SHOW = "ElementId-3H5865D3"

            //置顶条,聊天点击
            const val EVENT_TOP_CLICK = "ElementId-EH2CECHA"

            //底部，聊天点击
            const val EVENT_BOTTOM_CHAT = "ElementId-E5BE8FC4"

            //底部,和TA一起玩点击
            const val EVENT_BOTTOM_TEAM_UP_WITH_HIM = "ElementId-69B7CE6G"

            //底部，更多点击
            const val EVENT_BOTTOM_CLICK_MORE = "ElementId-443D926A"

            //底部，更多3个点点击
            const val EVENT_BOTTOM_CLICK_MORE_ICON = "ElementId-B8E659B4"

        }


    }


    //看客列表
    object LookerList {
        /**
         * Opaque identifier for the onlooker list screen.
         */
        const val PAGE_ID = "PageId-DHG45466"

        object ELEMENTID {
            //用户头像点击
            const val CLICK_USER_HEAD = "ElementId-C347EF5D"

            //和他一起玩点击
            const val CLICK_USER_BUTTON = "ElementId-8D77E5B5"
        }
    }

    /**
     * This page has a page id only and no element ids.
     */
    object UserInfo {
        const val PAGE_ID = "PageId-H758GE87"
    }

    // 创建房间
    object CreateRoomPage {
        /**
         * Opaque identifier for the create room screen, which has a single tracked element.
         */
        const val PAGE_ID = "PageId-D8B4CEA8"

        object ELEMENTID {
            //创建房间
            const val EVENT_CREATE = "ElementId-8DBAHCB2"
        }

    }

}
