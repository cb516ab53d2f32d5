/*
 * Runs one user verification at a time and hands its outcome back as an RxJava Flowable.
 * startVerify sends type 1 to FaceVerifier and wraps every other type in a stream whose subscribe
 * step stores its emitter in the shared emitter field and calls dispatchScene. dispatchScene picks
 * the slide, SMS, face or ID-card flow by numeric type, and each flow starts a repository request
 * or a screen. A later call to emitResult or emitFailure sends one result and completes the
 * stream. The verifying flag blocks a second start until the stream finishes.
 */
package com.elralix.verification

import app.verify.alipay.AlipayFaceLauncher
import android.annotation.SuppressLint
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.verification.repo.FaceAuthenticationInitResponse
import com.elralix.verification.repo.FaceDetectSecurityInitReq
import com.elralix.verification.repo.VerifyInitResponse
import com.elralix.verification.ui.SMSVerifyActivity
import com.elralix.verification.ui.SlideActivity
import com.velvatra.lux.widget.dialog.LuxDialog
import com.velvatra.util.base.event.EventManager
import faceverify.FaceAuthFlow
import faceverify.FaceVerifier
import io.reactivex.BackpressureStrategy
import lifecycle.AppLifecycleManager
import log.Logger
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import verifyapi.VerifyRepository
import app.verification.VerifyResultHelper
import app.ui3.LoadingDialogs
import verifyutil.splitFields
import verifyutil.toLongOrDefault
import verification.face.FaceVerifyService
import io.reactivex.android.schedulers.AndroidSchedulers

object VerifyService {
    /**
     * Set to true as soon as startVerify accepts a request. It is cleared on the first result or
     * when the stream ends, so until then any further startVerify call returns null.
     */
    private var verifying = false
    /**
     * Shared between VerifyEmitter.subscribe, which sets it, emitResult, which reads it, and the
     * doFinally in startVerify, which clears it. Only the non-type-1 path uses it, so it holds at
     * most one live stream.
     */
    var emitter: FlowableEmitter<in VerifyResult>? = null

    /** Java-style callers reach the object through instance. */
    val instance: VerifyService get() = this

    /**
     * Returns null instead of a stream while another verification is running. Otherwise it returns
     * a cold Flowable, so nothing in dispatchScene runs until the caller subscribes.
     */
    @JvmOverloads
    fun startVerify(
        context: FragmentActivity,
        scene: Int?,
        verifyType: Int?,
        traceId: String?,
        verifyExtra: VerifyExtra? = null
    ): Flowable<VerifyResult>? {
        if (verifying) {
            return null
        }

        verifying = true
        Logger.log("VerifyService", "verify, scene: $scene, verifyType: $verifyType, traceId: $traceId, ext:$verifyExtra")

        // Type 1 bypasses dispatchScene and the emitter field entirely. Both terminate hooks reset
        // the flag, so it is cleared however that flowable ends.
        if (verifyType != null && verifyType == 1) {
            return (FaceVerifier.createVerifyFlowable(context, scene, traceId, verifyExtra) as Flowable<VerifyResult>)
                .doAfterTerminate { verifying = false }
                .doFinally { verifying = false }
        } else
            return Flowable.create(VerifyEmitter(scene, context, verifyType, traceId, verifyExtra), BackpressureStrategy.LATEST)
                .doOnNext { verifying = false }
                .doFinally {
                    // Clearing the emitter here makes any emitResult call after the stream has
                    // ended a no-op, instead of reaching a completed emitter.
                    verifying = false
                    emitter = null
                }
                .subscribeOn(AndroidSchedulers.mainThread())

    }

    /**
     * Adapts one startVerify request to Flowable.create. Its subscribe step, run on the main
     * thread because of subscribeOn, publishes the emitter and starts the chosen flow.
     */
    private class VerifyEmitter(
        private val scene: Int?,
        private val activity: FragmentActivity,
        private val verifyType: Int?,
        private val traceId: String?,
        private val verifyExtra: VerifyExtra?
    ) : FlowableOnSubscribe<VerifyResult> {
        override fun subscribe(e: FlowableEmitter<VerifyResult>) {
            emitter = e
            try {
                // A null scene becomes an empty string, so the flows below always get a String.
                val sn = scene?.toString() ?: ""
                dispatchScene(activity, sn, verifyType, traceId, verifyExtra)
            } catch (t: Exception) {
                // Only exceptions thrown while starting the flow are caught here. They end the
                // stream with the same false, -1 result as an unsupported type.
                emitResult(VerifyResult(false, -1))
            }
        }
    }

