/*
 * Bridges two payment actions from H5 pages to native services. onPrepare registers both action
 * names with the event filter, and handleEvent routes each matching event to a service obtained
 * from H5Services. Every time that service invokes its callback, the callback sends a bridge
 * result for the event, wrapping a JSONObject in ResponseData with code 0 and an empty message.
 */
package com.velvatra.android.h5container.plugin.pay

import app.h5.page.H5Services
import com.alibaba.fastjson.JSONObject
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import h5.bridge.H5BridgeContext
import h5.plugin.AbstractH5Plugin
import webpage.H5PrepareEvent

open class PayPlugin : AbstractH5Plugin() {
    /**
     * 处理支付相关的 H5 事件
     *
     * @param h5BridgeContext H5BridgeContext
     * @param h5Event h5Event
     */
    override fun handleEvent(h5BridgeContext: H5BridgeContext, h5Event: H5Event) {
        val action = h5Event.action
        // A null action runs no branch, so the page gets no reply.
        if (action != null) {
            // Matches on the action's hashCode first and confirms with an equals check, so a
            // different action whose hash equals a case value still falls through without a reply.
            when (action.hashCode()) {
                1094922053 -> if (action == ACTION_OPENPAYMENT) {
                    //发起支付
                    val payId: String? = h5Event.params?.getString(PAY_ID)
                    val price: String? = h5Event.params?.getString(PRICE)
                    // If permissionRequester() returns null, requestAuth is skipped and no result
                    // is sent; otherwise each callback invocation replies with the boolean under
                    // "success".
                    H5Services.permissionRequester()?.requestAuth(h5BridgeContext,payId,price
                    ) { success ->
                        val response = JSONObject()
                        response["success"] = success
                        val data =
                            ResponseData(0, "", response)
                        h5BridgeContext.sendBridgeResult(h5Event, data)
                    }
                }
                // Passes the whole params object to reportProgress and replies with the callback's
                // result code under "resultCode"; a null resultHandler() likewise means no reply.
                1146650012 -> if (action == ACTION_PAY_OPEN_RECHARGE_PANEL) {
                    //打开充值面板，回调结果码
                    H5Services.resultHandler()?.reportProgress(h5Event.params) { resultCode ->
                        val response = JSONObject()
                        response["resultCode"] = resultCode
                        val data =
                            ResponseData(0, "", response)
                        h5BridgeContext.sendBridgeResult(h5Event, data)
                    }
                }
            }
        }
    }

    /**
     * Adds the same two action names that handleEvent checks, so both places must change together
     * when an action is added or renamed.
     */
    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        h5EventFilter.addAction(ACTION_OPENPAYMENT)
        h5EventFilter.addAction(ACTION_PAY_OPEN_RECHARGE_PANEL)
    }


    companion object {
        // 发起支付
        const val ACTION_OPENPAYMENT = "pay_openPayment"

        /**
         * Keys read from the open-payment params and forwarded to requestAuth as strings.
         */
        const val PAY_ID = "payId"
        const val PRICE = "price"
        const val RECHARGE_TYPE = "rechargeType"
        //打开充值面板
        const val ACTION_PAY_OPEN_RECHARGE_PANEL = "pay_openRechargePanel"
    }
}
