/*
 * Wraps a front-side ID card scan by WbCloudOcrSDK in a Flowable of OcrResult. startOcr only
 * builds the configuration Bundle and creates the Flowable, so nothing runs until something
 * subscribes. On subscribe, OcrSubscriber initializes the SDK; only when login succeeds does it
 * start the scan activity, whose callback maps the SDK data into OcrInfo. Each unpatched callback
 * path emits one OcrResult: success with code 1, or failure with code -2 for a login failure, a
 * non-"0" result code or a null result. No path calls onComplete or onError, so the stream stays
 * open after its item.
 */
package app.ocr

import android.content.Context
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.elralix.verification.ocr.OcrInfo
import com.elralix.verification.ocr.OcrResult
import com.velvatra.avenger.base.PatchDispatcher
import io.reactivex.BackpressureStrategy
import logging.Logger2
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe

object OcrService {
    /**
     * 启动身份信息识别服务, 返回按证件序号，全名，性别，身份证地址，
     * 民族, 出生日期/年/月/日，ocrId，前面警告,
     * 前面出现多警告, 前面全图, 前面清晰的顺序
     */
    fun startOcr(
        context: Context,
        orderNo: String?,
        appId: String?,
        userId: String?,
        nonce: String?,
        sign: String?,
    ): Flowable<OcrResult> {
        // Every method in this document first asks PatchDispatcher; when it reports isSupported,
        // its result is returned (or, for Unit methods, the body is skipped), and the
        // AppMethodBeat i/o pair is never entered.
        val patch = PatchDispatcher.dispatch(
            arrayOf<Any?>(
                context,
                orderNo,
                appId,
                userId,
                nonce,
                sign
            ), this, false, 4421, 0
        )
        if (patch.isSupported) return patch.result as Flowable<OcrResult>
        AppMethodBeat.i(71930)
        val config = Bundle()
        // The nullable arguments go into InputData as they are, with the fixed version string
        // "1.0.0"; nothing here checks them for null or empty values.
        config.putSerializable(
            "inputData", WbCloudOcrSDK.InputData(
                orderNo,
                appId,
                "1.0.0",
                userId,
                nonce,
                sign
            )
        )
        config.putString("title_bar_color", "#ffffff")
        config.putString("water_mask_text", "仅供本次业务使用")
        config.putLong("scan_time", 20000L)
        // Flowable.create defers all SDK work to subscribe time, and each subscription runs init
        // and a new scan again. LATEST keeps only the newest undelivered item when the subscriber
        // falls behind.
        val flowable: Flowable<OcrResult> = Flowable.create(OcrSubscriber(context, config), BackpressureStrategy.LATEST)
        AppMethodBeat.o(71930)
        return flowable
    }

    /**
     * Holds the context and bundle captured by startOcr; the emitter comes in per subscription and
     * is captured by the anonymous listeners below, which make every emission.
     */
    private class OcrSubscriber(
        private val context: Context,
        private val bundle: Bundle,
    ) : FlowableOnSubscribe<OcrResult> {

        override fun subscribe(emitter: FlowableEmitter<OcrResult>) {
            if (PatchDispatcher.dispatch(
                    arrayOf<Any>(emitter), this,
                    false, 4420, 0
                ).isSupported
            ) return
            AppMethodBeat.i(71928)

            // subscribe itself emits nothing; every item comes later from the login listener or
            // the scan listener registered here.
            WbCloudOcrSDK.getInstance().init(
                context,
                bundle,
                object : WbCloudOcrSDK.OcrLoginListener {
                    override fun onLoginSuccess() {
                        if (PatchDispatcher.dispatch(
                                arrayOfNulls<Any>(0),
                                this,
                                false,
                                4419,
                                0
                            ).isSupported
                        ) return
                        AppMethodBeat.i(71924)

                        // The scan reuses the same context. The front-side mode matches the front*
                        // fields that are copied into OcrInfo below.
                        WbCloudOcrSDK.getInstance().startActivityForOcr(
                            context,
                            object : WbCloudOcrSDK.IDCardScanResultListener {
                                override fun onFinish(resultCode: String?, resultMessage: String?) {
                                    if (PatchDispatcher.dispatch(
                                            arrayOf<Any?>(resultCode, resultMessage), this,
                                            false, 4418, 0
                                        ).isSupported
                                    ) return
                                    AppMethodBeat.i(71921)

                                    // The literal goes first, so a null resultCode simply fails
                                    // the test and takes the failure branch.
                                    if ("0" == resultCode) {
                                        // The recognized data is read from the SDK singleton, not
                                        // from the callback arguments, and can still be null even
                                        // when the code is "0".
                                        val data: EXIDCardResult? = WbCloudOcrSDK.getInstance().getResultReturn()
                                        if (null != data) {
                                            val result: OcrInfo = OcrInfo(
                                                data.cardNum,
                                                data.name,
                                                data.sex,
                                                data.address,
                                                data.nation,
                                                data.birth,
                                                data.ocrId,
                                                data.frontWarning,
                                                data.frontMultiWarning,
                                                data.frontFullImageSrc,
                                                data.frontClarity
                                            )
                                            Logger2.info("TxOcrService", "result success, $resultCode, $resultMessage")
                                            // The success shape is flag true, the OcrInfo and code
                                            // 1; every failure in this class uses false, null, -2
                                            // and a message text.
                                            emitter.onNext(OcrResult(true, result, 1))
                                        } else {
                                            Logger2.error("TxOcrService", "result is null, $resultCode, $resultMessage")
                                            emitter.onNext(
                                                OcrResult(
                                                    false, null, -2,
                                                    "SDK识别失败: 结果为空, $resultMessage"
                                                )
                                            )
                                        }
                                    } else {
                                        Logger2.error("TxOcrService", "result failed, $resultCode, $resultMessage")
                                        emitter.onNext(
                                            OcrResult(
                                                false, null, -2,
                                                "SDK识别失败: $resultMessage)"
                                            )
                                        )
                                    }
                                    AppMethodBeat.o(71921)
                                }
                            },
                            WbCloudOcrSDK.WBOCRTYPEMODE.WBOCRSDKTypeFrontSide
                        )
                        AppMethodBeat.o(71924)
                    }

                    // A failed login never opens the scan activity; the error code and message go
                    // into the failure text.
                    override fun onLoginFailed(errorCode: String?, resultMessage: String?) {
                        if (PatchDispatcher.dispatch(
                                arrayOf<Any?>(errorCode, resultMessage), this,
                                false, 4419, 1
                            ).isSupported
                        ) return
                        AppMethodBeat.i(71925)

                        Logger2.error("TxOcrService", "$errorCode, $resultMessage")
                        emitter.onNext(
                            OcrResult(
                                false, null, -2,
                                "SDK识别失败: $errorCode, $resultMessage)"
                            )
                        )
                        AppMethodBeat.o(71925)
                    }
                }
            )
            AppMethodBeat.o(71928)
        }

    }
}
