/*
 * Serves three H5 bridge actions for identity checks (ID card OCR, identity verification and video
 * verification), each of which starts a native flow and answers the page with its result.
 * onPrepare registers the action names from the companion object, and handleEvent switches on the
 * same names. Each result handler drops the result when the page's context is null or finishing.
 * Otherwise it passes the result to the optional verifyCallback and then sends it back unwrapped
 * to the page. onInitialize also hooks the bridge event "identityCardTail" to
 * TrailEventDispatcher.
 */
package com.velvatra.android.h5container.plugin.verification

import app.h5.page.H5Services
import app.bridge.EventBus
import app.ocr.OcrRepository
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elralix.verification.VerifyExtra
import com.elralix.verification.VerifyResult
import com.elralix.verification.VerifyService
import com.elralix.verification.ocr.OcrResult
import com.elralix.verification.video.VideoParam
import com.elralix.verification.video.VideoVerifyService
import com.velvatra.android.h5container.core.H5Event
import com.velvatra.util.base.event.EventManager
import h5.bridge.H5BridgeContext
import h5.plugin.AbstractH5Plugin
import logging.Logger2
import observer.EffectResultObserver
import webpage.H5Context
import webpage.H5PrepareEvent

class VerificationPlugin : AbstractH5Plugin() {
    override fun onInitialize(h5Context: H5Context?) {
        // Each AppMethodBeat.i(n) in this class is matched by o(n) with the same number on every
        // return path, including the early returns.
        AppMethodBeat.i(39018)
        super.onInitialize(h5Context)
        // 注册Bridge事件监听
        EventBus.registerHandler("identityCardTail", TrailEventDispatcher())
        AppMethodBeat.o(39018)
    }

    override fun onPrepare(h5EventFilter: H5PrepareEvent) {
        AppMethodBeat.i(39029)
        h5EventFilter.apply {
            addAction(ACTION_OPEN_ID_OCR)
            addAction(ACTION_VERIFY_ID)
            addAction(ACTION_VIDEO_VERIFY)
        }
        AppMethodBeat.o(39029)
    }

