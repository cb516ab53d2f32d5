/*
 * Item callback of the third-party verification stream. A successful item, or one with error code
 * -1000, starts the server result query; anything else ends the chain with a -3 failure.
 */
package faceverify

import androidx.fragment.app.FragmentActivity
import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import io.reactivex.FlowableEmitter

class VerifyResultConsumer(
    private val emitter: FlowableEmitter<VerifyResult?>,
    private val activity: FragmentActivity,
    private val sceneCode: Int?,
    private val traceId: String?,
    private val orderNo: String?,
    private val map: Map<String, String>?
) : Consumer<VerifyResult?> {


    override fun accept(t: VerifyResult?) {
        AppMethodBeat.i(70160);
        onVerifyResult(t);
        AppMethodBeat.o(70160);
    }

    fun onVerifyResult(t: VerifyResult ?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 4396, 0).isSupported) {
            return
        }
        AppMethodBeat.i(70166);
        when {
            // A null item is treated like a stream error and yields the same -3 code.
            t == null -> {
                emitter.onNext(VerifyResult(false, -3));
            }
            t.success -> {
                // 认证成功后查询认证结果
                val disposable = FaceVerifier.verifyFace(activity, sceneCode, traceId, orderNo, map, emitter);
                // Setting the query's Disposable disposes the third-party subscription held before
                // it, so later items from that stream no longer arrive.
                emitter.setDisposable(disposable);
            }
            // errorCode is converted with toInt before the comparison. A value of -1000 gets the
            // same query as success instead of the failure branch.
            t.errorCode?.toInt() == -1000 -> {
                val disposable = FaceVerifier.verifyFace(activity, sceneCode, traceId, orderNo, map, emitter);
                emitter.setDisposable(disposable);
            }
            else -> {
                Logger2.error(
                    "FaceVerify", "三方人脸认证失败"
                            + ", errorCode: ${t.errorCode}, remainCount: ${t.remainCount}"
                )
                // The reason text comes from the item's getReasonMessage. The remaining count is
                // logged but not passed on.
                emitter.onNext(VerifyResult(false, -3, authFailReason = t.getReasonMessage()));
            }
        }
        AppMethodBeat.o(70166);
    }
}
