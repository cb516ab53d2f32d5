/*
 * Builds and sends the security check requests. Each request body carries a traceId, a scene, a
 * typed request object and an optional ext map. The init helpers and queryFaceVerifyResult return
 * the Flowable, already switched from io to main, for the caller to subscribe to. The four submit
 * methods subscribe themselves with SubmitSubscriber, which turns the server's answer into a
 * result page or the next check. The object keeps no state beyond two fixed type codes.
 */
package verifyapi

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.verification.VerifyResultHelper
import com.elralix.net.ApiServiceManager
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.elralix.verification.VerifyExtra
import com.elralix.verification.VerifyService
import com.elralix.verification.repo.BaseSecurityResultType
import com.elralix.verification.repo.BaseSecurityType
import com.elralix.verification.repo.FaceDetectSecurityInitReq
import com.elralix.verification.repo.FaceSecurityResultReq
import com.elralix.verification.repo.IdCardSecurityResultReq
import com.elralix.verification.repo.SliderSecurityResultReq
import com.elralix.verification.repo.SmsSecurityInitReq
import com.elralix.verification.repo.SmsSecurityResultReq
import com.elralix.verification.repo.VerifyInitResponse
import com.elralix.verification.repo.VerifyNetResult
import okhttp3.RequestBody

/**
 * 安全驗證的網絡請求：各類驗證（短信、滑塊、人臉、身份證尾號）先 init，再提交結果。
 * 提交結果後按服務端結論展示結果頁，或進入服務端給出的下一步驗證。
 */
object VerifyRepository {

    /**
     * Type code for SMS checks, used both to start one (initSmsVerify, requestCode) and to submit
     * its code (submitCode). Slider and face type codes come from callers instead.
     */
    private const val TYPE_SMS = 101
    private const val TYPE_ID_CARD_TAIL = 109

    /**
     * Looks the service up from ApiServiceManager on every call instead of keeping it in a field.
     */
    private fun api(): VerifyApi = ApiServiceManager.getInstance().obtainService(VerifyApi::class.java)

    // The answers keep Java's platform types, so callers subscribe with ResultSubscriber<T> or <T?>.
    private fun init(traceId: String?, scene: String?, type: BaseSecurityType, ext: Map<*, *>? = null) =
        api().init(initBody(traceId, scene, type, ext)).compose(RxSchedulers.ioToMain())

    /**
     * Every init body has the same four keys. The check-specific part rides inside the
     * BaseSecurityType under securityTypeReq, and ext is null unless the caller passes one.
     */
    private fun initBody(traceId: String?, scene: String?, type: BaseSecurityType, ext: Map<*, *>?): RequestBody {
        return RequestParam.paramBuilder()
            .putParam("traceId", traceId)
            .putParam("scene", scene)
            .putParam("securityTypeReq", type)
            .putParam("ext", ext)
            .build().requestBody
    }

    /**
     * Only the face methods pass ext. The other callers leave it at the null default.
     */
    private fun result(traceId: String?, scene: String?, type: BaseSecurityResultType, ext: Map<*, *>? = null) =
        api().result(resultBody(traceId, scene, type, ext)).compose(RxSchedulers.ioToMain())

    /**
     * Mirrors initBody, except that the type object goes under securityResultReq instead of
     * securityTypeReq.
     */
    private fun resultBody(traceId: String?, scene: String?, type: BaseSecurityResultType, ext: Map<*, *>?): RequestBody {
        return RequestParam.paramBuilder()
            .putParam("traceId", traceId)
            .putParam("scene", scene)
            .putParam("securityResultReq", type)
            .putParam("ext", ext)
            .build().requestBody
    }

    /**
     * Starts an SMS check with isVoice false. requestCode sends the same init again with the
     * caller's flag.
     */
    fun initSmsVerify(traceId: String?, scene: String?) =
        init(traceId, scene, BaseSecurityType(TYPE_SMS, smsSecurityInitReq = SmsSecurityInitReq(false)))

    /** 重新發送短信（或語音）驗證碼 */
    fun requestCode(traceId: String?, scene: String?, isVoice: Boolean) =
        init(traceId, scene, BaseSecurityType(TYPE_SMS, smsSecurityInitReq = SmsSecurityInitReq(isVoice)))

    /**
     * The ID-card tail init carries no sub-request, only the type code 109.
     */
    fun initIdCardTailVerify(traceId: String?, scene: String?) =
        init(traceId, scene, BaseSecurityType(TYPE_ID_CARD_TAIL))