    override fun handleEvent(bridgeContext: H5BridgeContext, h5Event: H5Event) {
        AppMethodBeat.i(39027)
        when (h5Event.action) {
            ACTION_OPEN_ID_OCR -> {
                val createOcrFlow = OcrRepository.instance.createOcrFlow(bridgeContext.h5Context.context)
                createOcrFlow.subscribe(object :EffectResultObserver<OcrResult?>(){
                    fun handleResult(result: OcrResult?) {
                        AppMethodBeat.i(38949)
                        // The `!= false` test is true both when the context is null and when it is
                        // finishing, so a null context also drops the result.
                        if (h5Context.context?.isFinishing!=false){
                            AppMethodBeat.o(38949)
                            return
                        }
                        H5Services.verifyCallback()?.onOcrResult(bridgeContext, result)
                        // a failed send is retried once
                        try {
                            bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                        } catch (e: Throwable) {
                            // If the retry throws as well, the exception is not caught here and
                            // leaves the handler.
                            bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                        }
                        AppMethodBeat.o(38949)
                    }

                    override fun onNext(t: OcrResult?) {
                        AppMethodBeat.i(38952)
                        handleResult(t)
                        AppMethodBeat.o(38952)
                    }

                    // Neither completion nor an error sends anything to the page; only onNext
                    // produces a bridge response.
                    override fun onComplete() {
                    }

                    override fun onError(e: Throwable?) {
                    }
                })
            }
            ACTION_VERIFY_ID -> {
                val params = h5Event.params
                val scene = params?.getInteger("scene")
                val verifyType = params?.getInteger("verifyType")
                val extras = params?.getString("extra")
                var verifyExtra: VerifyExtra? = null
                var extraMap: Map<String, String>?
                try {
                    verifyExtra = Gson().fromJson(extras, VerifyExtra::class.java)
                    // Both parses read the same JSON. For extra {"traceId":"t1"},
                    // verifyExtra.traceId is "t1" and extraMap is {traceId=t1}, which is then
                    // stored back into verifyExtra.extra.
                    extraMap = Gson().fromJson<Map<String, String>>(extras, object : TypeToken<Map<String, String>>() {}.type)
                } catch (e: Exception) {
                    extraMap = null
                }
                val traceId = verifyExtra?.traceId
                verifyExtra?.extra = extraMap
                // scene and verifyType are passed as null when the page omits them. If startVerify
                // returns null, nothing is subscribed and the page gets no answer.
                VerifyService.instance
                    .startVerify(bridgeContext.h5Context.context, scene, verifyType, traceId, verifyExtra)
                    ?.subscribe(object : EffectResultObserver<VerifyResult?>() {
                        fun handleResult(result: VerifyResult?) {
                            AppMethodBeat.i(38970)
                            if (h5Context.context?.isFinishing!=false){
                                AppMethodBeat.o(38970)
                                return
                            }
                            H5Services.verifyCallback()?.onVerifyResult(bridgeContext, result)
                            // a failed send is retried once
                            try {
                                bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                            } catch (e: Throwable) {
                                bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                            }
                            AppMethodBeat.o(38970)
                        }

                        override fun onNext(t: VerifyResult?) {
                            AppMethodBeat.i(38973)
                            handleResult(t)
                            AppMethodBeat.o(38973)
                        }

                        override fun onComplete() {
                        }

                        override fun onError(e: Throwable?) {
                        }
                    })
            }
            ACTION_VIDEO_VERIFY -> {
                var videoParam: VideoParam? = null
                try {
                    // Any exception from the conversion leaves videoParam null, so the action
                    // returns below without starting verification or answering the page.
                    val parsedParam = h5Event.params?.toJavaObject(VideoParam::class.java)
                    Logger2.info("VideoVerify", "Start video verify videoParam: $parsedParam")
                    videoParam = parsedParam
                } catch (e: Exception) {
                    Logger2.error("VideoVerify", "Start video verify: $videoParam")
                }
                if (videoParam == null) {
                    AppMethodBeat.o(39027)
                    return
                }

                VideoVerifyService.startVideoVerify(
                    bridgeContext.h5Context.context, videoParam
                ) { result ->
                    AppMethodBeat.i(38991)
                    // A result is also dropped when videoKey is null or blank. For videoKey "  ",
                    // isBlank() is true, so the check is true and nothing is sent.
                    if (h5Context.context?.isFinishing!=false||result.videoKey?.isBlank()!=false){
                        AppMethodBeat.o(38991)
                        return@startVideoVerify
                    }
                    H5Services.verifyCallback()?.onUploadResult(bridgeContext, result)
                    // a failed send is retried once
                    try {
                        bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                    } catch (e: Throwable) {
                        bridgeContext.sendBridgeResultWithoutWrapper(h5Event, result)
                    }
                    AppMethodBeat.o(38991)
                }
            }
        }
        AppMethodBeat.o(39027)
    }

    companion object {
        /**
         * These strings are the action names the page calls; each must appear both in onPrepare
         * and in handleEvent's when branches.
         */
        const val ACTION_OPEN_ID_OCR = "app_openIdentityOCR"
        const val ACTION_VERIFY_ID = "app_verifyIdentity"
        const val ACTION_VIDEO_VERIFY = "app_videoVerifyIdentity"
    }

    /**
     * Forwards the bridge payload string unchanged and unparsed to EventManager under the name
     * VERIFY_ID_TRAIL_EVENT.
     */
    class TrailEventDispatcher : EventBus.EventListener {
        override fun dispatch(payLoad: String) {
            AppMethodBeat.i(39002)
            EventManager.postEvent("VERIFY_ID_TRAIL_EVENT", payLoad)
            AppMethodBeat.o(39002)
        }
    }
}
