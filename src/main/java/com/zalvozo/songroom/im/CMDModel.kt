/*
 * Turns a chat-room command's extension map into typed fields: the constructor hands the map to
 * parseData, which logs it and then reads each known key, converting numbers through
 * ChatConvertUtil and nested user maps through parseUserInfo. Plain toString() turns a missing or
 * null entry into the text "null", so string fields can hold "null", which safeSelectSeatIndex and
 * getUpSeatIndex filter out before parsing. seatUpDesc, seatVersion and voiceWaveApngUrl use
 * toStringOrEmpty instead and become "" when absent. parseData is public, so calling it again
 * overwrites every field from a new map.
 */
package com.zalvozo.songroom.im

import android.text.TextUtils
import com.zalvozo.basicroom.message.Command
import com.zalvozo.songroom.entity.ApiUserInfo
import app.debug.DebugLog
import app.meta.ChatConvertUtil
import java.io.Serializable

class CMDModel(extension: MutableMap<String, Any>) : Serializable {
    var cmd: String? = ""
    var command: Command? = null
    var chatroomSeatFrameUrl: String? = ""
    var roomId: String? = ""
    var roomName: String? = ""
    var roomNo = 0
    var seatType: String? = ""
    var tag: String? = ""
    var template: String? = ""
    var seatIndex: String? = ""
    var selectIndex: String? = ""
    var inLove: String? = ""
    var isAdmin = 0
    var version: Long = 0

    /**
     * 发起上麦的用户
     */
    private var userInfo: ApiUserInfo? = null

    /**
     * 上麦模式下被点击起麦的用户
     */
    var selectedUserInfo: ApiUserInfo? = null

    /**
     * 麦上描述，起麦的话使用该属性
     */
    var seatUpDesc: String? = ""

    /**
     * 麦位的变更状态
     */
    var seatVersion: String? = ""

    //静麦的房间
    var changeSpeak = false

    init {
        parseData(extension)
    }

    /**
     * A null or empty map gives an ApiUserInfo that this method leaves untouched. Otherwise every
     * listed key is copied, and absent keys give the text "null", except voiceWaveApngUrl, which
     * gives "".
     */
    private fun parseUserInfo(userInfo: MutableMap<String, Any>?): ApiUserInfo {
        val info = ApiUserInfo()
        return if (userInfo.isNullOrEmpty()) {
            info
        } else {
            info.apply {
                uid = userInfo["uid"].toString()
                accId = userInfo["accId"].toString()
                nickname = userInfo["nickname"].toString()
                avatar = userInfo["avatar"].toString()
                birthday = userInfo["birthday"].toString()
                yppNo = userInfo["yppNo"].toString()
                diamondVipLevel = ChatConvertUtil.toInt(userInfo["diamondVipLevel"].toString())
                age = ChatConvertUtil.toInt(userInfo["age"].toString())
                gender = ChatConvertUtil.toInt(userInfo["gender"].toString())
                status = ChatConvertUtil.toInt(userInfo["status"].toString())
                voiceWaveApngUrl = userInfo["voiceWaveApngUrl"].toStringOrEmpty()
            }
        }
    }

    /**
     * Differs from Any?.toString(), which returns "null" for a null receiver; here null gives "".
     */
    fun Any?.toStringOrEmpty(): String {
        return this?.toString() ?: ""
    }

    /**
     * Builds a multi-line dump for DebugLog. For userInfo and selectedUserInfo it drops the first
     * and last characters of the value's text and splits the rest on commas, so "{uid=1, age=2}"
     * prints as the lines "uid=1" and " age=2".
     */
    private fun printLog(data: Map<String, Any>) {
        val builder = StringBuilder()
        builder.append("{ \n")
        for ((key, value) in data) {
            if (TextUtils.equals("userInfo", key) || TextUtils.equals(
                    "selectedUserInfo",
                    key
                )
            ) {
                builder.append(key).append("=").append("{ \n")
                value.toString().substring(1, value.toString().length - 1).split(",")
                    .forEach { entry ->
                        builder.append("\t").append(entry).append("\n")
                    }
                builder.append("\t\t").append("} \n")
            } else {
                builder.append(key).append("=").append(value).append("\n")
            }
        }
        DebugLog.log("ChatRoom CMD message", builder.append("} \n").toString())
    }

