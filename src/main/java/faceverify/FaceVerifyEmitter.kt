/*
 * Starts a face verification when the Flowable from FaceVerifier.createVerifyFlowable is
 * subscribed. It sends an init request built from the VerifyExtra, and the anonymous
 * ResultSubscriber turns the server's answer into one of three verification paths or an immediate
 * failed result. Type 1 asks the user through a dialog before launching the Alipay flow, type 2
 * starts FaceVerifyService with the credentials from the init response, and type 3 starts
 * FaceAuthFlow by faceId. Each started path is passed to FaceVerifier.verifyWithEmitter, and its
 * Disposable is set on the emitter. In this file every outcome is sent with onNext; the emitter is
 * never completed or errored here.
 */
package faceverify

import app.verify.alipay.AlipayFaceLauncher
import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.verification.VerifyExtra
import com.elralix.verification.VerifyResult
import com.elralix.verification.repo.FaceDetectSecurityInitReq
import com.elralix.verification.repo.VerifyInitResponse
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.lux.widget.dialog.LuxDialog
import verification.face.FaceVerifyService
import logging.Logger2
import verifyapi.VerifyRepository
import app.ui3.LoadingDialogs
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

/**
 * extra may be null. In that case the request carries no user name, id card or uid, and its map
 * holds only metaInfo.
 */