    /**
     * Maps the type to a flow. 100, 104, 105, 106 and 107 go to slide, 101 to SMS, 102 and 103 to
     * face, and 109 to ID card. Null or any other value emits false, -1 at once. For example, type
     * 105 falls into the outer else and opens the slide screen with type "105".
     */
    fun dispatchScene(
        context: FragmentActivity,
        sceneStr: String,
        verifyType: Int?,
        traceId: String?,
        verifyExtra: VerifyExtra?
    ) {
        if (verifyType == null || (verifyType != 100 && verifyType != 104 && verifyType != 106
                    && verifyType != 105 && verifyType != 107)
        ) {
            if (verifyType == null || verifyType != 101) {
                if (verifyType == null || (verifyType != 102 && verifyType != 103)) {
                    if (verifyType == null || verifyType != 109) {
                        // 不支持的认证类型
                        emitResult(VerifyResult(false, -1))
                    } else {
                        // ID-card tail verification is selected only for type 109.
                        startIDVerify(context, traceId, sceneStr)
                    }
                } else {
                    // 人脸识别
                    startFaceDetectVerify(verifyExtra, traceId, sceneStr, verifyType, context)
                }
            } else {
                // 短信验证
                startSmsVerify(
                    if (traceId != null) traceId else "",
                    sceneStr,
                    context
                )
            }
        } else {
            // 滑块验证
            startSlideVerify(
                context,
                traceId,
                sceneStr,
                verifyType.toString(),
                verifyExtra?.smAppid,
                verifyExtra?.smOgranization
            )
        }
    }

    /**
     * Starts the ID-card tail init request. The subscriber drives the rest of the flow, so the
     * returned subscriber is not kept.
     */
    @SuppressLint("CheckResult")
    private fun startIDVerify(activity: FragmentActivity, traceId: String?, scene: String?) {
        VerifyRepository.initIdCardTailVerify(traceId, scene)
            .subscribeWith(StartIdCardSubscriber(activity, traceId, scene))
    }

    /**
     * Handles the ID-card init response by opening the returned page and waiting for its
     * VERIFY_ID_TRAIL_EVENT.
     */
    private class StartIdCardSubscriber constructor(
        private val activity: FragmentActivity, private val traceId: String?, private val scene: String?
    ) : ResultSubscriber<VerifyInitResponse?>() {

        override fun onSuccesses(t: VerifyInitResponse?) {
            super.onSuccesses(t)
            // The safe-call chain yields null when the response, the init result or authUrl is
            // missing, and null != false is true. So a missing or blank URL fails here, and the !!
            // calls below cannot throw.
            if (t?.idCardTailAuthenticationInitRes?.authUrl?.isBlank() != false) {
                VerifyResultHelper.fail(activity)
                return
            }

            // The handler is registered before navigating so the page's event is not missed. It
            // unregisters itself after the first event, so only one answer is handled per init.
            EventManager.addHandler("VERIFY_ID_TRAIL_EVENT", this) { data: String? ->
                val stopVerify = JSON.parseObject(data)
                    .getBoolean("stopVerify")
                if (stopVerify) {
                    VerifyResultHelper.fail(activity)
                } else {
                    // When stopVerify is false, the idCardTail field is sent for checking against
                    // whichever activity is on top at that moment, not the original one.
                    val idCardTail = JSON.parseObject(data).getString("idCardTail")
                    val top = AppLifecycleManager.getInstance().currentActivity
                    VerifyRepository.verifyIdCardTail(
                        top,
                        traceId,
                        scene,
                        idCardTail
                    )
                }
                EventManager.unregistEvent("VERIFY_ID_TRAIL_EVENT", this@StartIdCardSubscriber)
            }

            ARouter.getInstance()
                .build(t!!.idCardTailAuthenticationInitRes!!.authUrl)
                .navigation()
        }

        /**
         * Failure without a response body ends the flow with no message.
         */
        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
            VerifyResultHelper.fail(activity)
        }

