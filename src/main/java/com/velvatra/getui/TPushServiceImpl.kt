/*
 * Implements IPushService on top of the push SDK's PushManager and is exposed under the
 * /onePush/service route. init registers activities through PushRegistrar, initializes the SDK and
 * resends the last registration. start and stop switch push on and off using the context held by
 * EnvironmentService, and start also uploads the notification status.
 */
package com.velvatra.getui

import app.push.PushRegistrationManager
import app.push3.PushRegistrar

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.igexin.sdk.PushManager
import com.velvatra.environment.EnvironmentService
import com.velvatra.pushservice.interfaces.IPushService

import logging.Logger2

/**
 * 第三方推送接口具体功能实现
 */
@Route(path = "/onePush/service")
class TPushServiceImpl : IPushService {
    /**
     * Uses IPushService's simple name as the log tag, not this class's name.
     */
    @JvmField val logTag = IPushService::class.java.simpleName

    override fun init(context: Context) {
        PushRegistrar.registerActivity()
        PushManager.getInstance().initialize(context)
        PushRegistrationManager.resendLastRegistration()
    }

    override fun start() {
        Logger2.info(logTag, "start")
        PushManager.getInstance().turnOnPush(EnvironmentService.getInstance().context)
        PushRegistrationManager.uploadNotifyStatus()
    }

    override fun stop() {
        Logger2.info(logTag, "stop")
        PushManager.getInstance().turnOffPush(EnvironmentService.getInstance().context)
    }

}
