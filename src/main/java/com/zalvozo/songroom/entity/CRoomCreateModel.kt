/*
 * Holds the state of one song room and turns its raw string and integer flags into typed values
 * for callers. Most nullable text fields are read through getters that substitute an empty string
 * or zero, so most room identifiers reach callers as non-null strings. Seat privileges are picked
 * from seatTypePrivilegeList. orderPrivilege looks for the boss seat. upSeatPrivilege also reads
 * the current play type from the EntSongRoomMonitor singleton and the user's gender from
 * ChatRoomUserManager. Equality and hashing depend only on the room id and the chat room id.
 */
package com.zalvozo.songroom.entity

import android.text.TextUtils
import app.meta.ChatConvertUtil
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.main.EntSongRoomContainer
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.model.PlayType
import com.zalvozo.songroom.model.SeatRole
import com.zalvozo.songroom.module.room.base.playType
import com.zalvozo.songroom.usermanage.ChatRoomUserManager
import com.zalvozo.songroom.util.CommonUtils
import java.io.Serializable
import kotlin.jvm.Volatile

class CRoomCreateModel : CRoomModel(), Serializable {

    /**
     * 房间tag
     */
    private var roomTag: String? = null

    /**
     * 房间标题
     */
    private var roomTitle: String? = null

    /**
     * 房间密码：null或者“”，说明是普通房间。
     */
    private var password: String? = null

    /**
     * Also exposed read-only through roomCover.
     */
    var coverUrl: String? = null

    /**
     * 房间号
     */
    private var roomNo: String? = null

    /**
     * 房间ID
     */
    private var roomId: String? = null

    /**
     * 聊天室ID
     */
    private var chatRoomId: String? = null

    /**
     * 语音Id
     */
    private var audioToken: String? = null

    /**
     * 流ID
     */
    private var streamId: String? = null

    /**
     * 背景图地址
     */
    @Volatile
    var backgroundUrl: String? = null

    /**
     * 房间混流类型
     */
    private var mixed: String? = null

    /**
     * 房间混流地址
     */
    private var mixedUrl: String? = null

    var userModel: UserModel? = null

    /**
     * Can only be assigned from inside this class; other code only reads it.
     */
    var templateConfigVO: TemplateConfigVO? = null
        private set

    var dispatchEnterVO: DispatchEnterVO? = null

    var friendRoomInfoVO: FriendRoomInfoVO? = null

    /**
     * isGameSupport treats only the value 1 as true, so the default 0 and any other number mean no
     * game.
     */
    private var hasGame: Int = 0

    /**
     * 黑名单数据
     */
    var blackRoomInfoVO: BlackRoomInfoModel? = null

    /**
     * getIsGuard treats only 1 as true.
     */
    private var isGuard = 0

    /**
     * 是否是超管
     */
    private var isSuperAdmin: String? = null

    /**
     * setIsCollect stores it as the string "1" or "0", and hasCollect reads it back through
     * CommonUtils.isTrue.
     */
    private var isCollect: String? = null
    /**
     * Kept as text and converted to a Long by getSpeakIntervalSecond.
     */
    private var speakIntervalSecond: String? = null

    //管理员列表
    var adminAccList: List<AdminModel>? = null

    var activityRoomBackgroundVO: ActivityRoomBackgroundVO? = null
    private var templet: String? = null
    var functionCode: String? = null

    //房间总流水(周)
    private var weeklyTotalIncome: Long? = null

    //音乐卡片背景
    var musicCardBackgroundColor: String? = null

    //音乐卡片描边颜色
    var musicCardBorderColor: String? = null

    //音量条颜色
    var musicVolumeBackgroundColor: String? = null


    var showMicOrder = false

    //是否是未成年
    var minor = 0


    var noiseSwitch = 0

    /**
     * 更新该房间需要的标识
     */
    var updateFlag: Int? = null

    var roomMute = 0 //0表示不禁言，1表示禁言
    var muteTime = 0

    /**
     * As with hasGame, only the value 1 makes hasGiftPacket return true.
     */
    private var hasGiftPacket: Int = 0

    /**
     * 已存在的飞鱼房间号
     */
    var flyFishExistedRoomId: String? = null

