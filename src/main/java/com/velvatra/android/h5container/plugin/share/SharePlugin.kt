/*
 * Bridges two share actions from H5 pages to the handler at h5Context.handlers.handler.
 * handleEvent first forwards every event it receives to that handler, then routes the two
 * registered actions to handleCall or handleAsync. Each callback invocation replies with "success"
 * and "channel" in a ResponseData with code 0 and an empty message, and onPrepare registers the
 * action names.
 */
package com.velvatra.android.h5container.plugin.share

import com.alibaba.fastjson.JSONObject
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import h5.bridge.H5BridgeContext
import h5.plugin.AbstractH5Plugin
import webpage.H5PrepareEvent

class SharePlugin : AbstractH5Plugin() {


    /**
     * 处理分享相关的 H5 事件
     * @param bridgeContext H5BridgeContext
     * @param h5Event H5Event
     */
    override fun handleEvent(bridgeContext: H5BridgeContext, h5Event: H5Event) {
        // Runs before the when for every event, including actions that no branch matches; a null
        // handler skips it.
        h5Context.handlers.handler?.handleEvent(h5Event)

        when (h5Event.action) {

            ACTION_OPEN_SHARE_PICKER -> {

                 // Each invocation of this callback sends one bridge result for the event; a null
                 // handler means the page never gets one.
                 h5Context.handlers.handler?.handleCall(bridgeContext,h5Event.params
                ) { success, channel ->
                    val response = JSONObject()
                    response["success"] = success
                    response["channel"] = channel
                    val data =
                        ResponseData(0, "", response)
                    bridgeContext.sendBridgeResult(h5Event, data)
                }
            }
            ACTION_SET_OPTIONS -> {
                // Same reply shape as the picker branch, but the params go to handleAsync.
                h5Context.handlers.handler?.handleAsync(bridgeContext,h5Event.params
                ) { success, channel ->
                    val response = JSONObject()
                    response["success"] = success
                    response["channel"] = channel
                    val data =
                        ResponseData(0, "", response)
                    bridgeContext.sendBridgeResult(h5Event, data)
                }
            }
            else -> {
            }
        }
    }


    /**
     * Adds the two actions matched in handleEvent, so both lists must stay in step.
     */
    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        h5EventFilter.addAction(ACTION_SET_OPTIONS)
        h5EventFilter.addAction(ACTION_OPEN_SHARE_PICKER)
    }

    companion object {
        const val ACTION_SET_OPTIONS = "share_setOptions"
        const val ACTION_OPEN_SHARE_PICKER = "share_openSharePicker"
    }
}
