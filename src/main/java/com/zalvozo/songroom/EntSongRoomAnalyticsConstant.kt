/*
 * Holds string constants for analytics tracking in the song room, grouped by page. Each page
 * object carries its PAGE_ID and, where clicks are tracked, a nested ELEMENTID object with one
 * constant per tracked element. PARAMS holds the keys for extra event attributes. Nothing here is
 * computed; the values are opaque identifiers that are not derived from the constant names.
 */
package com.zalvozo.songroom

object EntSongRoomAnalyticsConstant {
    object HomePage {
        const val PAGE_ID = "PageId-HF5GBE96"

        /**
         * Element IDs for the home page; the comment above each constant labels the element it
         * stands for.
         */
        object ELEMENTID {
            //我的
            const val EVENT_MY: String = "ElementId-3678BH5D"

            //消息
            const val EVENT_MESSAGE: String = "ElementId-G3CCBD56"

            //社区我要上麦
            const val EVENT_CREATE_K_ROOM: String = "ElementId-6B6767HA"

            //社区我要切给
            const val EVENT_CREATE_K_ROOM_DIALOG: String = "ElementId-227BFC86"

            //建议上麦
            const val EVENT_SUGGEST_K_ROOM: String = "ElementId-8D3DGG8G"

            //邀请麦位
            const val EVENT_INVITE: String = "ElementId-53E9DBGB"

            //邀请麦位弹窗
            const val EVENT_INVITE_NOW: String = "ElementId-F23E42FD"

            //签到
            const val EVENT_SIGN: String = "ElementId-D5GAF89G"

            //签到弹窗
            const val EVENT_SIGN_DIALOG: String = "ElementId-496B94BE"

            //创建会话
            const val EVENT_CREATE_INVITE: String = "ElementId-F23E42FD"

            //关闭创建会话
            const val EVENT_CLOSE_INVITE: String = "ElementId-9H38D7B6"

            //点击进入房间公告
            const val EVENT_CLICK_ENTER_KSONG: String = "ElementId-FC9BG37C"
        }
    }

    object KSongCLosePage {
        const val PAGE_ID = "PageId-89EA82DF"

        /**
         * Only one element is tracked on this page.
         */
        object ELEMENTID {
            //找一找
            const val EVENT_FIND_MORE: String = "ElementId-9E6DFHDF"
        }
    }

    object KSongRoomPage {
        const val PAGE_ID = "PageId-37HGGA73"

        /**
         * Element IDs for actions inside a song room, such as closing or sharing the room and
         * ordering or cutting songs.
         */
        object ELEMENTID {
            //关闭房间
            const val EVENT_CLOSE_ROOM: String = "ElementId-8739F5A8"

            //分享房间
            const val EVENT_SHARE_ROOM: String = "ElementId-9B52573E"

            //分享房间至...
            const val EVENT_SHARE_ROOM_TO: String = "ElementId-EG3GB8G4"

            //唱歌
            const val EVENT_WANT_SING: String = "ElementId-87DGGFE3"

            //唱他原唱
            const val EVENT_SING_SAME: String = "ElementId-E8AB5H9C"

            //点击房间公告--聊
            const val EVENT_CLICK_CHAT: String = "ElementId-52EG32HE"

            //点击切歌
            const val EVENT_CLICK_CUT: String = "ElementId-BC989G65"

            //点击点歌
            const val EVENT_ORDER_SONG: String = "ElementId-G67GC5CA"

            //点击空麦位
            const val EVENT_CLICK_SEAT_HEADER: String = "ElementId-99HBBDG3"

            //点击原版
            const val EVENT_CLICK_ORIGIN: String = "ElementId-DG3D2C48"

            //再点一首
            const val EVENT_ORDER_ANOTHER: String = "ElementId-6D35HCGC"
        }
    }


    object UserInfoPage {
        /**
         * Only a page ID is defined here; no element IDs are listed for this page.
         */
        const val PAGE_ID = "PageId-G77G534H"
    }


    /**
     * Key names for event attributes; the values are snake_case strings, unlike the Kotlin
     * constant names that hold them.
     */
    object PARAMS{
        const val TYPE = "type"
        const val ROOM_ID = "room_id"
        const val ROOM_NAME = "room_name"
        const val ANCHOR_ID = "anchor_id"
        const val POSITION = "position"
        const val CONTENT = "content"
        const val SONG_NAME = "song_name"
        const val UID = "uid"
        const val CATEGORY_ID = "category_id"
    }
}
