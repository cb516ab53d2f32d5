/*
 * Runs a face verification through the cloud face SDK and reports the outcome as a Flowable of
 * VerifyResult. verify packs display options and the caller's identity and order data into one
 * Bundle, then wraps it in a FaceSdkEmitter. Nothing happens until subscription. The emitter then
 * initializes the SDK, starts verification only after login succeeds, and emits a single
 * VerifyResult from whichever of the two callbacks ends the attempt.
 */
package verification.face

import android.content.Context
import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus
import com.elralix.verification.VerifyResult
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import logging.Logger2

object FaceVerifyService {

    /**
     * Each subscription starts its own SDK init with the same context and bundle, so subscribing
     * twice runs two attempts.
     */
    class FaceSdkEmitter(private val context: Context, private val bundle: Bundle) :
        FlowableOnSubscribe<VerifyResult> {
        override fun subscribe(emitter: FlowableEmitter<VerifyResult>) {
            AppMethodBeat.i(70291)
            WbCloudFaceVerifySdk.getInstance()
                .initSdk(context, bundle, object : WbCloudFaceVerifyLoginListener {
                    override fun onLoginSuccess() {
                        AppMethodBeat.i(70285)
                        // Verification only starts here, after a successful login.
                        WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(context, object : WbCloudFaceVerifyResultListener {
                            override fun onFinish(result: WbFaceVerifyResult?) {
                                AppMethodBeat.i(70281)
                                Logger2.e(TAG,
                                    "startWbFaceVeirifySdk, isSuccess: ${result?.isSuccess}, error: ${result?.error}")
                                // isSuccess counts only when it is true, and a null result yields
                                // false. The error code is copied as is, so a null error leaves
                                // txFaceResultCode null.
                                val resultData = VerifyResult(result?.isSuccess == true, -1000)
                                resultData.txFaceResultCode = result?.error?.code
                                emitter.onNext(resultData)
                                AppMethodBeat.o(70281)
                            }

                        })
                        AppMethodBeat.o(70285)
                    }

                    override fun onLoginFailed(error: WbFaceError?) {
                        AppMethodBeat.i(70286)
                        Logger2.e(TAG, "initSdk failed, error code: ${error?.code}, ${error?.reason}, ${error?.desc}")
                        // On login failure no verification runs; the result is false and carries
                        // the login error's code instead.
                        val result = VerifyResult(false)
                        result.txFaceResultCode = error?.code
                        emitter.onNext(result)
                        AppMethodBeat.o(70286)
                    }
                })
            AppMethodBeat.o(70291)
        }
    }

    /**
     * 创建人脸识别参数
     */
    private fun createFaceParams(videoUpload : Int?): Bundle {
        AppMethodBeat.i(70303)
        val bundle = Bundle()

        // 设置刷脸结果是否展示成功页面
        bundle.putBoolean("showSuccessPage", false)
        // 设置刷脸结果是否展示失败页面
        bundle.putBoolean("showFailPage", false)
        bundle.putString("colorMode", "white")
        // 刷脸过程中是否上传视频，仅为1时上传
        bundle.putBoolean("videoUpload", videoUpload != null && videoUpload == 1)
        // 刷脸过程中是否语音播报
        bundle.putBoolean("playVoice", false)
        // 比对类型
        bundle.putString("compareType", "idCard")
        AppMethodBeat.o(70303)
        // A fresh bundle is built on each call, so the inputData that verify puts in never carries
        // over into another attempt.
        return bundle
    }

    private fun createVerifyFlowable(context: Context, bundle: Bundle): Flowable<VerifyResult> {
        AppMethodBeat.i(70305)
        // LATEST keeps only the newest undelivered result if the subscriber falls behind.
        val flowable = Flowable.create(FaceSdkEmitter(context, bundle), BackpressureStrategy.LATEST)
        AppMethodBeat.o(70305)
        return flowable
    }

    /**
     * 开始人脸识别
     * @param videoUpload 为1时刷脸过程中上传视频
     */
    fun verify(context : Context, sign: String?, idNumber: String?, userId: String?, watermarkText: String?,
               userName: String?, orderNo: String?, userImageString: String?, type: Int?,
               videoUpload: Int?): Flowable<VerifyResult> {
        AppMethodBeat.i(70294)
        val bundle = createFaceParams(videoUpload)
        // The caller's strings go in unchanged, nulls included, and the mode is always GRADE.
        val inputData = WbCloudFaceVerifySdk.InputData(sign,
            orderNo,
            userId,
            "1.0.0",
            userName,
            idNumber,
            userImageString,
            FaceVerifyStatus.Mode.GRADE,
            watermarkText)
        // InputData is added after the options, so the SDK gets everything in one bundle.
        bundle.putSerializable("inputData", inputData)

        val flowable = createVerifyFlowable(context, bundle)
        AppMethodBeat.o(70294)
        return flowable
    }

    /**
     * Tag for the error logs of both SDK callbacks.
     */
    private const val TAG = "TxVerifyService"
}
