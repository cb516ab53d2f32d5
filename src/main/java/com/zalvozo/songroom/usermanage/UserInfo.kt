/*
 * Holds a user's profile and room display data as a mutable Serializable record, with nullable
 * strings that default to "" or "0" and Int flags where 1 means true. Read-only properties turn
 * those flags into booleans, and diamondVipLevel falls back to roomDiamondVipLevel. Equality and
 * hashing depend only on uid, so two records with the same uid match whatever their other fields
 * hold. Nested classes carry medal, action, category, guard and tag-link details.
 */
package com.zalvozo.songroom.usermanage

import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.Serializable

class UserInfo : Serializable {
    init {
        // Kotlin runs init blocks and property initializers in declaration order. This i call
        // therefore runs before every initializer, and the o call in the last init block runs
        // after them all. Moving either block changes what the pair brackets.
        AppMethodBeat.i(75694)
    }

    var userId: String? = ""
    var accId: String? = ""
    var imAccId: String? = ""
    var uid: String? = ""
    var nickname: String? = ""
    var avatar: String? = ""
    var gender: String? = "0"
    var birthday: String? = "0"
    var isAuth: String? = "0"
        //钻石贵族等级 0-非贵族 1-贵族1 2-贵族2 ......
    var diamondVipLevel: String? = "0"
        get() {
            AppMethodBeat.i(72278)
            // 自身等级为空或为 0 时使用房间内等级
            val result : String? =  if (!TextUtils.isEmpty(field) && !TextUtils.equals("0",field)) {
                field
            } else {
                roomDiamondVipLevel
            }
            AppMethodBeat.o(72278)
            return result
        }
    //房间内贵族等级
    var roomDiamondVipLevel: String? = "0"
    var diamondVipIcon: String? = ""
    var chatroomTextColor: String? = "" // 聊天框文字颜色
    var chatroomNicknameColor: String? = "" // 聊天框昵称颜色
    var yppNo: String? = "0"
    var sign: String? = ""
    var diamondAmount: String? = ""
    private var fansAmountDesc: String? = ""
    val fansNum: String
        get() {
            // fansNum never returns null. A null fansAmountDesc comes back as "".
            var level = fansAmountDesc
            if (level == null) {
                level = ""
            }
            return level
        }

    var niceCode: Int = 0
    /**
     * Only exactly 1 counts as true, so a niceCode of 2 gives false.
     */
    val isNiceCode: Boolean
        get() = niceCode == 1
    //自己是否在房间内: 0-不在房间内 1-在房间内
    var stillInRoom: Int = 0

    /**
     * 显示身份标签开关
     */
    var showManager: Int = 0

    /**
     * 归属直播间背景url
     */
    var pendantBgUrlV2: String? = null

    /**
     * 归属直播间：背景高度
     */
    var pendantBgUrlV2High: Int = 0

    /**
     * 背景宽度
     */
    var pendantBgUrlV2Wide: Int = 0

    /**
     *  归属直播间进房间图url
     */
    var pendantUrlV2: String? = null

    /**
     *  归属直播间进房间图跳转商城页
     */
    var pendantMallUrl: String? = null

    /**
     * 动效自定义直播间底图
     */
    var pendantPcBgUrl: String? = null

    /**
     * 是否拥有自己的直播间挂件
     */
    var ownRoomPendant: Int = 0

    /**
     * 用户角色展示开关
     */
    var displaySwitch: Int = 0
    var isFollow: Int = 0
    var shouldShowGuide: Int? = null
    /**
     * isFollow_2 reads isFollow as a boolean and is true only for 1.
     */
    val isFollow_2: Boolean
        get() = this.isFollow == 1
    var actionIdentity: UserActionIdentityVo? = null
    var beFollow: Int? = null
    var isGod: Int = 0
    var isMyself: Boolean = false
    var isOnSeat: Boolean = false
    var isCpOnSeat: Boolean = false
    var isCpSelf: Boolean = false
    var cpUid: String? = null
    var isPersonalRoom: Boolean = false
    var cpAvatar: String? = ""
    var cpIcon: String? = ""
    var cpDuration: String? = ""
    var cpTag: String? = ""
    var nicknameTaillight: String? = ""
    //超管
    var isSuperAdmin: Boolean = false
    var nicknameTaillightId: Long? = null

    var showPlaylist: Int = 1

    // 是否在小窗里面
    var chatroomSmallWindowPlay: Int? = 0
    val isSmallWindow: Boolean
        get() {
            AppMethodBeat.i(72299)
            // A null chatroomSmallWindowPlay gives false, and so does any value other than 1.
            val result : Boolean = (chatroomSmallWindowPlay != null && chatroomSmallWindowPlay == 1)
            AppMethodBeat.o(72299)
            return result
        }

    val isStillInRoom: Boolean
        get() {
            return stillInRoom == 1
        }

    /**
     * 勋章
     */
    var certificationInfo: CertificationInfo? = null
    var userGuardMedalVO: UserChoiceMedalVO? = null

    var catInfoList: List<CatInfo>? = null
    var masterGuard : MasterGuard? = null

    var tagLinkList : List<TagLink>? = null

    init {
        AppMethodBeat.o(75694)
    }

    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(75692) //equals
        // uid is a String?, so the nullable equals extension applies. Two records whose uid is
        // null therefore compare equal.
        val result : Boolean = (other is UserInfo && other.uid.equals(uid))
        AppMethodBeat.o(75692) //equals
        return result
    }

    /**
     * A null uid hashes to 0, which keeps hashCode consistent with equals for records with null
     * uids.
     */
    override fun hashCode(): Int = uid?.hashCode() ?: 0

    /*勋章*/
    class CertificationInfo : Serializable {
        var voiceActor: Int? = null //声优勋章开关
        var fmHost: Int? = null //电台主播勋章开关
    }

    class UserChoiceMedalVO : Serializable {
        var hasNewMedal: Boolean? = null
        var medalShowStatus: Int? = null
    }

    /**
     * As an inner class, each instance keeps a reference to its enclosing UserInfo. It can only be
     * created through an existing UserInfo, and Java serialization also writes that outer object.
     */
    inner class UserActionIdentityVo : Serializable {
        var enterRoomFirst = 0
        var enterSongRoomFirst = 0
        var noRewardNearly = 0
        var rewardLessNearly = 0
    }


    inner class CatInfo : Serializable {
        var catName: String?=""
        var currentDispatch: String?=""
        var priceDesc: String?=""
        var catBackImg: String?=""
        var catId: String?=""
    }

    inner class MasterGuard : Serializable{
         var guardIconList: List<String>?=null
         var guardCountDesc: String?=""
         var scheme: String? =""
    }

    /**
     * sortVal, skipSetting and type are plain Ints defaulting to 0. This class never reads them
     * itself.
     */
    inner class TagLink : Serializable{
        var tagDesc: String?=""
        var skipSetting: Int = 0
        var sortVal: Int = 0
        var tagImg: String?=""
        var type: Int = 0
        var tagLink: String?=""
    }
}
