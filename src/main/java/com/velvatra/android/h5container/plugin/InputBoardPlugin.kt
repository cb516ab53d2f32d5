/*
 * Registers bridge actions from the web page and routes each one to the current activity delegate
 * from H5Services, which does the native work. Calls from the page arrive in handleEvent, which
 * dispatches on the action string. Replies go back either as a one-time bridge result through
 * sendBridgeResult or as JavaScript events pushed through onEvent. onPrepare must add an action
 * before handleEvent can route it. onInitialize forwards activity results with three request codes
 * to the delegate.
 */
package com.velvatra.android.h5container.plugin

import android.util.Log
import app.h5.page.H5Services
import app.util7.H5Logger
import com.alibaba.fastjson.JSONObject
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import h5.bridge.H5BridgeContext
import h5.plugin.AbstractH5Plugin
import webpage.H5Context
import webpage.H5PrepareEvent

class InputBoardPlugin : AbstractH5Plugin() {

    override fun onPrepare(h5EventFilter: H5PrepareEvent?) {
        h5EventFilter?.addAction(ACTION_NATIVE_CLOSE_INPUTBOARD)
        h5EventFilter?.addAction(ACTION_NATIVE_SHOW_INPUTBOARD)
        h5EventFilter?.addAction(ACTION_NATIVE_CLEAR_UNREAD)
        h5EventFilter?.addAction(ACTION_NATIVE_UPDATE_CUSTOMER_PAGE_STATUS)
        h5EventFilter?.addAction(ACTION_NATIVE_CUSTOMER_NEW_MSG)
        // This literal must match the when branch in handleEvent exactly, spelling included, since
        // no constant ties the two together.
        h5EventFilter?.addAction("page_destory")
    }

    override fun handleEvent(bridgeContext: H5BridgeContext?, h5Event: H5Event?) {
        val action = h5Event?.action
        // A null event or action is dropped without any reply to the page. An action not matched
        // by the when is also ignored silently.
        if (h5Event == null || action == null) {
            return
        }
        when (action) {
            ACTION_NATIVE_CLOSE_INPUTBOARD -> closeInputBoard(h5Event, bridgeContext)      //关闭输入面板
            ACTION_NATIVE_SHOW_INPUTBOARD -> showInputBoard(h5Event, bridgeContext)        //显示输入面板
            ACTION_NATIVE_CLEAR_UNREAD -> clearUnread(h5Event)                             //清理未读消息
            ACTION_NATIVE_UPDATE_CUSTOMER_PAGE_STATUS -> updateCustomerStatus(h5Event)     //更新客服状态
            ACTION_NATIVE_CUSTOMER_NEW_MSG -> onNewCustomerMsg()                           //新消息
            "page_destory" -> destroyInputBoard(bridgeContext)                             //销毁输入面板
        }
    }

    /**
     * The delegate's onDestroy gets the page's context; nothing happens if the bridge context or
     * its H5Context is null.
     */
    private fun destroyInputBoard(bridgeContext: H5BridgeContext?) {
        bridgeContext?.h5Context?.let {
            H5Services.currentActivityDelegate()?.onDestroy(it)
        }
    }

    /**
     * 更新客服界面状态
     *
     */
    private fun updateCustomerStatus(h5Event: H5Event) {
        val status = h5Event.params?.getString("status")
        // Only the strings "0" and "1" pass: "1" calls setEnabled(true) and "0" calls
        // setEnabled(false). Null, "2" or any other value is only logged.
        if (status == "0" || status == "1") {
            H5Services.currentActivityDelegate()?.setEnabled("1" == status)
        } else {
            H5Logger.logInfo("H5BridgeContext", " updateCustomerStatus: invalid status:" + status)
        }
    }

    /**
     * 通知有新的客服消息
     *
     */
    private fun onNewCustomerMsg() {
        H5Services.currentActivityDelegate()?.finish()
    }

    /**
     * 清理未读消息
     *
     * @param h5Event
     */
    private fun clearUnread(h5Event: H5Event) {
        val accid = h5Event.params?.getString("accId")
        // A missing or empty accId skips the delegate call. No bridge result is sent in either
        // case.
        if (!accid.isNullOrEmpty()) {
            H5Services.currentActivityDelegate()?.toast(accid)
        }
    }

