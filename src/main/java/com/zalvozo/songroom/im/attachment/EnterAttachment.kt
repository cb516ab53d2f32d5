/*
 * Carries the custom IM message for a user entering a room. parseData fills the raw JSON fields
 * from an incoming payload and packData writes them back out. The timestamp field is left out of
 * both. The iconList, scrollInfo, userInfo and effectInfo sections are turned into entity objects
 * lazily on first read, so each entity reflects its raw field as it stood at that moment and is
 * not rebuilt after later changes. effectType decides the display duration, whether V2 effect keys
 * are read, and the sort number from convert2SortNo.
 */
package com.zalvozo.songroom.im.attachment

import android.text.TextUtils
import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.EnterContentEntity
import com.zalvozo.songroom.model.EnterEffectEntity
import com.zalvozo.songroom.model.EnterIconEntity
import com.zalvozo.songroom.model.EnterUserInfoEntity
import com.zalvozo.songroom.module.room.base.myUid
import com.velvatra.nimlib.attachment.CustomAttachment

/**
 * Description: E and S进场IM自定义消息
 */
class EnterAttachment : CustomAttachment(823) {
    /**
     * These are the effectType values. Sort order comes from convert2SortNo, not from these
     * numbers: LEVEL_NOBLE is 20 but maps to 8, and LEVEL_RANK_ONE is 1 but maps to 6.
     */
    companion object {
        const val LEVEL_COMMON = 11 // 很低进场
        const val LEVEL_LOW = 12 // 低级进场
        const val LEVEL_MIDDLE = 13 // 中级进场
        const val LEVEL_ADVANCED = 14 // 高级进场
        const val LEVEL_RANK_ONE = 1 // 第一的特权
        const val LEVEL_GUARD = 2 // 守护逻辑
        const val LEVEL_SINGLE = 3 // 独占

        const val LEVEL_NOBLE = 20 // 贵族直播间
        const val LEVEL_CP = 4 // CP进场
    }

    var roomId: String? = null //房间ID
    var channel: Int? = null //房间场次
    var effectType: Int? = null //效果类型
    var iconList: JSONArray? = null //运营标签列表
    var scrollInfo: JSONObject? = null //渐带滑动框结构体
    var userInfo: JSONObject? = null //用户专属信息结构体
    var effectInfo: JSONObject? = null //动画效果结构体
    /**
     * Neither packData nor parseData touches this field, so it stays 0L unless set directly.
     */
    var timestamp: Long? = 0L //消息创建时间
    var cpInfo: JSONObject? = null
    /**
     * This is non-null. parseData uses getIntValue, so a missing key leaves 0.
     */
    var onlineUserCount: Int = 0//在线人数

    /**
     * Built once from iconList on first access. A null iconList gives null, and an empty array
     * gives an empty list. Elements that are not JSONObject are skipped, and a missing iconType
     * becomes 0.
     */
    val iconArray: List<EnterIconEntity>? by lazy {
        AppMethodBeat.i(33478)
        val iconListTemp = iconList
        AppMethodBeat.i(33480)
        val iconEntities = iconListTemp?.let {
            val iconEntities = mutableListOf<EnterIconEntity>()
            iconListTemp.forEach { icon ->
                if (icon is JSONObject) {
                    val iconEntity = EnterIconEntity()
                    iconEntity.iconType = icon.getIntValue("iconType")
                    iconEntity.iconUrl = icon.getString("iconUrl")
                    iconEntities += iconEntity
                }
            }
            iconEntities
        }
        AppMethodBeat.o(33480)
        AppMethodBeat.o(33478)
        iconEntities
    }

