package com.zalvozo.songroom.main.board.input.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.entity.CRoomEmoji
import com.zalvozo.songroom.entity.CRoomModel

import java.io.Serializable

/**
 * Serializable model for one emoji tab: its display fields, its list of emojis, and flags that
 * decide locking and whether it is the like tab.
 */
class CRoomEmojiGroupModel : CRoomModel(), Serializable  {

    var linkName: String? = null

    var linkIcon: String? = null

    var tabIcon: String? = null

    var tabName: String? = null

    var emojiList: List<CRoomEmoji>? = null

    var type: Int = 0

    var linkUrl: String? = null

    var isLockAll: Int? = null

    var tabId: Int = 0

    companion object {
        // 1解锁全部活动表情
        const val UNLOCK_ALL_ACTIVITY = 1
    }

    /**
     * Both conditions must hold. With type = 1 and isLockAll = 1 the result is true. With type = 1
     * and isLockAll = null or 0 it is false, and any other type gives false.
     */
    fun isActivityLock(): Boolean {
        AppMethodBeat.i(46243)
        var isLock = false
        // type = 1 活动表情
        if (isLockAll != null && isLockAll == 1 && type == 1) {
            isLock = true
        }
        AppMethodBeat.o(46243)
        return isLock
    }

    /**
     * 是否是点赞tab
     */
    fun isLikeTab() = tabId == 8

}
