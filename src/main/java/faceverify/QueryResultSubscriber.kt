/*
 * Receives the server's verification result for an order and decides the next step. It either puts
 * a final failed or successful VerifyResult on the emitter, or, when the server says more steps
 * follow, dispatches a new scene through VerifyService. Network errors and failed responses also
 * end as failed results with code -1.
 */
package faceverify

import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.elralix.verification.VerifyExtra
import com.elralix.verification.VerifyResult
import com.elralix.verification.VerifyService
import com.elralix.verification.repo.VerifyNetResult
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import io.reactivex.FlowableEmitter

/**
 * 查询认证结果并处理
 */
class QueryResultSubscriber(
    private val emitter: FlowableEmitter<VerifyResult?>,
    private val activity: FragmentActivity
) : ResultSubscriber<VerifyNetResult?>() {

    /**
     * Unlike the other callbacks, this one has no PatchDispatcher check and goes straight to
     * handleNetResult.
     */
    override fun onSuccesses(data: VerifyNetResult?) {
        AppMethodBeat.i(70150);
        handleNetResult(data);
        AppMethodBeat.o(70150);
    }

    override fun onError(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 4395, 2).isSupported) {
            return
        }
        AppMethodBeat.i(70154);
        super.onError(e);
        emitter.onNext(VerifyResult(false, -1));
        AppMethodBeat.o(70154);
    }

    override fun onFailure(responseResult: ResponseResult<VerifyNetResult?>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(responseResult), this, false, 4395, 1).isSupported) {
            return
        }
        AppMethodBeat.i(70152);
        super.onFailure(responseResult);
        Logger2.error(
            "FaceVerify", "queryVerifyResult failed, error code: ${responseResult?.code}"
                    + ", msg: ${responseResult?.msg}"
        )
        emitter.onNext(VerifyResult(false, -1, authFailReason = responseResult?.ext?.get
        ("authFailReason")));
        AppMethodBeat.o(70152);
    }

    fun handleNetResult(model: VerifyNetResult?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 4395, 0).isSupported) {
            return
        }
        AppMethodBeat.i(70149);
        // A null model counts as a failure. The error code stays null, so the caller sees only the
        // remaining count and reason from the server.
        if (model?.isSuccess != true) {
            // 认证最终失败
            emitter.onNext(VerifyResult(false, null, model?.remainCount, model?.authFailReason));
            AppMethodBeat.o(70149);
            return;
        }
        // isEnd decides between finishing with success and continuing. For example, isSuccess true
        // with isEnd false dispatches model.scene.
        if (model.isEnd) {
            emitter.onNext(VerifyResult(true, null, model.remainCount, model
                .authFailReason));
        } else {
            val extra = VerifyExtra();
            extra.extra = model.extra
            // Missing keys and a null extra map give empty strings, so VerifyExtra never holds
            // null for these three fields.
            extra.userName = model.extra?.get("userName") ?: ""
            extra.idCard = model.extra?.get("idCard") ?: ""
            extra.uid = model.extra?.get("uid") ?: ""
            // The emitter is stored on VerifyService before dispatchScene runs, so it is already
            // set when the scene is dispatched. A null scene is passed as an empty string.
            VerifyService.emitter = emitter;
            VerifyService.dispatchScene(activity, model.scene ?: "", model.extraAuthType, model
                .traceId, extra);
        }
        AppMethodBeat.o(70149);
    }
}
