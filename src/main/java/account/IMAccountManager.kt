/*
 * Declares the IM account contract the app codes against: login with an account and token that
 * reports through an optional callback, logout, reading the current StatusCodeEnum and adding or
 * removing its observers, and automatic login with or without a callback.
 */
package account

import autologin.AutoLoginCallback
import com.velvatra.imservice.constant.StatusCodeEnum
import com.velvatra.imservice.sdk.IMObserver
import im.recent.ResultCallback

/**
 * The IM account: login and logout, the login status and its observers, and automatic login.
 */
interface IMAccountManager {
    fun login(account: String, token: String, callback: ResultCallback<Void>?)

    fun loginWithoutUserToken(account: String, token: String, callback: ResultCallback<Void>?)

    fun logout()

    fun getStatus(): StatusCodeEnum

    fun registerOrUnRegisterObserver(imObserver: IMObserver<StatusCodeEnum>, register: Boolean)

    fun registerOrUnRegisterStatusListener(imObserver: IMObserver<StatusCodeEnum>, register: Boolean)

    fun isAccountLogged(): Boolean

    fun autoLogin(callBack: AutoLoginCallback)

    fun autoLogin()
}
