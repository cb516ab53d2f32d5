/*
 * Receives callbacks from the push SDK's GTIntentService and forwards them to the app's push
 * handling. Client ids and vendor device tokens go to PushRegistrationManager. Pass-through
 * payloads are decoded to text and handed to PushHandler. Command results for tag and alias
 * operations are routed to PushHelper, and every online-state change calls PushHelper.initRouter.
 * Notification arrivals and clicks are only logged, and the service pid callback does nothing.
 */
package com.velvatra.getui

import app.push.PushHandler
import app.push.PushRegistrationManager
import app.push2.PushHelper
import app.push2.VendorCodeResolver

import android.content.Context

import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.BindAliasCmdMessage
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage
import com.igexin.sdk.message.SetTagCmdMessage
import com.igexin.sdk.message.UnBindAliasCmdMessage

import logging.Logger2

/**
 * 第三方推送接收回调
 */


class PushIntentService : GTIntentService() {

    /**
     * Prefix joined into the console lines printed for the client id and the device token.
     */
    @JvmField val AuthorityManager = "ypp_"

    override fun onReceiveServicePid(context: Context, pid: Int) {
    }

    override fun onReceiveClientId(context: Context?, clientid: String?) {

        val msg = AuthorityManager + ", cid:" + clientid
        println(msg)
        Logger2.info(TAG, "接收clientId : $clientid")

        // The client id is passed on even when it is null.
        PushRegistrationManager.updateRegistrationId(clientid)
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage?) {
        if (msg == null) {
            Logger2.info(TAG, "事件处理回执 : msg is null")
            return
        }
        Logger2.info(TAG, "收到透传消息回调 : ${msg.messageId},TaskId:${msg.taskId},PayloadId:${msg.payloadId}")
        // A null payload is skipped without a log; String(bytes) decodes with the platform default
        // charset.
        var payload = msg.payload
        if (payload != null) {
            var data = String(payload)
            Logger2.info(TAG, "receiver payload = $data")
            PushHandler.handlePushJson(data)
        }
    }

    override fun onReceiveOnlineState(context: Context?, online: Boolean) {
        Logger2.info(TAG, "在线状态 : $online")
        // Runs for both online and offline states.
        PushHelper.initRouter()
    }

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {
        if (cmdMessage == null) {
            Logger2.info(TAG, "事件处理回执 : CmdMessage is null")
            return
        }

        Logger2.info(TAG, "事件处理回执 : $cmdMessage")
        val action = cmdMessage.action

        // Each action code branch also checks the concrete message class, so a known code that
        // arrives with an unexpected class is ignored, and other codes are only logged.
        when (action) {
            10009 -> {
                if (cmdMessage is SetTagCmdMessage) {
                    PushHelper.onSetTag(cmdMessage)
                }
            }
            10010 ->
                if (cmdMessage is BindAliasCmdMessage) {
                    PushHelper.onBindAlias(cmdMessage)
                }
            10011 ->
                if (cmdMessage is UnBindAliasCmdMessage) {
                    PushHelper.onUnbindAlias(cmdMessage)
                }
            else -> {
            }
        }
    }

    override fun onNotificationMessageArrived(context: Context?, msg: GTNotificationMessage?) {
        Logger2.info(TAG, "通知到达:${msg?.messageId},TaskId:${msg?.taskId}")
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        Logger2.info(TAG, "通知点击:${msg?.messageId},TaskId:${msg?.taskId}")
    }

    override fun onReceiveDeviceToken(context: Context?, token: String?) {
        val msg = AuthorityManager + "，d_t:" + token
        println(msg)
        Logger2.info(TAG, "手机厂商token: onReceiveDeviceToken:$token")
        token?.let {
            // Expects tokens made of a vendor prefix, an underscore and the token; null, empty or
            // underscore-free values are dropped.
            if (it.isEmpty() || !it.contains("_")) {
                return
            }

            // Splits only at the first underscore, so the token part may itself contain
            // underscores. For example, "ab_x_y" gives the prefix "ab" and the token "x_y".
            val items = it.split("_".toRegex(), 2).toTypedArray()
            val deviceType = VendorCodeResolver.getVendorType(items[0])

            // A vendor type of zero or below from VendorCodeResolver stops registration, so no
            // token is sent.
            if (deviceType <= 0) {
                return
            }

            val tokenNum = items[1]
            Logger2.info(TAG, "手机厂商token: onReceiveDeviceToken:$tokenNum, deviceType:$deviceType")
            PushRegistrationManager.onRegistrationIdReceived(deviceType, tokenNum)
        }
    }
}