    /**
     * This is null when scrollInfo is null. A missing superKindNo becomes 0 through getIntValue.
     */
    val enterContentEntity: EnterContentEntity? by lazy {
        AppMethodBeat.i(33468)
        val scrollInfoObj = scrollInfo
        AppMethodBeat.i(33470)
        val enterContent = scrollInfoObj?.let {
            val entity = EnterContentEntity()
            entity.tailContent = scrollInfoObj.getString("tailContent")
            entity.superKindNo = scrollInfoObj.getIntValue("superKindNo")
            entity
        }
        AppMethodBeat.o(33470)
        AppMethodBeat.o(33468)
        enterContent
    }

    /**
     * This is null when userInfo is null. Its uid is what convert2SortNo compares against the
     * current user.
     */
    val userInfoEntity: EnterUserInfoEntity? by lazy {
        AppMethodBeat.i(33486)
        val userInfoObj = userInfo
        AppMethodBeat.i(33488)
        val userInfoEntity = userInfoObj?.let {
            val userInfo = EnterUserInfoEntity()
            userInfo.uid = userInfoObj.getString("uid")
            userInfo.showNo = userInfoObj.getString("showNo")
            userInfo.nickname = userInfoObj.getString("nickname")
            userInfo.avatar = userInfoObj.getString("avatar")
            userInfo.chatroomTextColor = userInfoObj.getString("chatroomTextColor")
            userInfo.chatroomNicknameColor = userInfoObj.getString("chatroomNicknameColor")
            userInfo.diamondVipLevel = userInfoObj.getIntValue("diamondVipLevel")
            userInfo.diamondVipIcon = userInfoObj.getString("diamondVipIcon")
            userInfo.diamondVipName = userInfoObj.getString("diamondVipName")
            userInfo.admin = userInfoObj.getIntValue("admin")
            userInfo
        }
        AppMethodBeat.o(33488)
        AppMethodBeat.o(33486)
        userInfoEntity
    }
    /**
     * Only the left, right and background keys switch to their V2 names for noble entries. The
     * type keys and duration are read unchanged. Because this is lazy, isNoble is checked at first
     * access, so effectType must be set before then.
     */
    val effectInfoEntity: EnterEffectEntity? by lazy {
        AppMethodBeat.i(33466)
        val effectInfoObj = effectInfo
        AppMethodBeat.i(33467)
        val effectInfoEntity = effectInfoObj?.let {
            val effect = EnterEffectEntity()
            // 贵族进场使用V2字段
            effect.leftEffect =
                    effectInfoObj.getString(if (isNoble()) "leftEffectV2" else "leftEffect")
            effect.leftEffectType = effectInfoObj.getString("leftEffectType")
            effect.rightEffect =
                    effectInfoObj.getString(if (isNoble()) "rightEffectV2" else "rightEffect")
            effect.rightEffectType = effectInfoObj.getString("rightEffectType")
            effect.backgroundImg =
                    effectInfoObj.getString(if (isNoble()) "backgroundImgV2" else "backgroundImg")
            effect.duration = effectInfoObj.getLongValue("duration")
            effect
        }
        AppMethodBeat.o(33467)
        AppMethodBeat.o(33466)
        effectInfoEntity
    }

    /**
     * 进场消息的显示时长，贵族进场使用effectInfo中的duration
     */
    val duration: Long by lazy {
        AppMethodBeat.i(33462)
        AppMethodBeat.i(33463)
        // With effectType 11 or 12 the result is 1000. With 14 it is 3000. With 20 it is
        // effectInfo's duration, or 2000 only when effectInfo is null; if effectInfo exists
        // without a duration key, getLongValue yields 0. Anything else, including 13 or null,
        // gives 2000.
        val duration =
                if (effectType == EnterAttachment.LEVEL_COMMON || effectType == EnterAttachment.LEVEL_LOW) 1000L else if (effectType == EnterAttachment.LEVEL_ADVANCED) 3000L else if (effectType == LEVEL_NOBLE) effectInfoEntity?.duration
                        ?: 2000L else 2000L
        AppMethodBeat.o(33463)
        AppMethodBeat.o(33462)
        duration
    }

