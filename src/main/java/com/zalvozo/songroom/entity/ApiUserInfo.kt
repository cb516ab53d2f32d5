/*
 * Serializable user model whose string fields default to empty strings instead of null, with two
 * derived flags: isValid checks uid and isGirl checks gender. Identity rests on accId alone,
 * because both equals and hashCode read only that field. Two records with different uid but the
 * same accId therefore compare equal and collapse into one entry in sets and map keys.
 * copyUserInfo builds a new object holding all fourteen properties.
 */
package com.zalvozo.songroom.entity

import android.text.TextUtils
import java.io.Serializable

/**
 * 用户模型
 */
class ApiUserInfo : Serializable {
    /**
     * 用户id
     */
    var uid: String? = ""

    /**
     * 网易云云信id accID
     */
    var accId: String? = ""

    /**
     * 昵称
     */
    var nickname: String? = ""

    /**
     * 头像
     */
    var avatar: String? = ""

    /**
     * 生日
     */
    var birthday: String? = ""

    /**
     * 游派密
     */
    var yppNo: String? = ""

    /**
     * 钻石vip标识地址
     */
    var diamondVipIcon: String? = ""

    /**
     * 钻石vip等级
     */
    var diamondVipLevel = 0

    /**
     * 昵称颜色
     */
    var chatroomNicknameColor: String? = ""

    /**
     * 年龄
     */
    var age = 0

    /**
     * 性别 0女，1男
     */
    var gender = 0

    /**
     * 0-正常 1-禁用 2-注销 3-申请注销
     */
    var status = 0

    /** 麦位语音波浪小特效 */
    var voiceWaveApngUrl: String? = ""

    /** 个人资料页允许跳转的单词 */
    var identifierScheme: String? = ""

    /**
     * 是否一个有效的用户
     */
    val isValid: Boolean
        get() = !TextUtils.isEmpty(uid)

    /**
     * 是否女生
     */
    val isGirl: Boolean
        get() = gender == 0

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is ApiUserInfo) {
            // TextUtils.equals counts two null accIds as equal, but null and an empty string as
            // different.
            TextUtils.equals(other.accId, accId)
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // A null accId hashes to 0, which matches equals treating two nulls as equal. accId should
        // not change while the object sits in a hashed collection, or it can no longer be found.
        return accId?.hashCode() ?: 0
    }

    override fun toString(): String {
        // Parts are joined with no separator, so uid "7", nickname "n", avatar "p" gives "uid =
        // 7nickname = navatar =p"; null fields print as "null".
        return "uid = " + uid +
                "nickname = " + nickname +
                "avatar =" + avatar
    }

    companion object {
        /**
         * 拷贝一个新的对象
         */
        @JvmStatic
        fun copyUserInfo(apiUserInfo: ApiUserInfo): ApiUserInfo {
            // A property added to the class must also be copied here, or the copy quietly keeps
            // its default value.
            val userInfo = ApiUserInfo()
            userInfo.uid = apiUserInfo.uid
            userInfo.accId = apiUserInfo.accId
            userInfo.nickname = apiUserInfo.nickname
            userInfo.avatar = apiUserInfo.avatar
            userInfo.birthday = apiUserInfo.birthday
            userInfo.yppNo = apiUserInfo.yppNo
            userInfo.diamondVipIcon = apiUserInfo.diamondVipIcon
            userInfo.diamondVipLevel = apiUserInfo.diamondVipLevel
            userInfo.chatroomNicknameColor = apiUserInfo.chatroomNicknameColor
            userInfo.age = apiUserInfo.age
            userInfo.gender = apiUserInfo.gender
            userInfo.status = apiUserInfo.status
            userInfo.voiceWaveApngUrl = apiUserInfo.voiceWaveApngUrl
            userInfo.identifierScheme = apiUserInfo.identifierScheme
            return userInfo
        }
    }
}
