/*
 * A Room row holding one session's permissions, keyed by authorityId. Each ability is a Boolean
 * flag paired with a nullable message column. order, inviteOrder, coupon and intimacy also carry a
 * separate Visible flag, stored apart from the flag that allows them.
 */
package com.bx.im.data

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * What the current user may do in one session (table im_authority), keyed by accId + sessionId.
 * Each ability has its flag and the message shown when it is denied.
 */
@Entity(tableName = "im_authority")
class Authority(@PrimaryKey var authorityId: String) {
    var userId: String? = null
    var toUid: String? = null
    var sessionType: Int = 0
    var updateTime: Long = 0
    /**
     * Every Boolean starts false and every message starts null, so a row made only from its id
     * reports no flag set until its columns are filled in.
     */
    var block: Boolean = false
    var blockMsg: String? = null
    var chat: Boolean = false
    var chatMsg: String? = null
    var voice: Boolean = false
    var voiceMsg: String? = null
    var picture: Boolean = false
    var pictureMsg: String? = null
    var photograph: Boolean = false
    var photographMsg: String? = null
    var gift: Boolean = false
    var giftMsg: String? = null
    var game: Boolean = false
    var gameMsg: String? = null
    var voiceCall: Boolean = false
    var voiceCallMsg: String? = null
    var videoCall: Boolean = false
    var videoCallMsg: String? = null
    var card: Boolean = false
    var cardMsg: String? = null
    var position: Boolean = false
    var positionMsg: String? = null
    /**
     * order, orderVisible and orderMsg are independent columns, so any mix of allowed and visible
     * can be stored.
     */
    var order: Boolean = false
    var orderVisible: Boolean = false
    var orderMsg: String? = null
    var gameCard: Boolean = false
    var gameCardMsg: String? = null
    var inviteOrder: Boolean = false
    var inviteOrderVisible: Boolean = false
    var inviteOrderMsg: String? = null
    var coupon: Boolean = false
    var couponVisible: Boolean = false
    var couponMsg: String? = null
    var intimacy: Boolean = false
    var intimacyVisible: Boolean = false
    var intimacyMsg: String? = null
    var groupBanned: Boolean = false
    var groupBannedMsg: String? = null
    var userGroupBanned: Boolean = false
    var userGroupBannedMsg: String? = null
    /**
     * An Int column with default 0, unlike the Boolean flags around it.
     */
    var sayHiWithGift: Int = 0
    var sayHiWithGiftType: Int = 0
}
