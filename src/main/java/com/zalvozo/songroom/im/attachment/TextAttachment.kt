/*
 * Holds one chat-room text message together with its sender's profile, badges and decorations, and
 * converts it to and from a fastjson object. parseData reads each field under a key constant and
 * packData writes the same fields back under the same keys, so a new field needs a constant plus a
 * line in both methods. The helper methods derive display values from those fields: a nickname
 * that falls back to the name, the identity array, bubble and pendant checks, admin flags and a
 * guard medal model. The message type is 901 unless the constructor is given another.
 */
package com.zalvozo.songroom.im.attachment

import android.text.TextUtils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.widget.msg.ChoiceGuardMedalModel
import com.velvatra.nimlib.attachment.CustomAttachment

/**
 * These keys are the JSON field names used by both parseData and packData, so renaming a value
 * changes what is read and written for every message.
 */
private const val REC_ACCID: String = "accId"

private const val REC_ROOMID: String = "roomId"

private const val REC_ISADMIN: String = "isAdmin"

private const val REC_ISSUPERADMIN: String = "isSuperAdmin"

private const val REC_NAME: String = "name"

private const val REC_NICKNAME: String = "nickname"

private const val REC_USERID: String = "userId"

private const val REC_UID = "uid"

private const val REC_AVATAR: String = "avatar"

private const val REC_CONTENT: String = "content"

private const val REC_CHATROOMNICKNAMECOLOR: String = "chatroomNicknameColor"

private const val REC_CHATROOMTEXTCOLOR: String = "chatroomTextColor"

private const val REC_DIAMONDVIPLEVEL: String = "diamondVipLevel"

private const val REC_DIAMONDVIPICON: String = "diamondVipIcon"

private const val IDENTITYLIST: String = "identityList"

private const val MSGBUBBLEIMG: String = "msgBubbleImg"

private const val MSGBUBBLEID: String = "msgBubbleId"

private const val NICKNAMETAILLIGHT: String = "nicknameTaillight"

private const val NICKNAMETAILLIGHTID: String = "nicknameTaillightId"

private const val ISNOBLEMAN: String = "isNobleman"

private const val NOBLE_TYPE: String = "nobleType"

private const val SUPER_NOBLE_NO: String = "superNobleNo"

private const val IS_SUPER_NOBLE: String = "isSuperNoble"

private const val REC_NOBLEICON: String = "nobleIcon"

private const val REC_GUARD_MEDAL: String = "guardMedalInfo"

/**
 * 自定义消息 --- 聊天室文本消息
 */
class TextAttachment @JvmOverloads constructor(msgType: Int = 901) : CustomAttachment(msgType) {
    //发消息人的accId
    var accId: String? = null
    //房间ID
    var roomId: String? = null
    //聊天室头像 发消息人头像
    var avatar: String? = null
    //钻石等级
    var diamondVipLevel: String? = null
    //是否管理员
    var isAdmin: String? = null
    //是不是超级管理员
    var isSuperAdmin: String? = null
    //用户名
    var name: String? = null
    //昵称
    var nickname: String? = null
    //用户ID
    var userId: String? = null
    //用户ID
    var uid: String? = null
    //内容
    var content: String? = null
    //聊天室用户昵称颜色
    var chatroomNicknameColor: String? = null
    //聊天室用户文字颜色
    var chatroomTextColor: String? = null
    //钻石图标
    var diamondVipIcon: String? = null
    //勋章列表
    var identityList: JSONArray? = null
    //聊天气泡
    var msgBubbleImg: String? = null
    //聊天气泡id
    var msgBubbleId: Long? = null
    //昵称小尾巴
    var nicknameTaillight: String? = ""
    //昵称小尾巴id
    var nicknameTaillightId: Long? = null
    //是否贵族
    var isNobleman: Int = 0
    //贵族类型
    var nobleType: Int = 0
    //超级贵族等级
    var superNobleNo: Int = 0
    //是否超级贵族
    var isSuperNoble: Int = 0
    //贵族图标
    var nobleIcon: String? = null
    //守护勋章
    var guardMedalInfo: JSONObject? = null

    /**
     * Returns nickname unless it is null or empty, otherwise name, which may itself be null; for
     * example nickname "" and name "Ann" gives "Ann".
     */
    fun getUserNickname(): String? {
        return if (!TextUtils.isEmpty(nickname)) {
            nickname
        } else name
    }

    fun getIdentityArray() : IntArray{
        // A null or empty list yields an empty array without calling TxtMsgPackager; any other
        // list is converted by TxtMsgPackager.toIdentityArray.
        if(identityList == null || identityList!!.isEmpty()){
            return IntArray(0)
        }
        return TxtMsgPackager.toIdentityArray(identityList ?: JSONArray())
    }


    /**
     * 是否有气泡框
     */
    fun hasMsgBubble(): Boolean {
        // Only the image string is checked, so a bubble id with no image counts as no bubble.
        return (msgBubbleImg?.length ?: 0) > 0
    }

