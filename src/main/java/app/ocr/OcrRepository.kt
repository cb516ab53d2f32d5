/*
 * Fetches signing parameters from the server, runs OCR with them, and exposes the whole sequence
 * as one Flowable of results. requestOcrSign builds the Retrofit call, runs it on an IO thread,
 * delivers results on the main thread and shows a loading dialog tied to the context.
 * createOcrFlow wraps OcrSource. OcrSource subscribes to the sign request and, on success, passes
 * the response fields to OcrService.startOcr and forwards its result downstream. Failures of the
 * request or the SDK are emitted as an OcrResult with success false, so subscribers receive them
 * as values rather than through onError.
 */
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

import app.ui3.LoadingDialogs
import logging.Logger2
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import io.reactivex.functions.Consumer

class OcrRepository {

    companion object {
        /**
         * Shared instance, so OcrSource calls requestOcrSign through it rather than through
         * whichever repository created the flow.
         */
        val instance: OcrRepository = OcrRepository()
    }

    fun requestOcrSign(context: Context): Flowable<ResponseResult<OcrResponse>> {
        val service = ApiServiceManager.getInstance().obtainService(OcrApi::class.java)
        val request = RequestParam.paramBuilder().build()
        return service.signOcrRequest(request.requestBody)
            .compose(RxSchedulers.ioToMain())
            .compose(LoadingDialogs.dialogTransformer(context))
    }

    fun createOcrFlow(context: Context): Flowable<OcrResult> {
        // LATEST keeps only the newest undelivered result when the subscriber falls behind.
        return Flowable.create(OcrSource(context), BackpressureStrategy.LATEST)
    }

    // Emits the OCR result, or a failed result when the sign request or the SDK fails.
    class OcrSource(private val context: Context) : FlowableOnSubscribe<OcrResult> {
        override fun subscribe(emitter: FlowableEmitter<OcrResult>) {
            instance.requestOcrSign(context)
                .subscribeWith(object : ResultSubscriber<OcrResponse>() {
                    override fun onSuccess(model: OcrResponse) {
                        super.onSuccess(model)
                        // The returned disposable is registered with the emitter below, so
                        // cancelling the outer flow also disposes the SDK call.
                        val disposable = OcrService.startOcr(
                            context,
                            model.orderNo,
                            model.wbAppId,
                            model.userId,
                            model.nonceStr,
                            model.sign
                        ).subscribe(Consumer<OcrResult>

                        { result ->
                            emitter.onNext(result)
                        }, Consumer<Throwable>

                        {
                            // An SDK error is reported as code -2, which keeps it apart from the
                            // -1 used for sign-request failures.
                            emitter.onNext(OcrResult(false, null, -2, "SDK 识别异常"))
                        })
                        emitter.setDisposable(disposable)
                    }

                    override fun onFailure(t: ResponseResult<OcrResponse>?) {
                        super.onFailure(t)
                        Logger2.e("OcrService", "getOcrInfo failed, ${t?.code}, ${t?.msg}")
                        // The server answered with a failure result, so its message is appended to
                        // the text and code -1 is emitted.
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