class FaceVerifyEmitter(
    private val extra: VerifyExtra?,
    private val traceId: String?,
    private val sceneCode: Int?,
    private val activity: FragmentActivity
) : FlowableOnSubscribe<VerifyResult?> {

    override fun subscribe(emitter: FlowableEmitter<VerifyResult?>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(emitter), this, false, 4401, 0).isSupported) {
            return
        }
        AppMethodBeat.i(70214);
        // The map is copied into a new HashMap so that adding metaInfo does not change
        // extra.extra. extra.extra is later passed on unchanged to the result query.
        val extraMap = extra?.extra ?: HashMap<String, String>()
        val map = HashMap(extraMap)
        map["metaInfo"] = FaceAuthFlow.metaInfo()
        // A null sceneCode becomes the text "null" through Kotlin's nullable toString, whereas
        // FaceVerifier.queryVerifyResult sends an empty string.
        VerifyRepository.initFaceVerify(
            traceId, sceneCode.toString(),
            1, FaceDetectSecurityInitReq(extra?.userName, extra?.idCard,
                extra?.uid), map
        )
            .compose(LoadingDialogs.dialogTransformer(activity))
            .subscribeWith(object : ResultSubscriber<VerifyInitResponse>() {

                // Holds the flowable of the path started last. It is written just before being
                // passed to verifyWithEmitter.
                private var ref: Flowable<out VerifyResult?>? = null

                override fun onSuccess(responseResult: ResponseResult<VerifyInitResponse>) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(responseResult), this, false, 4400, 0).isSupported) {
                        return
                    }
                    AppMethodBeat.i(70198);
                    super.onSuccess(responseResult);
                    val response = responseResult.data;
                    // The failure reason is read from the envelope's ext, not from data, so it is
                    // available even when handleInitResponse ends in a failure branch.
                    val authFailReason = responseResult.ext?.get("authFailReason");
                    handleInitResponse(response, authFailReason);
                    AppMethodBeat.o(70198);
                }

                override fun onFailure(responseResult: ResponseResult<VerifyInitResponse>?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(responseResult), this, false, 4400, 2).isSupported) {
                        return
                    }
                    AppMethodBeat.i(70202);
                    super.onFailure(responseResult);
                    Logger2.error(
                        "FaceVerify", "initFaceVerify failed, error code:" +
                                " ${responseResult?.code}, msg:${responseResult?.msg}"
                    )
                    // A null responseResult falls to the else branch and yields a -1 result with
                    // no reason. For example, code "20001" gives VerifyResult(false, -1, 0,
                    // reason), and any other code gives the same result without a remaining count.
                    when (responseResult?.code) {
                        "20001" -> {
                            // 剩余认证次数为 0
                            emitter.onNext(
                                VerifyResult(
                                    false, -1, 0,
                                    responseResult?.ext?.get("authFailReason")
                                )
                            )
                        }
                        else -> {
                            emitter.onNext(
                                VerifyResult(
                                    false, -1,
                                    authFailReason = responseResult?.ext?.get("authFailReason")
                                )
                            )
                        }
                    }
                    AppMethodBeat.o(70202);
                }

                override fun onError(e: Throwable) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 4400, 3).isSupported) {
                        return
                    }
                    AppMethodBeat.i(70203);
                    // A thrown error carries no server reason, so only the -1 code is emitted.
                    emitter.onNext(VerifyResult(false, -1));
                    AppMethodBeat.o(70203);
                }

                fun handleInitResponse(response: VerifyInitResponse, authFailReason: String?) {
                    if (PatchDispatcher.dispatch(arrayOf<Any?>(response, authFailReason), this, false, 4400, 1).isSupported) {
                        return
                    }
                    AppMethodBeat.i(70200);
                    super.onSuccess(response);
                    Logger2.info("FaceVerify", "type: ${response.type}, result:$response")
                    // Without faceAuthenticationInitRes there is nothing to launch. The early
                    // return closes the AppMethodBeat bracket itself, because the closing call at
                    // the end is skipped.
                    when {
                        response.faceAuthenticationInitRes == null -> {
                            emitter.onNext(VerifyResult(false, -1, authFailReason = authFailReason));
                            AppMethodBeat.o(70200);
                            return;
                        }
                        else -> Unit
                    }
                    // The value is non-null here because the null case has already returned above.
                    val initRes = response.faceAuthenticationInitRes!!
                    // Each started path uses response.traceId from the init response for the later
                    // result query, not the traceId passed in. orderNo comes from initRes.
                    when (initRes.type) {
                        1 -> {
                            // 支付宝认证
                            if (AlipayFaceLauncher.isAlipayInstalled(activity)) {
                                LuxDialog.Builder()
                                    .setMessage(initRes.aliTitle)
                                    .setNegativeButton("取消", object : DialogInterface
                                    .OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int
                                        ) {
                                            if (PatchDispatcher.dispatch(arrayOf<Any?>(dialog, which), this, false, 4398, 0).isSupported) {
                                                return
                                            }
                                            AppMethodBeat.i(70181);
                                            // Cancelling is reported as the same -1 failure as a
                                            // server error, with no reason.
                                            emitter.onNext(VerifyResult(false, -1));
                                            AppMethodBeat.o(70181);
                                        }
                                    })
                                    .setPositiveButton("前往认证", object : DialogInterface
                                    .OnClickListener {
                                        override fun onClick(dialog: DialogInterface?, which: Int
                                        ) {
                                            if (PatchDispatcher.dispatch(arrayOf<Any?>(dialog, which), this, false, 4399, 0).isSupported) {
                                                return
                                            }
                                            AppMethodBeat.i(70186);
                                            // The Alipay flow is launched with initRes.url only
                                            // after confirmation. Its Disposable replaces any
                                            // earlier one on the emitter.
                                            ref = AlipayFaceLauncher.verify(activity, initRes.url);
                                            val disposable = FaceVerifier.verifyWithEmitter(
                                                ref, activity, sceneCode,
                                                response.traceId, initRes.orderNo,
                                                extra?.extra,
                                                emitter
                                            );
                                            emitter.setDisposable(disposable);
                                            AppMethodBeat.o(70186);
                                        }
                                    })
                                    .show(activity.supportFragmentManager)
                            } else {
                                // 支付宝未安装
                                emitter.onNext(
                                    VerifyResult(
                                        false, -2,
                                        authFailReason = "请安装支付宝后重试或联系客服"
                                    )
                                );
                            }
                        }
                        // Unlike types 1 and 3, the type 2 flow is composed with the dialog
                        // transformer bound to activity before verifyWithEmitter subscribes it.
                        2 -> {
                            // WB 人脸认证
                            ref = FaceVerifyService.verify(
                                activity,
                                initRes.faceId, initRes.userId, initRes.WBAppId,
                                initRes.WBKeyLicence, initRes.nonce,
                                initRes.orderNo, initRes.sign, initRes.model, initRes.needVideo
                            ).compose(LoadingDialogs.dialogTransformer(activity))
                            val disposable = FaceVerifier.verifyWithEmitter(
                                ref, activity, sceneCode, response.traceId,
                                initRes.orderNo,
                                extra?.extra,
                                emitter
                            );
                            emitter.setDisposable(disposable);
                        }
                        // A null faceId is passed as an empty string; the launch is not skipped.
                        3 -> {
                            // 按 faceId 发起人脸认证
                            ref = FaceAuthFlow.verify(
                                activity, initRes.faceId ?: "",
                                initRes.needVideo
                            )
                            val disposable = FaceVerifier.verifyWithEmitter(
                                ref, activity, sceneCode,
                                response.traceId, initRes.orderNo,
                                extra?.extra,
                                emitter
                            );
                            emitter.setDisposable(disposable);
                        }
                        else -> {
                            // Any other type value, such as 0 or 4, ends the chain with -1 and the
                            // reason from the init response.
                            emitter.onNext(VerifyResult(false, -1, authFailReason = authFailReason));
                        }
                    }
                    AppMethodBeat.o(70200);
                }
            })
        AppMethodBeat.o(70214);
    }

}