    /**
     * Can only be assigned from inside this class; other code only reads it.
     */
    var score = 0
        private set

    /**
     * 各座位类型的权限
     */
    private var seatTypePrivilegeList: List<SeatPrivilegeModel>? = null

    /**
     *  是否是超级管理员
     */
    fun getIsSuperAdmin(): Boolean {
        AppMethodBeat.i(31797)
        val superAdmin = CommonUtils.isTrue(isSuperAdmin)
        AppMethodBeat.o(31797)
        return superAdmin
    }

    /**
     * Returns an empty string instead of null, so equals and hashCode can use it without null
     * checks.
     */
    fun getChatRoomId(): String {
        return if (chatRoomId == null) "" else chatRoomId!!
    }

    fun getRoomId(): String {
        AppMethodBeat.i(31814)
        val id = if (roomId == null) "" else roomId!!
        AppMethodBeat.o(31814)
        return id
    }

    fun setRoomId(roomId: String) {
        AppMethodBeat.i(31817)
        this.roomId = roomId
        AppMethodBeat.o(31817)
    }

    fun getRoomNo(): String {
        return if (roomNo == null) "" else roomNo!!
    }

    val roomCover: String?
        get() = coverUrl

    fun getAudioToken(): String? {
        return audioToken
    }

    fun getMixedUrl(): String? {
        return mixedUrl
    }

    fun getStreamId(): String? {
        return streamId
    }

    fun getIsGuard(): Boolean {
        return isGuard == 1
    }

    fun getWeeklyTotalIncome(): Long {
        AppMethodBeat.i(31805)
        val income = if (weeklyTotalIncome == null) 0L else weeklyTotalIncome!!
        AppMethodBeat.o(31805)
        return income
    }

    fun getRoomTag(): String {
        return if (roomTag == null) "" else roomTag!!
    }

    fun getRoomTitle(): String? {
        // Substitutes an empty string for null, although the declared return type stays nullable.
        return if (roomTitle == null) "" else roomTitle
    }

    fun setRoomTitle(roomTitle: String?) {
        this.roomTitle = roomTitle
    }

    val mixType: Int
        get() {
            AppMethodBeat.i(31759)
            // Parses the mixed string into an int, passing 0 as the fallback value.
            val type = ChatConvertUtil.parseInt(mixed, 0)
            AppMethodBeat.o(31759)
            return type
        }

    val creatorAvatar: String?
        get() {
            AppMethodBeat.i(31758)
            // Gives an empty string when no creator model is set; otherwise it passes on the
            // model's avatar as it stands.
            val avatar = if (userModel == null) "" else userModel!!.avatar
            AppMethodBeat.o(31758)
            return avatar
        }

    fun getPassword(): String? {
        // An unset password comes back as an empty string, which isHavePassword treats as a room
        // without a password.
        return if (password == null) "" else password
    }

    fun setPassword(password: String?) {
        this.password = password
    }

    fun isGameSupport(): Boolean = hasGame == 1

    fun setIsCollect(isCollect: Boolean) {
        this.isCollect = if (isCollect) "1" else "0"
    }

    fun hasCollect(): Boolean {
        AppMethodBeat.i(31802)
        val hasCollect = CommonUtils.isTrue(isCollect)
        AppMethodBeat.o(31802)
        return hasCollect
    }

    fun hasGiftPacket(): Boolean {
        return hasGiftPacket == 1
    }

