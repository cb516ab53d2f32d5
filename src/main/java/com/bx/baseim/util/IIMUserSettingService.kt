package com.bx.baseim.util

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The IM user-setting service that ARouter provides (route /service/userSetting); IMUserSettingService
 * forwards to it.
 */
interface IIMUserSettingService : IProvider {
    fun refreshSettings()
}