        /**
         * Failure with a response body passes the server's msg along, which may be null.
         */
        override fun onFailure(responseResult: ResponseResult<VerifyInitResponse?>?) {
            super.onFailure(responseResult)
            VerifyResultHelper.failWithMessage(activity, responseResult?.msg)
        }
    }

    @SuppressLint("CheckResult")
    private fun startFaceDetectVerify(
        verifyExtra: VerifyExtra?,
        traceId: String?,
        scene: String?,
        verifyType: Int,
        activity: FragmentActivity
    ) {
        // A missing extra map is treated as empty. It is then copied into a new HashMap, so adding
        // metaInfo never changes the caller's VerifyExtra.
        val extFaceDetect: Map<out String?, Any?> = verifyExtra?.extra ?: HashMap()

        val extFaceDetectMap: MutableMap<String?, Any?> = HashMap(extFaceDetect)
        extFaceDetectMap["metaInfo"] = FaceAuthFlow.metaInfo()

        VerifyRepository.initFaceDetectVerify(
            traceId,
            scene,
            verifyType,
            FaceDetectSecurityInitReq(
                verifyExtra?.userName,
                verifyExtra?.idCard,
                verifyExtra?.uid
            ),
            extFaceDetectMap
        ).subscribeWith(
            VerifyInitSubscriber(
                activity,
                scene,
                verifyType
            )
        )
    }

    /**
     * sn is the scene string and st the verify type (102 or 103). Both are passed through
     * unchanged to uploadFaceResult.
     */
    private class VerifyInitSubscriber constructor(
        private val activity: FragmentActivity,
        private val sn: String?,
        private val st: Int
    ) :
        ResultSubscriber<VerifyInitResponse?>() {

        override fun onSuccesses(t: VerifyInitResponse?) {
            super.onSuccesses(t)
            if (t?.faceAuthenticationInitRes == null) {
                VerifyResultHelper.fail(activity)
                return
            }
            val c: FaceAuthenticationInitResponse = t.faceAuthenticationInitRes!!
            // The init response's type chooses the face provider: 1 uses the Alipay app, 2 uses
            // FaceVerifyService with the WB credentials, and 3 uses FaceAuthFlow. Any other value,
            // including null, fails.
            if (c.type != null && c.type == 1) {
                // 支付宝人脸
                if (AlipayFaceLauncher.isAlipayInstalled(activity)) {
                    // The user must confirm before the Alipay app is launched. Cancel fails the
                    // verification, and confirm starts the app with the order URL.
                    LuxDialog.Builder()
                        .setMessage(c.aliTitle)
                        .setNegativeButton("取消",
                            object : DialogInterface.OnClickListener {
                                override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                                    VerifyResultHelper.fail(activity)
                                }

                            }
                        )
                        .setPositiveButton("前往认证", object : DialogInterface.OnClickListener {
                            override fun onClick(dialogInterface: DialogInterface?, i: Int) {
                                AlipayFaceLauncher.verify(activity, c.url)
                                    .subscribe(
                                        {
                                            // When the Alipay step succeeds, the response's
                                            // traceId and orderNo are uploaded together with this
                                            // subscriber's scene and type.
                                            VerifyRepository.uploadFaceResult(
                                                activity,
                                                t.traceId,
                                                this@VerifyInitSubscriber.sn,
                                                this@VerifyInitSubscriber.st,
                                                c.orderNo
                                            )
                                        },
                                        {
                                            VerifyResultHelper.fail(activity)
                                        }
                                    )
                            }

                        })
                        .show(activity.supportFragmentManager)
                } else {
                    // Without the Alipay app installed, type 1 cannot proceed and fails with a
                    // fixed message.
                    VerifyResultHelper.failWithMessage(activity, "当前设备未安装支付宝")
                }
            } else if (c.type != null && c.type == 2) {
                // The stream is composed with LoadingDialogs.dialogTransformer for this activity
                // before subscribing. The result code "41000" goes to fail, and every other code
                // is uploaded.
                FaceVerifyService.verify(
                    activity,
                    c.faceId,
                    c.userId,
                    c.WBAppId,
                    c.WBKeyLicence,
                    c.nonce,
                    c.orderNo,
                    c.sign,
                    c.model,
                    c.needVideo
                )
                    .compose(LoadingDialogs.dialogTransformer(activity))
                    .subscribe({ verifyResult ->
                        // 结果码不是41000时调用上传接口
                        if ("41000" != verifyResult.txFaceResultCode) {
                            VerifyRepository.uploadFaceResult(
                                activity,
                                t.traceId,
                                sn,
                                st,
                                c.orderNo
                            )
                        } else {
                            VerifyResultHelper.fail(activity)
                        }
                    }, {
                        // 出错
                        VerifyResultHelper.fail(activity)
                    })
            } else if (c.type != null && c.type == 3) {
                // A null faceId is passed as an empty string. The result is handled with the same
                // 41000 rule as type 2.
                FaceAuthFlow.verify(activity, c.faceId ?: "", c.needVideo)
                    .compose(LoadingDialogs.dialogTransformer(activity))
                    .subscribe({ verifyResult ->
                        // 结果码不是41000时调用上传接口
                        if ("41000" != verifyResult.txFaceResultCode) {
                            VerifyRepository.uploadFaceResult(
                                activity,
                                t.traceId,
                                sn,
                                st,
                                c.orderNo
                            )
                        } else {
                            VerifyResultHelper.fail(activity)
                        }
                    }, {
                        // 出错
                        VerifyResultHelper.fail(activity)
                    })
            } else {
                VerifyResultHelper.fail(activity)
            }
        }

        /**
         * The server message is shown along with the failure.
         */
        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
            // 把msg提示出来
            VerifyResultHelper.failWithMessage(activity, msg)
        }

        /**
         * Transport or parsing errors fail without a message.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            VerifyResultHelper.fail(activity)
        }

    }

    /**
     * The numeric type is passed to SlideActivity as a string, together with the smAppid and
     * smOgranization values taken from the extra.
     */
    private fun startSlideVerify(
        activity: FragmentActivity,
        traceId: String?,
        sn: String?,
        type: String?,
        smAppId: String?,
        smOgranization: String?
    ) {
        SlideActivity.start(activity, traceId, sn, type, smAppId, smOgranization)
    }

    @SuppressLint("CheckResult")
    private fun startSmsVerify(
        traceId: String,
        sn: String?,
        activity: FragmentActivity
    ) {
        // needRetry is true for SMS init, so the request is built with ResultSubscriber's retry
        // flag set.
        VerifyRepository.initSmsVerify(traceId, sn)
            .subscribeWith(
                SmsVerifySubscriber(
                    activity,
                    sn,
                    traceId,
                    true
                )
            )
    }

    /**
     * Opens the SMS screen on success. Failure code 200001 is treated as a response whose msg
     * carries the fields needed to open the screen anyway.
     */
    private class SmsVerifySubscriber constructor(
        private val activity: FragmentActivity,
        private val sn: String?,
        private val traceId: String?,
        needRetry: Boolean,
    ) : ResultSubscriber<VerifyInitResponse?>(needRetry) {
        override fun onSuccesses(t: VerifyInitResponse?) {
            super.onSuccesses(t)
            // This uses the same null-or-blank idiom as the ID-card flow: a missing response,
            // missing init result, or null or blank mobile all fail, so the !! calls below are
            // reached only with a mobile present.
            if (t?.smsSecurityInitRes?.mobile?.isBlank() != false) {
                VerifyResultHelper.fail(activity)
            } else {
                SMSVerifyActivity.start(
                    activity,
                    t!!.traceId ?: "",
                    sn,
                    t.smsSecurityInitRes!!.mobile!!
                )
            }
        }

        override fun onFailure(responseResult: ResponseResult<VerifyInitResponse?>?) {
            super.onFailure(responseResult)
            // A null failure body ends the flow without a message.
            if (responseResult == null) {
                VerifyResultHelper.fail(activity)
                return
            }
            if ("200001" == responseResult.code) {
                // A null or blank msg cannot be split, so it is passed on as the failure message.
                if (responseResult.msg.isNullOrBlank()) {
                    VerifyResultHelper.failWithMessage(activity, responseResult.msg)
                    return
                }

                // For example, a msg that splits into a, "60", c opens the screen with c in the
                // mobile position, 60 as a Long and a as the last argument.
                val accountList: List<String> = splitFields(responseResult.msg)

                // Fewer than three fields means the msg is shown as an error instead of being
                // used.
                if (accountList.size < 3) {
                    VerifyResultHelper.failWithMessage(activity, responseResult.msg)
                    return
                }

                // A traceId in the failure body takes precedence over the one this request was
                // started with.
                val ti =
                    responseResult.data?.traceId ?: traceId
                SMSVerifyActivity.start(
                    activity,
                    ti,
                    sn,
                    accountList[2],
                    accountList[1].toLongOrDefault(),
                    accountList[0]
                )
            } else {
                // Any other failure code shows the server message.
                VerifyResultHelper.failWithMessage(activity, responseResult.msg)
            }
        }

        /**
         * Network or parsing errors fail without a message.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            VerifyResultHelper.fail(activity)
        }
    }

    /**
     * Sends exactly one value and then completes, so the stream never carries a second result. The
     * doOnNext in startVerify clears verifying on that value. With no emitter, such as in the
     * type-1 path or after completion, both calls do nothing.
     */
    fun emitResult(verifyResult: VerifyResult) {
        emitter?.onNext(verifyResult)
        emitter?.onComplete()
    }

    /**
     * Uses the same false, -1 result as an unsupported type or an exception during dispatch.
     */
    fun emitFailure() {
        emitResult(VerifyResult(false, -1))
    }
}
