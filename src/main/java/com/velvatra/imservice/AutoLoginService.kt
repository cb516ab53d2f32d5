package com.velvatra.imservice

import autologin.AutoLoginCallback
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Logs in to IM again with the stored account (routed, found by type through ARouter).
 */
interface AutoLoginService : IProvider {
    fun autoLogin()

    fun autoLogin(callback: AutoLoginCallback)
}
