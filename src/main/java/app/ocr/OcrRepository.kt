package app.ocr

import android.content.Context

import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.elralix.verification.ocr.OcrResponse
import com.elralix.verification.ocr.OcrResult

import io.reactivex.BackpressureStrategy

import app.ui3.flowLoading
import logging.Logger2
import va0.e
import va0.f
import va0.g_2

class OcrRepository {

    companion object {
        val instance: OcrRepository = OcrRepository()
    }

    fun requestOcrSign(context: Context): e<ResponseResult<OcrResponse>> {
        val service = ApiServiceManager.getInstance().obtainService(OcrApi::class.java)
        val request = RequestParam.paramBuilder().build()
        return service.signOcrRequest(request.requestBody)
            .f(RxSchedulers.ioToMain())
            .f(flowLoading(context))
    }

    fun createOcrFlow(context: Context): e<OcrResult> {
        return e.i(OcrSource(context), BackpressureStrategy.LATEST)
    }

    // Emits the OCR result, or a failed result when the sign request or the SDK fails.
    class OcrSource(private val context: Context) : g_2<OcrResult> {
        override fun subscribe(emitter: f<OcrResult>) {
            instance.requestOcrSign(context)
                .e0(object : ResultSubscriber<OcrResponse>() {
                    override fun onSuccess(model: OcrResponse) {
                        super.onSuccess(model)
                        val disposable = OcrService.startOcr(
                            context,
                            model.orderNo,
                            model.wbAppId,
                            model.userId,
                            model.nonceStr,
                            model.sign
                        ).Y(cb0.g_2<OcrResult>

                        { result ->
                            emitter.onNext(result)
                        }, cb0.g_2<Throwable>

                        {
                            emitter.onNext(OcrResult(false, null, -2, "SDK 识别异常"))
                        })
                        emitter.a(disposable)
                    }

                    override fun onFailure(t: ResponseResult<*>?) {
                        super.onFailure(t)
                        Logger2.e("OcrService", "getOcrInfo failed, ${t?.code}, ${t?.msg}")
                        emitter.onNext(OcrResult(false, null, -1, "接口请求失败:${t?.msg}"))
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        Logger2.e("OcrService", "getOcrInfo exception, ${e.message}")
                        emitter.onNext(OcrResult(false, null, -1, "接口请求异常!"))
                    }
                })
        }
    }
}
