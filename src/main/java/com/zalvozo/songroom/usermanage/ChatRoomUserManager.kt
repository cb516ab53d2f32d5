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
        @JvmStatic
        val instance: ChatRoomUserManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ChatRoomUserManager() }
    }



    /**
     * 判断用户信息是否有效
     */
    fun checkUserValid(): Boolean {
        // Cached info counts as valid only when its accId is non-empty.
        if (userInfo != null && !TextUtils.isEmpty(userInfo!!.getAccId())) {
            return true
        }
        val lifecycleManager = AppLifecycleManager.getInstance()
        // A reload is attempted only in the foreground, when the floating room window is hidden or
        // the room activity is on top, and when ToastUtil.isLimitToast() is true. This call still
        // returns false, so refreshed data shows up on the next call.
        if (lifecycleManager.isAppForeground()) {
            // 在当前页面停留时，重试
            if (!EntRoomModule.isCRoomWindowShowing() ||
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
     * Returns the first non-empty argument, or "" when every argument is empty.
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
    fun getMyUserId(): String? {
        // These getters return "" rather than null when the user is invalid or the field is empty.
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.getUserId())) {
            userInfo?.getUserId()
        } else {
            ""
        }
    }

    fun getMyAvatar(): String? {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.getAvatar())) {
            userInfo?.getAvatar()
        } else {
            ""
        }
    }

    fun getMyUserName(): String? {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.getNickname())) {
            userInfo?.getNickname()
        } else {
            ""
        }
    }

    /**
     * 我的登录accId
     */
    fun getMyAccId(): String? {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.getAccId())) {
            userInfo?.getAccId()
        } else {
            ""
        }
    }

    /**
     * 我的登录uid
     */
    fun getMyUid(): String? {
        return if (checkUserValid() && !TextUtils.isEmpty(userInfo?.getUid())) {
            userInfo?.getUid()
        } else {
            ""
        }
    }

    /**
     * 我的钻石余额
     */
    fun getDiamondAmount(): String? {
        val info = userInfo
        // Skips checkUserValid, so it never triggers a reload and returns "" only when nothing is
        // cached.
        return if (info == null) "" else info.getDiamondAmount()
    }


    private var userInfo: UserInfo? = null


    fun getUserInfo(): UserInfo {
        if (!checkUserValid()) {
            // 校验不通过，返回一个空的对象
            userInfo = UserInfo()
        }
        return userInfo!!
    }

    fun setUserInfo(userInfo: UserInfo) {
        this.userInfo = userInfo
    }


    private val accountListener = object : AccountStateListener {
        override fun onLogin(sender: IAccountService, type: LoginType) {
            initUserInfo()
        }

        override fun onLogout(sender: IAccountService) {

            // The room is closed before the cached user is dropped.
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

        // The existing object is reused, so these id, level and auth fields keep their old values
        // when the JSON value is empty.
        if (userInfo == null) {
            userInfo = UserInfo()
        }
        val build = userInfo!!
        // Any exception, such as a null JSON result, is swallowed, leaving the cached fields as
        // they were.
        runCatching {
            // 用户id
            if (!TextUtils.isEmpty(jsonObject.optString("userId"))) {
                build.setUserId(jsonObject.optString("userId"))
            }
            if (!TextUtils.isEmpty(jsonObject.optString("accId"))) {
                build.setAccId(jsonObject.optString("accId"))
            }
            if (!TextUtils.isEmpty(jsonObject.optString("uid"))) {
                build.setUid(jsonObject.optString("uid"))
            }
            if (!TextUtils.isEmpty(jsonObject.optString("diamondVipLevel"))) {
                build.setDiamondVipLevel(jsonObject.optString("diamondVipLevel"))
            }
            if (!TextUtils.isEmpty(jsonObject.optString("isAuth"))) {
                build.setAuth(jsonObject.optString("isAuth"))
            }

            // Falls back to username, then to "". Avatar, gender and birthday are always
            // overwritten, even with "".
            build.setNickname(checkValue(jsonObject.optString("nickname"), jsonObject.optString("username")))
            build.setYppNo(checkValue(jsonObject.optString("yppNo"), jsonObject.optString("universeNo")))
            build.setSign(checkValue(jsonObject.optString("sign"), jsonObject.optString("signature")))
            build.setAvatar(jsonObject.optString("avatar"))
            build.setGender(jsonObject.optString("gender"))
            build.setBirthday(jsonObject.optString("birthday"))

        }
    }



}
