/*
 * Holds the logged-in user's profile in one lazily created, process-wide object and fills it from
 * the account service's JSON user info. The getters pass through checkUserValid, which treats a
 * profile as valid only when it has a non-empty accId. When the profile is not valid,
 * checkUserValid may re-read the account data. The account listener works only between
 * registerAccountService and unRegisterAccountService. It reloads the profile on login and on
 * update, and on logout it closes the room through the monitor and drops the profile.
 */
package com.zalvozo.songroom.usermanage

import account3.AccountStateListener
import android.text.TextUtils
import com.zalvozo.songroom.main.EntRoomModule
import com.zalvozo.songroom.main.EntSongRoomMonitor
import com.zalvozo.songroom.module.room.EntSongRoomActivity
import com.zalvozo.songroom.util.CommonUtils
import com.zalvozo.songroom.util.ToastUtil
import com.velvatra.accountservice.AccountService
import com.velvatra.accountservice.IAccountService
import com.velvatra.accountservice.LoginType
import kotlin.LazyThreadSafetyMode
import lifecycle.AppLifecycleManager
import org.json.JSONObject

class ChatRoomUserManager private constructor() {

    companion object {
        /**
         * SYNCHRONIZED lazy builds the single instance once under a lock, on first access from any
         * thread.
         */
        @JvmStatic
        val instance: ChatRoomUserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatRoomUserManager() }
    }



    /**
     * 判断用户信息是否有效
     */
    fun checkUserValid(): Boolean {
        // A profile is valid only if it exists and its accId is non-empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo!!.accId)) {
            return true
        }
        val lifecycleManager = AppLifecycleManager.getInstance()
        // A reload is tried only in the foreground, only while the room window is hidden or the
        // song room activity is on top, and only when isLimitToast returns true. The call still
        // returns false even if the reload fills accId, so only later calls see the new data.
        if (lifecycleManager.isForeground) {
            // 在当前页面停留时，重试
            if (!EntRoomModule.isCRoomWindowShowing ||
                CommonUtils.isTopActivity(EntRoomModule.topActivity, EntSongRoomActivity::class.java.simpleName)
            ) {
                if(ToastUtil.isLimitToast()){
                    initUserInfo()
                }
            }
        }
        return false
    }


    /**
     * Returns the first non-empty argument, so ("", "Bob") gives "Bob". It returns "" when every
     * argument is empty or none is given.
     */
    private fun checkValue(vararg value: String): String {
        for (s in value) {
            if (!TextUtils.isEmpty(s)) {
                return s
            }
        }
        return ""
    }

    /**
     * 我的登录userId
     */
    val myUserId: String?
        get() {
        // This getter and the ones below it return "" when the check fails or the field is empty,
        // and any call to them can start a reload through checkUserValid.
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.userId)) {
            userInfo?.userId
        } else {
            ""
        }
    }

    val myAvatar: String?
        get() {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.avatar)) {
            userInfo?.avatar
        } else {
            ""
        }
    }

    val myUserName: String?
        get() {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.nickname)) {
            userInfo?.nickname
        } else {
            ""
        }
    }

    /**
     * 我的登录accId
     */
    val myAccId: String?
        get() {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.accId)) {
            userInfo?.accId
        } else {
            ""
        }
    }

    /**
     * 我的登录uid
     */
    val myUid: String?
        get() {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.uid)) {
            userInfo?.uid
        } else {
            ""
        }
    }

    /**
     * 我的钻石余额
     */
    val diamondAmount: String?
        get() {
        val info = userInfo
        // Unlike the other getters, this one skips checkUserValid. initUserInfo never writes this
        // field.
        return if (info == null) "" else info.diamondAmount
    }


    private var userInfo: UserInfo? = null


    /**
     * When the profile is invalid, callers get a new empty UserInfo, so changes they make to it
     * are not kept.
     */
    fun getUserInfo(): UserInfo {
        if (!checkUserValid()) {
            // 校验不通过，返回一个空的对象
            return UserInfo()
        }
        return userInfo!!
    }

    /**
     * The object is stored without any check, and a later initUserInfo writes into this same
     * object.
     */
    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }


    private val accountListener = object : AccountStateListener {
        override fun onLogin(sender: IAccountService, type: LoginType) {
            initUserInfo()
        }

        override fun onLogout(sender: IAccountService) {

            // The room is closed before the profile is cleared.
            EntSongRoomMonitor.getInstance()?.exitAndClose()
            this@ChatRoomUserManager.userInfo = null
        }

        override fun onUpdated(sender: IAccountService) {
            initUserInfo()
        }

    }

    fun registerAccountService() {
        AccountService.getInstance().addAccountListener(accountListener)
    }

    fun unRegisterAccountService() {
        AccountService.getInstance().removeAccountListener(accountListener)
    }

    /**
     * 初始化用户信息
     */
    fun initUserInfo() {
        val jsonObject = AccountService.getInstance().getUserInfo(JSONObject::class.java)

        // The existing object is reused, so fields that the JSON leaves empty keep their earlier
        // values.
        if (userInfo == null) {
            userInfo = UserInfo()
        }
        val build = userInfo!!
        // runCatching swallows any exception, and fields written before the failure keep their new
        // values.
        runCatching {
            // 用户id
            if (!TextUtils.isEmpty(jsonObject.optString("userId"))) {
                build.userId = jsonObject.optString("userId")
            }
            if (!TextUtils.isEmpty(jsonObject.optString("accId"))) {
                build.accId = jsonObject.optString("accId")
            }
            if (!TextUtils.isEmpty(jsonObject.optString("uid"))) {
                build.uid = jsonObject.optString("uid")
            }
            if (!TextUtils.isEmpty(jsonObject.optString("diamondVipLevel"))) {
                build.diamondVipLevel = jsonObject.optString("diamondVipLevel")
            }
            if (!TextUtils.isEmpty(jsonObject.optString("isAuth"))) {
                build.isAuth = jsonObject.optString("isAuth")
            }

            // Falls back to the second key when the first is empty, and stores "" when both are
            // empty.
            build.nickname = checkValue(jsonObject.optString("nickname"), jsonObject.optString("username"))
            build.yppNo = checkValue(jsonObject.optString("yppNo"), jsonObject.optString("universeNo"))
            build.sign = checkValue(jsonObject.optString("sign"), jsonObject.optString("signature"))
            // These three fields are always overwritten, even when the new value is "".
            build.avatar = jsonObject.optString("avatar")
            build.gender = jsonObject.optString("gender")
            build.birthday = jsonObject.optString("birthday")

        }
    }



}
