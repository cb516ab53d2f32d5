/*
 * Holds a game card chat message of attachment type 5002: the card's game icon, name and id, plus
 * the sender's profile, roles, noble status and chat decorations. packData copies each property
 * into a JSONObject under a key equal to its name, and parseData reads those same keys back, so
 * the two must change together whenever a field is added or renamed. Display code then reads the
 * parsed values through small helpers for the nickname fallback, admin checks, bubble and
 * taillight presence, and typed views of the identity list and guard medal JSON.
 */
package com.zalvozo.songroom.im.attachment

import android.text.TextUtils

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.zalvozo.songroom.im.message.TxtMsgPackager
import com.zalvozo.songroom.widget.msg.ChoiceGuardMedalModel
import com.velvatra.nimlib.attachment.CustomAttachment

import java.io.Serializable

/**
 * @description 卡片消息
 */
/**
 * @property roomId          所在房间
 * @property uid             发送人
 * @property gameIcon        游戏icon
 * @property gameName        游戏名称
 * @property gameCardId      游戏卡片id
 * @property gameNickname    游戏昵称
 * @property accId           用户accId
 * @property avatar    用户头像
 * @property diamondVipLevel 钻石vip等级
 * @property isAdmin         是否是管理员
 * @property isSuperAdmin    是否是超级管理员
 * @property name            聊天室用户名
 * @property userId          用户id（字符串形式）
 * @property chatroomNicknameColor 聊天室昵称颜色
 * @property chatroomTextColor 聊天室文字颜色
 */
class GameCardAttachment : CustomAttachment(5002) {
    var roomId: String? = null
    var uid: String? = null
    var gameIcon: String? = null
    var gameName: String? = null
    /**
     * Read with getLong, so it stays null when the key is absent rather than becoming 0;
     * msgBubbleId and nicknameTaillightId behave the same way.
     */
    var gameCardId: Long? = null
    var nickname: String? = null
    var gameNickname: String? = null
    var accId: String? = null
    var avatar: String? = null
    var diamondVipLevel: String? = null
    /**
     * Both admin flags are strings, and userIsAdmin and userIsSuperAdmin count only the exact
     * value "1", so "true", "0" or null all mean not an admin.
     */
    var isAdmin: String? = null
    var isSuperAdmin: String? = null
    var name: String? = null
    var userId: String? = null
    var content: String? = null  //原始内容
    var chatroomNicknameColor: String? = null
    var chatroomTextColor: String? = null
    var diamondVipIcon: String? = null
    /**
     * Kept as raw JSON; getIdentityArray turns it into ints and returns an empty array when it is
     * null or empty.
     */
    var identityList: JSONArray? = null
    var msgBubbleImg: String? = null  //消息气泡
    var msgBubbleId: Long? = null  //消息气泡id
    /**
     * Starts as an empty string, but parseData overwrites it with whatever getString returns, so
     * after parsing it may be null; hasPendant treats null and empty alike.
     */
    var nicknameTaillight: String? = ""  //昵称尾灯
    var nicknameTaillightId: Long? = null  //昵称尾灯id
    var isNobleman: Int = 0
    var nobleType: Int = 0
    var superNobleNo: Int = 0  //至尊贵族等级
    var isSuperNoble: Int = 0 //是否是至尊贵族
    var nobleIcon: String? = null
    var guardMedalInfo: JSONObject? = null
    /**
     * Packed as lists of Portion objects and parsed back through toJavaList, so each element
     * carries only a key and a value string.
     */
    var requiredPortions: List<Portion>? = null
    var noRequiredPortions: List<Portion>? = null
    /**
     * Declared nullable, yet parseData reads source and ownerRole with getIntValue, so after
     * parsing they are 0, never null, when the key is missing.
     */
    var source: Int? = null //卡片来源
    var ownerRole: Int? = null //角色

    /**
     * 是否有消息气泡，true-有，false-没有
     */
    fun hasMsgBubble() = msgBubbleImg?.isNotEmpty() == true

    /**
     * 是否有消息气泡或昵称尾灯，true-有，false-没有
     */
    fun hasPendant() = msgBubbleImg?.isNotEmpty() == true || nicknameTaillight?.isNotEmpty() == true

    /**
     * 身份列表转为数组，没有身份时返回空数组
     */
    fun getIdentityArray(): IntArray =
        if (identityList.isNullOrEmpty()) IntArray(0) else TxtMsgPackager.toIdentityArray(identityList ?: JSONArray())