    /**
     * 房主权限
     */
    val orderPrivilege: SeatPrivilegeModel
        get() {
            AppMethodBeat.i(31801)
            // Returns the first entry whose seat type maps to SeatRole.BOSS. A null list, an empty
            // list or a list without a boss entry falls through to a fresh default
            // SeatPrivilegeModel.
            seatTypePrivilegeList?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        val seat = SeatRole.getSeatRole(item.seatType)
                        if (SeatRole.BOSS == seat) {
                            AppMethodBeat.o(31801)
                            return item
                        }
                    }
                }
            }
            // Each call creates a new default instance, so changes made to it are not kept in this
            // model.
            var item = SeatPrivilegeModel()
            AppMethodBeat.o(31801)
            return item
        }


    /**
     * 上麦权限
     */
    val upSeatPrivilege: SeatPrivilegeModel
        get() {
            AppMethodBeat.i(31835)
            seatTypePrivilegeList?.let {
                if (it.isNotEmpty()) {
                    for (item in it) {
                        // The play type is fetched again for every list entry. When the monitor or
                        // its container is missing, it stays null and the non-blind-date branch
                        // below is used.
                        val monitor = EntSongRoomMonitor.getInstance()
                        var container : EntSongRoomContainer? = null
                        var playType : PlayType? = null
                        monitor?.let {
                            container = monitor.container
                            playType = container?.playType
                        }
                        // In a blind-date room, the first entry matching the user's gender wins:
                        // the MALE seat for a man, otherwise the FEMALE seat. For example, the
                        // list [BOSS, FEMALE, MALE] gives MALE for a man and FEMALE for anyone
                        // else.
                        if(playType == PlayType.BLIND_DATE){
                            if(CommonUtils.isMan(ChatRoomUserManager.instance.getUserInfo().gender)){
                                if(SeatRole.MALE == SeatRole.getSeatRole(item.seatType)){
                                    AppMethodBeat.o(31835)
                                    return item
                                }
                            }else{
                                if(SeatRole.FEMALE == SeatRole.getSeatRole(item.seatType)){
                                    AppMethodBeat.o(31835)
                                    return item
                                }
                            }
                        }else{
                            // In every other play type, the first entry that is not the boss seat
                            // is returned; for example, [BOSS, MALE] yields MALE.
                            if(SeatRole.BOSS != SeatRole.getSeatRole(item.seatType)){
                                AppMethodBeat.o(31835)
                                return item
                            }
                        }
                    }
                }
            }
            var item = SeatPrivilegeModel()
            AppMethodBeat.o(31835)
            return item
        }

    fun getSpeakIntervalSecond(): Long {
        AppMethodBeat.i(31811)
        val interval =
            if (TextUtils.isEmpty(speakIntervalSecond)) 0L else speakIntervalSecond!!.toLong()
        AppMethodBeat.o(31811)
        return interval
    }

    fun getTemplet(): String {
        return if (templet == null) "" else templet!!
    }

    fun setWeeklyTotalIncome(weeklyTotalIncome: String) {
        AppMethodBeat.i(31808)
        // Parsing is left to ChatConvertUtil.parseLong, and getWeeklyTotalIncome later turns a
        // null field into 0.
        this.weeklyTotalIncome = ChatConvertUtil.parseLong(weeklyTotalIncome)
        AppMethodBeat.o(31808)
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(31794)
        var ret = 0
        // Built from the same two ids that equals compares, so equal objects get the same hash.
        // The room id hash is combined with the chat room id hash by bitwise AND, and the result
        // is multiplied by 77.
        ret = getRoomId().hashCode()
        ret = (ret and getChatRoomId().hashCode()) * 77
        AppMethodBeat.o(31794)
        return ret
    }

    override fun equals(o: Any?): Boolean {
        AppMethodBeat.i(31791)
        var eq = false
        if (o != null && o is CRoomCreateModel) {
            // Both ids are compared after null has been replaced with an empty string, so a null
            // id and an empty id count as equal.
            eq = o.getRoomId() == getRoomId() && o.getChatRoomId() == getChatRoomId()
        }
        AppMethodBeat.o(31791)
        return eq
    }

    /**
     * 房间是否有密码
     */
    val isHavePassword: Boolean
        get() {
            AppMethodBeat.i(31827)
            // Because getPassword never returns null, a room has a password only when the stored
            // text is non-empty.
            val isHavePassword = !TextUtils.isEmpty(getPassword())
            AppMethodBeat.o(31827)
            return isHavePassword
        }

    val isUpdate: Boolean
        get() {
            AppMethodBeat.i(31830)
            // Only 0 and 1 mark an update; null or any other number gives false.
            val isUpdate = updateFlag != null && (updateFlag == 0 || updateFlag == 1)
            AppMethodBeat.o(31830)
            return isUpdate
        }
}
