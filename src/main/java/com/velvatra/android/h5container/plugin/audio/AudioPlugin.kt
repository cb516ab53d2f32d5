/*
 * Handles audio actions sent from an H5 page: recording through a RecordBridge, a simple record
 * mode and a mode check through the chat lifecycle from H5Services, and checking or requesting the
 * record-audio permission. onPrepare adds the six action names to the event filter. handleEvent
 * stores the latest bridge context and event, picks a branch by action and answers through
 * sendBridgeResult with code 0 and a JSON payload. The RecordBridge is built on first use, reused
 * by later events and dropped only by the destroy action.
 */
package com.velvatra.android.h5container.plugin.audio

import android.Manifest
import android.content.pm.PackageManager
import app.audio3.RecordBridge
import h5.bridge.H5BridgeContext
import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.android.h5container.web.ResponseData
import com.velvatra.avenger.base.PatchDispatcher
import app.permission.PermissionRequester
import h5.plugin.AbstractH5Plugin
import androidx.core.content.ContextCompat
import app.h5.page.H5Services
import webpage.H5PrepareEvent

class AudioPlugin : AbstractH5Plugin() {
    /**
     * Overwritten on each event, so an asynchronous result from an earlier event is sent through
     * the most recently stored context.
     */
    private var h5BridgeContext: H5BridgeContext? = null
    private var h5Event: H5Event? = null
    /**
     * 语音输入录制对象
     */
    private var recordAudioBiz: RecordBridge? = null

    override fun handleEvent(bridgeContext: H5BridgeContext, h5Event: H5Event) {
        // When the dispatcher reports the call as supported, the method returns before any field
        // is stored or any result is sent.
        if (PatchDispatcher.dispatch(arrayOf(bridgeContext, h5Event), this, false, 4227, 0).isSupported) {
            return
        }
        // Every path after this marker ends with the matching o(38060): both the early return and
        // the normal end.
        AppMethodBeat.i(38060)
        this.h5BridgeContext = bridgeContext
        this.h5Event = h5Event

        //音频服务不可用时通知前端，并结束本次处理
        if (H5Services.getChatLifecycle() == null
            && (h5Event.action == ACTION_SIMPLE_RECORD || h5Event.action == ACTION_CHECK_MODE)) {
            // Only the actions that use the chat lifecycle get the -10001 result, and handling
            // ends there so the event gets no second result. The others run without it.
            bridgeContext.sendBridgeResult(h5Event, ResponseData(-10001, "", null))
            AppMethodBeat.o(38060)
            return
        }

        when (h5Event.action) {
            ACTION_RECORD_SERVICE -> {
                // Fastjson's getIntValue gives 0 for a missing key, so action is null only when
                // params itself is null; a missing "action" key still reaches handleAction as 0.
                var action = h5Event.params?.getIntValue("action")
                val businessType = h5Event.params?.getIntValue("businessType") ?: 0
                if (action != null) {
                    // Built with the page's activity and kept in the field, so repeated
                    // record-service calls share one recorder until audio_destory releases it.
                    if (recordAudioBiz == null) {
                        recordAudioBiz = RecordBridge(h5Context.activity)
                    }
                    // The callback is replaced on each call, so results answer the event that last
                    // set it, with key and url in the payload.
                    recordAudioBiz?.setResultCallback { key, url ->
                        val res = JSONObject()
                        res.put("key", key)
                        res.put("url", url)
                        val responseData = ResponseData(0, "", res)
                        h5BridgeContext?.sendBridgeResult(h5Event, responseData)
                    }
                    recordAudioBiz?.setRecordType(businessType)
                    recordAudioBiz?.handleAction(JSONObject().apply { put("actionType", action) })
                }
            }
            ACTION_SIMPLE_RECORD -> {
                val maxTime = h5Event.params?.getIntValue("maxTime")
                // As with action, maxTime is null only without params; a missing key passes 0 to
                // update.
                if (maxTime != null) {
                    H5Services.getChatLifecycle()?.update(bridgeContext, maxTime) { key, url ->
                        val res = JSONObject()
                        res.put("key", key)
                        res.put("url", url)
                        val responseData = ResponseData(0, "", res)
                        h5BridgeContext?.sendBridgeResult(h5Event, responseData)
                    }
                }
            }
            ACTION_CHECK_MODE -> {
                // The lifecycle was non-null at the check above; a null status is still stored
                // under "result".
                val result = H5Services.getChatLifecycle()?.getStatus(bridgeContext)
                val res = JSONObject()
                res.put("result", result)
                val responseData = ResponseData(0, "", res)
                h5BridgeContext?.sendBridgeResult(h5Event, responseData)
            }
            ACTION_CHECK_RECORD_GRANTED -> {
                // Reported as 1 when RECORD_AUDIO is granted and 0 otherwise, for example 0 before
                // the user has answered the permission prompt.
                var granted = 0
                if (ContextCompat.checkSelfPermission(h5Context.activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    granted = 1
                }
                val res = JSONObject()
                res.put("recordAudio", granted)
                val responseData = ResponseData(0, "", res)
                h5BridgeContext?.sendBridgeResult(h5Event, responseData)
            }
            ACTION_ACQUIRE_RECORD_AUTH -> {
                // The answer arrives later through the lambda; the flag it receives is sent as 1
                // or 0 under "recordAudio".
                PermissionRequester.requestRecordAudioPermission(h5Context.activity, "h5") {
                    val res = JSONObject()
                    res.put("recordAudio", if (it) 1 else 0)
                    val responseData = ResponseData(0, "", res)
                    h5BridgeContext?.sendBridgeResult(h5Event, responseData)
                }
            }
            // No bridge result is sent for this action; the next record-service call builds a new
            // RecordBridge.
            ACTION_AUDIO_RESOURCE_DESTORY -> {
                recordAudioBiz?.release()
                recordAudioBiz = null
            }
        }
        AppMethodBeat.o(38060)
    }

    /**
     * These strings are matched against h5Event.action, so each value has to equal the name the
     * page sends.
     */
    companion object {
        //开启语音服务
        const val ACTION_RECORD_SERVICE = "audio_recordService"
        //开启语音服务简单模式
        const val ACTION_SIMPLE_RECORD = "audio_simpleRecord"
        //检查模式
        const val ACTION_CHECK_MODE = "audio_checkMode"
        //检查录音权限是否开启
        const val ACTION_CHECK_RECORD_GRANTED = "audio_checkRecordGranted"
        //获取录音权限
        const val ACTION_ACQUIRE_RECORD_AUTH = "audio_acquireRecordAuth"
        //销毁相关资源
        const val ACTION_AUDIO_RESOURCE_DESTORY = "audio_destory"
    }

    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        if (PatchDispatcher.dispatch(arrayOf(h5EventFilter), this, false, 4227, 1).isSupported) {
            return
        }
        AppMethodBeat.i(38062)
        // Adds exactly the six names that the when in handleEvent has branches for.
        h5EventFilter.addAction(ACTION_RECORD_SERVICE)
        h5EventFilter.addAction(ACTION_SIMPLE_RECORD)
        h5EventFilter.addAction(ACTION_CHECK_MODE)
        h5EventFilter.addAction(ACTION_CHECK_RECORD_GRANTED)
        h5EventFilter.addAction(ACTION_ACQUIRE_RECORD_AUTH)
        h5EventFilter.addAction(ACTION_AUDIO_RESOURCE_DESTORY)
        AppMethodBeat.o(38062)
    }
}
