/*
 * Carries the data for entering one room as an immutable, serializable value built in a single
 * constructor call. Each constructor argument is copied into the read-only property of the same
 * name inside the init block, so the object never changes after construction. Unlike the
 * recommended-room bean, every property here is non-null, and onlineUserCount is an Int rather
 * than a String, so code converting between the two must parse or format it.
 */
package com.zalvozo.songroom.model

import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

/**
 * These are plain constructor parameters, not properties, so they exist only during construction.
 * Because every String and UserModel parameter has a non-null type, Kotlin rejects a null argument
 * at a Kotlin call site, and a Java caller passing null gets a NullPointerException when the
 * constructor starts.
 */
class RoomEnterDTO(accId: String, appId: Int, backgroundUrl: String, chatRoomId: Int, cityName: String, coverUrl: String, diamondVipLevel: Int, displaySidebar: Int, friendsTotalIncome: Int, functionCode: String, hasGame: Int, hasGiftPacket: Int, hasThemeBorder: Int, inviteRewardOpen: Int, isCanSeatUp: Int, isCollect: Int, isGuard: Int, isRoomTop: Int, isSuperAdmin: Int, minor: Int, mixed: String, mixedUrl: String, musicCardBackgroundColor: String, musicCardBorderColor: String, musicVolumeBackgroundColor: String, muteTime: Int, noiseSwitch: Int, onlineUserCount: Int, password: String, patternId: Int, patternType: String, peopleLimit: Int, remoteChatroomId: String, robotCount: Int, roomId: String, roomMute: Int, roomNo: Int, roomTag: String, roomTitle: String, score: Int, showMicOrder: Boolean, showType: Int, sonaProductCode: String, speakIntervalSecond: String, status: Int, streamId: String, tabId: Int, templet: Int, totalIncome: Int, uid: String, updateFlag: Int, userId: String, userModel: UserModel, userSeat: Int, weeklyTotalIncome: Int, weeklyTotalIncomeStr: String) : Serializable {
    /**
     * These vals are declared without an initializer, so each must be assigned exactly once in the
     * init block; adding a property here without an assignment there fails to compile.
     */
    val accId: String
    val appId: Int
    val backgroundUrl: String
    val chatRoomId: Int
    val cityName: String
    val coverUrl: String
    val diamondVipLevel: Int
    val displaySidebar: Int
    val friendsTotalIncome: Int
    val functionCode: String
    val hasGame: Int
    val hasGiftPacket: Int
    val hasThemeBorder: Int
    val inviteRewardOpen: Int
    val isCanSeatUp: Int
    val isCollect: Int
    val isGuard: Int
    val isRoomTop: Int
    val isSuperAdmin: Int
    val minor: Int
    val mixed: String
    val mixedUrl: String
    val musicCardBackgroundColor: String
    val musicCardBorderColor: String
    val musicVolumeBackgroundColor: String
    val muteTime: Int
    val noiseSwitch: Int
    val onlineUserCount: Int
    val password: String
    val patternId: Int
    val patternType: String
    val peopleLimit: Int
    val remoteChatroomId: String
    val robotCount: Int
    val roomId: String
    val roomMute: Int
    val roomNo: Int
    val roomTag: String
    val roomTitle: String
    val score: Int
    val showMicOrder: Boolean
    val showType: Int
    val sonaProductCode: String
    val speakIntervalSecond: String
    val status: Int
    val streamId: String
    val tabId: Int
    val templet: Int
    val totalIncome: Int
    val uid: String
    val updateFlag: Int
    val userId: String
    /**
     * Java serialization of this object also writes this nested value, so writing throws
     * NotSerializableException unless UserModel is Serializable.
     */
    val userModel: UserModel
    val userSeat: Int
    val weeklyTotalIncome: Int
    val weeklyTotalIncomeStr: String

    init {
        // This call and the one at the end of the block take the same argument and bracket every
        // assignment; keep them paired and their numbers equal when editing.
        AppMethodBeat.i(57902)
        // The assignments run in order and copy only references, so the String and UserModel
        // values are shared with the caller, not duplicated.
        this.accId = accId
        this.appId = appId
        this.backgroundUrl = backgroundUrl
        this.chatRoomId = chatRoomId
        this.cityName = cityName
        this.coverUrl = coverUrl
        this.diamondVipLevel = diamondVipLevel
        this.displaySidebar = displaySidebar
        this.friendsTotalIncome = friendsTotalIncome
        this.functionCode = functionCode
        this.hasGame = hasGame
        this.hasGiftPacket = hasGiftPacket
        this.hasThemeBorder = hasThemeBorder
        this.inviteRewardOpen = inviteRewardOpen
        this.isCanSeatUp = isCanSeatUp
        this.isCollect = isCollect
        this.isGuard = isGuard
        this.isRoomTop = isRoomTop
        this.isSuperAdmin = isSuperAdmin
        this.minor = minor
        this.mixed = mixed
        this.mixedUrl = mixedUrl
        this.musicCardBackgroundColor = musicCardBackgroundColor
        this.musicCardBorderColor = musicCardBorderColor
        this.musicVolumeBackgroundColor = musicVolumeBackgroundColor
        this.muteTime = muteTime
        this.noiseSwitch = noiseSwitch
        this.onlineUserCount = onlineUserCount
        this.password = password
        this.patternId = patternId
        this.patternType = patternType
        this.peopleLimit = peopleLimit
        this.remoteChatroomId = remoteChatroomId
        this.robotCount = robotCount
        this.roomId = roomId
        this.roomMute = roomMute
        this.roomNo = roomNo
        this.roomTag = roomTag
        this.roomTitle = roomTitle
        this.score = score
        this.showMicOrder = showMicOrder
        this.showType = showType
        this.sonaProductCode = sonaProductCode
        this.speakIntervalSecond = speakIntervalSecond
        this.status = status
        this.streamId = streamId
        this.tabId = tabId
        this.templet = templet
        this.totalIncome = totalIncome
        this.uid = uid
        this.updateFlag = updateFlag
        this.userId = userId
        this.userModel = userModel
        this.userSeat = userSeat
        this.weeklyTotalIncome = weeklyTotalIncome
        this.weeklyTotalIncomeStr = weeklyTotalIncomeStr
        AppMethodBeat.o(57902)
    }
}
