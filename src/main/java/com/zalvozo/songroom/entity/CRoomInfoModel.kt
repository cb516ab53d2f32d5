/*
 * Holds a room's state as a serializable model, with integer flags read through Boolean views that
 * are true only at the value 1. Assigning functionCode also writes it into the template config of
 * the monitor's current container; updateConfigModel repeats that write from an existing model.
 */
package com.zalvozo.songroom.entity

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.base.templateConfigVO
import java.io.Serializable

class CRoomInfoModel : CRoomModel(), Serializable {


    /**
     * 被抱上麦位后是否自动举手①围观者上麦时  value:0    ②嘉宾或守护者连线结束后的自动上麦  value:1
     */
    var userWaitingType: Int = 0

    /**
     * 上麦顺序
     */
    var userWaitingIndex = 0

    var choice = false
    /**
     * Null until assigned, so readers must handle both null and an empty list.
     */
    var seatList: List<CRoomSeatModel>? = null
    var roomName: String? = null

    var surplusTime = 0
    var catId: String? = null
    var catName: String? = null
    var catIcon: String? = null
    var tag: String? = null

    /**
     * 背景图地址
     */
    var backgroundImage: String? = null

    /**
     * 模板 ID
     */
    var templateId = 0

    /**
     * 模板版本号
     */
    var templateVersion = 0
    var version = 0L
    var rank = 0

    /**
     * 房间id
     */
    var roomId = 0

    /**
     * 陪伴房间ID
     */
    var roomPrivateId: String? = null

    /**
     * 房间在线人数
     */
    var onlineUserCount = 1

    /**
     * 游戏开关：0关闭；1开启
     */
    var hasGame = 0

    /**
     * 游戏code
     */
    var game: String? = null

    /**
     * 游戏名跳转后的 URL
     */
    var gameNameUrl: String? = null
    var rewardSelfSwitch = 0
    /**
     * True only when rewardSelfSwitch is exactly 1; 0, 2 or a negative value all read false.
     */
    val isEnableRewardSelf: Boolean
        get() = rewardSelfSwitch == 1
    val isGameSupport: Boolean
        get() = hasGame == 1
    /**
     * TextUtils.equals tolerates null, so an unset game gives false instead of throwing.
     */
    val isWhiteBoardGaming: Boolean
        get() = TextUtils.equals(game, "DRAW_SOMETHING")

    /**
     * 是否心跳中
     */
    fun isHeartBeating(): Boolean {
        // The null check comes first, so an unset value counts as not beating: null gives false, 0
        // gives false, 1 gives true.
        return isHeartBeating != null && isHeartBeating == 1
    }

    var guardDesc: String? = null
    var guardDescNew: String? = null

    /**
     * 赋值时同步到当前房间的模板配置
     */
    var functionCode: String? = null
        set(value) {
            // Each ?. stops the chain when the monitor, its container or templateConfigVO is null;
            // the sync is then skipped, but the field below is still set.
            EntSongRoomMonitor.getInstance()?.container?.templateConfigVO?.functionCode = value
            field = value
        }

    var partyMaster: Boolean? = null

    var patternType: String? = null

    var patternId: Int? = null

    var playType = 0

    /**
     * 房间是否在心跳中0-停止心跳，1-心跳中
     */
    var isHeartBeating: Int? = null

    var auditionRoomState: Int? = null

    /**
     * 试听室等待队列的人数
     */
    var auditionWaitingNum: Int? = null

    var auditionTips: String? = null

    var isInviteTalent: Int? = null

    /**
     * 是否展示侧边栏
     */
    var displaySidebar = 0

    var dispatchStatus: String? = null

    var roomStrategyIcon: String? = null
    var roomStrategyLink: String? = null

    var blackRoomInfoVO: BlackRoomInfoModel? = null

    var onLineNumber: Int? = null
    var gameCode: String? = null
    var section: String? = null
    var speakType = 1

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable across builds as long as
         * the fields stay compatible.
         */
        private const val serialVersionUID = 1L

        /**
         * 将房间的 functionCode 同步到当前房间的模板配置
         *
         * @param roomInfoModel
         */
        fun updateConfigModel(roomInfoModel: CRoomInfoModel) {
            // The setter runs only on assignment, so a model whose field was filled another way,
            // such as Java deserialization writing fields directly, syncs only through this call.
            EntSongRoomMonitor.getInstance()?.container?.templateConfigVO?.functionCode =
                roomInfoModel.functionCode
        }
    }
}