    private fun isNoble(): Boolean {
        AppMethodBeat.i(33519)
        // The null check keeps a null effectType from ever matching.
        val noble = effectType != null && LEVEL_NOBLE == effectType
        AppMethodBeat.o(33519)
        return noble
    }

    /**
     * The current uid stays null if there is no monitor instance or container.
     */
    fun convert2SortNo(): Int {
        AppMethodBeat.i(33521)
        var currentUid: String? = null
        EntSongRoomMonitor.getInstance()?.let { entContext ->
            entContext.container?.let { entSongRoomContainer ->
                currentUid = entSongRoomContainer.myUid
            }
        }
        // TextUtils.equals treats two nulls as equal. So with no current uid and no entrant uid,
        // the result is still 9.
        if (TextUtils.equals(currentUid, userInfoEntity?.uid)) {
            AppMethodBeat.o(33521)
            return 9
        }
        // Examples: LEVEL_COMMON (11) maps to 1 and LEVEL_LOW (12) maps to 2, so low ranks above
        // common. LEVEL_SINGLE and LEVEL_CP share 7. An unknown or null effectType gives 0.
        val sortNo = when (effectType) {
            LEVEL_RANK_ONE -> 6

            LEVEL_GUARD -> 5

            LEVEL_ADVANCED -> 4

            LEVEL_MIDDLE -> 3

            LEVEL_COMMON -> 1

            LEVEL_LOW -> 2

            LEVEL_SINGLE, LEVEL_CP -> 7

            LEVEL_NOBLE -> 8

            else -> 0
        }
        AppMethodBeat.o(33521)
        return sortNo
    }

    /**
     * 是否是普通房间进场
     */
    fun isCommonChannel(): Boolean {
        AppMethodBeat.i(33517)
        // A null channel counts as 2. After parseData, channel is never null, and a missing key
        // gives 0, so this returns false.
        val b = ((channel ?: 2) == 2)
        AppMethodBeat.o(33517)
        return b
    }

    /** 是否是CP进场  */
    fun isCp(): Boolean {
        AppMethodBeat.i(33518)
        // This uses the same null-safe comparison as isNoble.
        val b = effectType != null && LEVEL_CP == effectType
        AppMethodBeat.o(33518)
        return b
    }

    init {
        // This sets the same 0L that the declaration already holds.
        timestamp = 0L
    }

    /**
     * Null fields are put as null values rather than skipped. The lazy entities are not packed;
     * only their raw JSON sources are.
     */
    override fun packData(): JSONObject {
        AppMethodBeat.i(33516)
        val data = JSONObject()
        data["roomId"] = roomId
        data["channel"] = channel
        data["effectType"] = effectType
        data["iconList"] = iconList
        data["scrollInfo"] = scrollInfo
        data["userInfo"] = userInfo
        data["effectInfo"] = effectInfo
        data["cpInfo"] = cpInfo
        data["onlineUserCount"] = onlineUserCount
        AppMethodBeat.o(33516)
        return data
    }

    /**
     * A null payload returns early and leaves every field as it was. channel and effectType use
     * getIntValue, so a missing key gives 0 rather than null. Lazy entities already read before
     * this call keep their old values.
     */
    override fun parseData(data: com.alibaba.fastjson.JSONObject?) {
        AppMethodBeat.i(33515)
        data ?: kotlin.run {
            AppMethodBeat.o(33515)
            return
        }
        roomId = data.getString("roomId")
        channel = data.getIntValue("channel")
        effectType = data.getIntValue("effectType")
        iconList = data.getJSONArray("iconList")
        scrollInfo = data.getJSONObject("scrollInfo")
        userInfo = data.getJSONObject("userInfo")
        effectInfo = data.getJSONObject("effectInfo")
        cpInfo = data.getJSONObject("cpInfo")
        onlineUserCount = data.getIntValue("onlineUserCount")
        AppMethodBeat.o(33515)
    }
}