    /**
     * 关闭键盘
     *
     * @param h5Event
     * @param bridgeContext
     */
    private fun closeInputBoard(h5Event: H5Event, bridgeContext: H5BridgeContext?) {
        bridgeContext?.h5Context?.let {
            // The reply is sent from the delegate's callback as {"success": grantResult} wrapped
            // in ResponseData(0, null, ...). If the bridge context or its H5Context is null, the
            // page gets no reply at all.
            H5Services.currentActivityDelegate()?.checkPermission(it) { grantResult ->
                val resultData = JSONObject().apply {
                    put("success", grantResult)
                }
                val data = ResponseData(0, null, resultData)
                bridgeContext.sendBridgeResult(h5Event, data)
            }
        }
    }

    /**
     * 显示键盘
     *
     * @param h5Event
     * @param bridgeContext
     */
    private fun showInputBoard(h5Event: H5Event, bridgeContext: H5BridgeContext?) {
        val text = h5Event.params?.getString("text")
        // A missing params object or a missing isPopUpKeyboard key both default to false.
        val isPopUpKeyboard = h5Event.params?.getBoolean("isPopUpKeyboard") ?: false
        // The first callback answers this bridge call with {"success": it}. The other two forward
        // their string payloads to the page as the event_native_inputBoardHeight and
        // event_native_sendMessage events.
        H5Services.currentActivityDelegate()?.upload(bridgeContext?.h5Context, text, isPopUpKeyboard, {
            val resultData = JSONObject().apply {
                put("success", it)
            }
            val data = ResponseData(0, null, resultData)
            bridgeContext?.sendBridgeResult(h5Event, data)
        }, {
            onEvent(bridgeContext?.h5Context, "event_native_inputBoardHeight", it)
        }, {
            onEvent(bridgeContext?.h5Context, "event_native_sendMessage", it)
        })
    }

    override fun onInitialize(h5Context: H5Context?) {
        super.onInitialize(h5Context)
        // The listener uses the h5Context captured at initialization; any other request code is
        // ignored here.
        h5Context?.addActivityResultListener { requestCode, resultCode, data ->
            when (requestCode) {
                REQUEST_CODE_INPUT_ALBUM, REQUEST_CODE_INPUT_VIDEO, REQUEST_CODE_INPUT_TAKE_VIDEO -> {
                    H5Services.currentActivityDelegate()?.onActivityResult(h5Context, requestCode, resultCode, data)

                }
            }
        }
    }

    /**
     * 发送指定js方法到js制定事件
     * @param action
     * @param data
     */
    private fun onEvent(h5Context: H5Context?, action: String, data: String) {
        // data is inserted unquoted, so it must already be a JavaScript expression. For example,
        // action "event_native_inputBoardHeight" with data "300" yields
        // onEvent('event_native_inputBoardHeight', 300).
        val js = String.format(JS_EVENT_COMMAND, action, data)
        // The send is posted to the context rather than run inline; a null context drops the event
        // without logging.
        h5Context?.post(object : Runnable {
            override fun run() {
                h5Context.sendToWeb(js)
                Log.i("H5BridgeContext", "sendToWeb onEvent:$js")
            }
        })
    }

    companion object {
        // 自定义键盘动作
        const val ACTION_NATIVE_CLOSE_INPUTBOARD = "native_closeInputBoard" //关闭键盘
        const val ACTION_NATIVE_SHOW_INPUTBOARD = "native_showInputBoard" //显示键盘
        const val ACTION_NATIVE_CLEAR_UNREAD = "native_clearUnread" //清理未读消息
        const val ACTION_NATIVE_UPDATE_CUSTOMER_PAGE_STATUS = "native_updateCustomerServicePageStatus" //更新客服状态
        const val ACTION_NATIVE_CUSTOMER_NEW_MSG = "native_onCustomerServiceNewMsg" //新消息

        /**
         * These three codes are the only ones the listener in onInitialize forwards to the
         * delegate.
         */
        const val REQUEST_CODE_INPUT_ALBUM = 3033
        const val REQUEST_CODE_INPUT_VIDEO = 3034
        const val REQUEST_CODE_INPUT_TAKE_VIDEO = 3035

        /**
         * The && guard makes the script do nothing when the bridge object is absent from the page.
         */
        private var JS_EVENT_COMMAND = "javascript:_YPP_JS_BRIDGE_ && _YPP_JS_BRIDGE_.onEvent('%s', %s);"

    }
}