    /**
     * 自定义CMD 事件
     * 需要更新房间数据 房间状态，房间类型等
     */
    fun needUpdateRoomInfo(): Boolean {
        // Compares by reference against Command.UPDATE_ROOM_INFO, so a null command gives false.
        return command === Command.UPDATE_ROOM_INFO
    }

    /**
     * 被选中的麦位序号，没有时为 -1
     */
    val safeSelectSeatIndex: Int
        get() = if (!TextUtils.isEmpty(selectIndex) && selectIndex != "null") selectIndex!!.toInt() else -1

    /**
     * Returns -1 when seatIndex is empty, null, the text "null" or "master"; otherwise it returns
     * the parsed number, so "3" gives 3. A non-numeric text such as "a" makes toInt throw
     * NumberFormatException.
     */
    fun getUpSeatIndex(): Int {
        var result = -1
        if (!TextUtils.isEmpty(seatIndex) && seatIndex != "null" && !TextUtils.equals("master", seatIndex)) {
            result = seatIndex!!.toInt()
        } else if (TextUtils.equals("master", seatIndex)) {
            // 主麦位没有序号，保持 -1
        }
        return result
    }

    /**
     * While userInfo is null, returns a fresh ApiUserInfo with blank strings and zero numbers
     * instead.
     */
    fun getUserInfo(): ApiUserInfo {
        return userInfo
            ?: ApiUserInfo().apply {
                uid = ""
                accId = ""
                nickname = ""
                avatar = ""
                birthday = ""
                yppNo = ""
                diamondVipLevel = 0
                age = 0
                gender = 0
                status = 0
            }
    }

    fun parseData(data: MutableMap<String, Any>?) {
        // A null map returns at once and leaves every field as it was.
        if (data == null) return

        printLog(data)
        cmd = data["cmd"].toString()
        // cmd keeps the raw text, and command holds what Command.commandOfValue maps that same
        // text to.
        command = Command.commandOfValue(data["cmd"].toString())
        chatroomSeatFrameUrl = data["chatroomSeatFrameUrl"].toString()
        roomId = data["roomId"].toString()
        roomName = data["roomName"].toString()
        roomNo = ChatConvertUtil.toInt(data["roomNo"].toString())
        seatType = data["seatType"].toString()
        tag = data["tag"].toString()
        template = data["template"].toString()
        seatIndex = data["seatIndex"].toString()
        selectIndex = data["selectIndex"].toString()
        inLove = data["inLove"].toString()
        isAdmin = ChatConvertUtil.toInt(data["isAdmin"].toString())
        version = ChatConvertUtil.parseLong(data["version"].toString())
        // For an absent key the cast gives null, because the target type is nullable, and
        // parseUserInfo then returns an empty ApiUserInfo. A value that is not a map makes the
        // cast throw ClassCastException.
        userInfo = parseUserInfo(data["userInfo"] as MutableMap<String, Any>?)
        selectedUserInfo = parseUserInfo(data["selectedUserInfo"] as MutableMap<String, Any>?)
        seatUpDesc = data["seatUpDesc"].toStringOrEmpty()
        // Only a real Boolean value counts, so the text "true" and a missing key both give false.
        changeSpeak = (data["changeSpeak"] as? Boolean) ?: false
        seatVersion = data["seatVersion"].toStringOrEmpty()
    }

    companion object {
        /**
         * Lives in the companion, so one value is shared by all CMDModel objects.
         */
        private var sCurrentVersion: Long = 0

        @JvmStatic
        fun setCurrentVersion(version: Long) {
            sCurrentVersion = version
        }
    }
}
