/*
 * Exposes, under the "/service/userSetting" route, a user-setting service whose init and
 * refreshSettings calls are both empty and do nothing.
 */
package com.bx.im.impl

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.bx.baseim.util.IIMUserSettingService

@Route(path = "/service/userSetting")
class IMUserSettingServiceImpl : IIMUserSettingService{
    override fun init(context: Context?) {}

    override fun refreshSettings() {}
}