    /**
     * Unlike the SMS and ID-card inits, the type code comes from the caller and the ext map is
     * sent.
     */
    fun initFaceDetectVerify(
        traceId: String?, scene: String?, verifyType: Int, req: FaceDetectSecurityInitReq,
        ext: Map<String?, Any?>
    ) = init(traceId, scene, BaseSecurityType(verifyType, faceDetectSecurityInitReq = req), ext)

    /**
     * Sends the same request as initFaceDetectVerify. Only the ext map's declared type differs.
     */
    fun initFaceVerify(
        traceId: String?, scene: String?, verifyType: Int, req: FaceDetectSecurityInitReq,
        ext: Map<String, String>
    ) = init(traceId, scene, BaseSecurityType(verifyType, faceDetectSecurityInitReq = req), ext)

    /** 按訂單號查詢三方人臉認證的結果，由調用方處理 */
    fun queryFaceVerifyResult(
        traceId: String?, scene: String, verifyType: Int, orderNo: String?, ext: Map<String, String>?
    ) = result(traceId, scene, BaseSecurityResultType(verifyType, faceSecurityResultReq = FaceSecurityResultReq(orderNo)), ext)

    /**
     * The subscription is neither returned nor kept, so SubmitSubscriber alone handles the
     * outcome.
     */
    fun submitCode(context: Context, traceId: String?, scene: String?, code: String) {
        result(traceId, scene, BaseSecurityResultType(TYPE_SMS, smsSecurityResultReq = SmsSecurityResultReq(code)))
            .subscribeWith(SubmitSubscriber(context))
    }

    /**
     * verifyType may be null and is passed on as it is. extra is sent as the slider's result.
     */
    fun submitVerify(context: Context, traceId: String?, scene: String?, verifyType: Int?, extra: String) {
        result(traceId, scene, BaseSecurityResultType(verifyType, sliderSecurityResultReq = SliderSecurityResultReq(extra)))
            .subscribeWith(SubmitSubscriber(context))
    }

    /**
     * context may be null here. SubmitSubscriber then reports failure through
     * VerifyService.emitFailure instead of opening a page.
     */
    fun verifyIdCardTail(context: Context?, traceId: String?, scene: String?, idCardTail: String?) {
        result(traceId, scene, BaseSecurityResultType(TYPE_ID_CARD_TAIL,
            idCardTailSecurityResultReq = IdCardSecurityResultReq(idCardTail)))
            .subscribeWith(SubmitSubscriber(context))
    }

    /**
     * Sends the same face result request as queryFaceVerifyResult, but with no ext and with the
     * outcome routed by SubmitSubscriber.
     */
    fun uploadFaceResult(context: Context, traceId: String?, scene: String?, verifyType: Int, orderNo: String?) {
        result(traceId, scene, BaseSecurityResultType(verifyType, faceSecurityResultReq = FaceSecurityResultReq(orderNo)))
            .subscribeWith(SubmitSubscriber(context))
    }

    /**
     * 提交結果之後：未通過展示失敗頁（帶原因），通過且結束展示成功頁，未結束則進入下一步驗證。
     * 結果頁關閉時把結論交給 [VerifyService]。
     */
    private class SubmitSubscriber(private val context: Context?) : ResultSubscriber<VerifyNetResult>() {
        /**
         * Cases are checked in order. For example, isSuccess true with isEnd false goes to the
         * next check named by extraAuthType, but only from a FragmentActivity; from any other
         * context it ends in a plain failure.
         */
        override fun onSuccesses(model: VerifyNetResult?) {
            // Without a context no page can open, so the failure goes straight to VerifyService.
            val ctx = context ?: return VerifyService.emitFailure()
            when {
                // A null model also lands here, because null is not true.
                model?.isSuccess != true -> VerifyResultHelper.failWithMessage(ctx, model?.authFailReason)
                // Past the first branch the model is known to be non-null, so isEnd needs no safe
                // call.
                model.isEnd -> VerifyResultHelper.showVerifyResult(ctx, true)
                ctx is FragmentActivity -> {
                    val extra = VerifyExtra(extra = model.extra)
                    // A missing scene is sent as an empty string, and the traceId is taken from
                    // the answer, not from the request.
                    VerifyService.dispatchScene(ctx, model.scene ?: "", model.extraAuthType, model.traceId, extra)
                }
                else -> VerifyResultHelper.fail(ctx)
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            context?.let { VerifyResultHelper.failWithMessage(it, msg) } ?: VerifyService.emitFailure()
        }

        /**
         * super.onError runs first, then a failure page with no reason opens.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            context?.let { VerifyResultHelper.fail(it) } ?: VerifyService.emitFailure()
        }
    }
}