    /**
     * 是否有挂件
     */
    fun hasPendant() : Boolean{
        // True when either the bubble image or the nickname taillight is a non-empty string; with
        // the defaults ("" taillight, null image) it is false.
        return (msgBubbleImg?.length ?: 0) > 0 || (nicknameTaillight?.length ?: 0) > 0
    }


    /**
     * Each field is overwritten on every call. getString and getLong give null for a missing key,
     * while getIntValue gives 0, so missing noble fields read as 0 rather than null.
     */
    override fun parseData(data: JSONObject) {
        accId = data.getString(REC_ACCID)
        roomId = data.getString(REC_ROOMID)
        avatar = data.getString(REC_AVATAR)
        diamondVipLevel = data.getString(REC_DIAMONDVIPLEVEL)
        isAdmin = data.getString(REC_ISADMIN)
        isSuperAdmin = data.getString(REC_ISSUPERADMIN)
        name = data.getString(REC_NAME)
        nickname = data.getString(REC_NICKNAME)
        userId = data.getString(REC_USERID)
        uid = data.getString(REC_UID)
        content = data.getString(REC_CONTENT)
        chatroomNicknameColor = data.getString(REC_CHATROOMNICKNAMECOLOR)
        chatroomTextColor = data.getString(REC_CHATROOMTEXTCOLOR)
        diamondVipIcon = data.getString(REC_DIAMONDVIPICON)
        identityList = data.getJSONArray(IDENTITYLIST)
        msgBubbleImg = data.getString(MSGBUBBLEIMG)
        msgBubbleId= data.getLong(MSGBUBBLEID)
        // A missing key replaces the "" default with null, which hasPendant treats the same as
        // empty.
        nicknameTaillight = data.getString(NICKNAMETAILLIGHT)
        nicknameTaillightId= data.getLong(NICKNAMETAILLIGHTID)
        isNobleman = data.getIntValue(ISNOBLEMAN)
        nobleType= data.getIntValue(NOBLE_TYPE)
        superNobleNo = data.getIntValue(SUPER_NOBLE_NO)
        isSuperNoble = data.getIntValue(IS_SUPER_NOBLE)
        nobleIcon = data.getString(REC_NOBLEICON)
        guardMedalInfo= data.getJSONObject(REC_GUARD_MEDAL)
    }



    /**
     * Builds a new object on each call and writes every field, including null ones, so the output
     * keys mirror those parseData reads.
     */
    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject[REC_ACCID] = accId
        jsonObject[REC_ROOMID] = roomId
        jsonObject[REC_AVATAR] = avatar
        jsonObject[REC_DIAMONDVIPLEVEL] = diamondVipLevel
        jsonObject[REC_ISADMIN] = isAdmin
        jsonObject[REC_ISSUPERADMIN] = isSuperAdmin
        jsonObject[REC_NAME] = name
        jsonObject[REC_NICKNAME] = nickname
        jsonObject[REC_USERID] = userId
        jsonObject[REC_UID] = uid
        jsonObject[REC_CONTENT] = content
        jsonObject[REC_CHATROOMNICKNAMECOLOR] = chatroomNicknameColor
        jsonObject[REC_CHATROOMTEXTCOLOR] = chatroomTextColor
        jsonObject[REC_DIAMONDVIPICON] = diamondVipIcon
        jsonObject[IDENTITYLIST] = identityList
        jsonObject[MSGBUBBLEIMG]= msgBubbleImg
        // Both ids are boxed Longs and stay null when they were absent on parse.
        jsonObject[MSGBUBBLEID]= msgBubbleId
        jsonObject[NICKNAMETAILLIGHT] = nicknameTaillight
        jsonObject[NICKNAMETAILLIGHTID] = nicknameTaillightId
        jsonObject[ISNOBLEMAN] = isNobleman
        jsonObject[NOBLE_TYPE] = nobleType
        jsonObject[SUPER_NOBLE_NO] = superNobleNo
        jsonObject[IS_SUPER_NOBLE] = isSuperNoble
        jsonObject[REC_NOBLEICON] = nobleIcon
        jsonObject[REC_GUARD_MEDAL] = guardMedalInfo
        return jsonObject
    }

    /**
     * Each call packs a fresh object, so changing the returned object does not touch this
     * attachment.
     */
    fun toJson(): JSONObject {
        return packData()
    }

    fun userIsAdmin(): Boolean {
        // Only the exact string "1" counts as admin; null, "0" or "true" all give false.
        return TextUtils.equals(isAdmin, "1")
    }

    fun userIsSuperAdmin(): Boolean {
        // Uses the same rule as userIsAdmin: only the string "1" counts.
        return TextUtils.equals(isSuperAdmin, "1")
    }

    val guardMedalInfoModel: ChoiceGuardMedalModel.GuardMedalInfo?
        get() {
            // Converts the stored JSON on every read, with no caching, and returns null when no
            // guard medal was parsed.
            return guardMedalInfo?.toJavaObject(ChoiceGuardMedalModel.GuardMedalInfo::class.java)
        }
}