    /**
     * 获取用户昵称
     */
    fun getUserNickname(): String? {
        // Falls back to name when nickname is null or empty; for example, nickname "" and name
        // "guest" gives "guest", and if both are null the result is null.
        return if (!TextUtils.isEmpty(nickname)) nickname else name
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["roomId"] = roomId
        data["uid"] = uid
        data["gameIcon"] = gameIcon
        data["gameName"] = gameName
        data["gameCardId"] = gameCardId
        data["nickname"] = nickname
        data["gameNickname"] = gameNickname
        data["accId"] = accId
        data["avatar"] = avatar
        data["diamondVipLevel"] = diamondVipLevel
        data["isAdmin"] = isAdmin
        data["isSuperAdmin"] = isSuperAdmin
        data["name"] = name
        data["userId"] = userId
        data["content"] = content
        data["chatroomNicknameColor"] = chatroomNicknameColor
        data["chatroomTextColor"] = chatroomTextColor
        data["diamondVipIcon"] = diamondVipIcon
        data["identityList"] = identityList
        data["msgBubbleImg"] = msgBubbleImg
        data["msgBubbleId"] = msgBubbleId
        data["nicknameTaillight"] = nicknameTaillight
        data["nicknameTaillightId"] = nicknameTaillightId
        data["isNobleman"] = isNobleman
        data["nobleType"] = nobleType
        data["superNobleNo"] = superNobleNo
        data["isSuperNoble"] = isSuperNoble
        data["nobleIcon"] = nobleIcon
        data["guardMedalInfo"] = guardMedalInfo
        data["requiredPortions"] = requiredPortions
        data["noRequiredPortions"] = noRequiredPortions
        data["source"] = source
        data["ownerRole"] = ownerRole
        return data
    }

    /**
     * Reads every key that packData writes: strings, Longs, the array and the nested object become
     * null when absent, while the getIntValue fields fall back to 0.
     */
    override fun parseData(data: JSONObject) {
        roomId = data.getString("roomId")
        uid = data.getString("uid")
        gameIcon = data.getString("gameIcon")
        gameName = data.getString("gameName")
        nickname = data.getString("nickname")
        gameCardId = data.getLong("gameCardId")
        gameNickname = data.getString("gameNickname")
        accId = data.getString("accId")
        avatar = data.getString("avatar")
        diamondVipLevel = data.getString("diamondVipLevel")
        isAdmin = data.getString("isAdmin")
        isSuperAdmin = data.getString("isSuperAdmin")
        name = data.getString("name")
        userId = data.getString("userId")
        content = data.getString("content")
        chatroomNicknameColor = data.getString("chatroomNicknameColor")
        chatroomTextColor = data.getString("chatroomTextColor")
        diamondVipIcon = data.getString("diamondVipIcon")
        identityList = data.getJSONArray("identityList")
        msgBubbleImg = data.getString("msgBubbleImg")
        msgBubbleId = data.getLong("msgBubbleId")
        nicknameTaillight = data.getString("nicknameTaillight")
        nicknameTaillightId = data.getLong("nicknameTaillightId")
        isNobleman = data.getIntValue("isNobleman")
        nobleType = data.getIntValue("nobleType")
        superNobleNo = data.getIntValue("superNobleNo")
        isSuperNoble = data.getIntValue("isSuperNoble")
        nobleIcon = data.getString("nobleIcon")
        guardMedalInfo = data.getJSONObject("guardMedalInfo")
        // The safe call leaves the list null when the key is missing instead of producing an empty
        // list.
        requiredPortions =
            data.getJSONArray("requiredPortions")?.toJavaList(Portion::class.java)
        noRequiredPortions =
            data.getJSONArray("noRequiredPortions")?.toJavaList(Portion::class.java)
        source = data.getIntValue("source")
        ownerRole = data.getIntValue("ownerRole")
    }

    fun toJson(): JSONObject = packData()

    /**
     * 用户是否是管理员
     */
    fun userIsAdmin(): Boolean = TextUtils.equals("1", isAdmin)

    /**
     * 用户是否是超级管理员
     */
    fun userIsSuperAdmin(): Boolean = TextUtils.equals("1", isSuperAdmin)

    /**
     * Converts guardMedalInfo on every read, so each access builds a new object, and the result is
     * null when no medal JSON was parsed.
     */
    val guardMedalModel: ChoiceGuardMedalModel.GuardMedalInfo?
        get() = guardMedalInfo?.toJavaObject(ChoiceGuardMedalModel.GuardMedalInfo::class.java)

    /**
     * Key/value pair for both portion lists; it implements Serializable, so instances can be
     * written with Java serialization.
     */
    class Portion : Serializable {
        var key: String? = null
        var value: String? = null
    }
}
