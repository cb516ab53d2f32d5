/*
 * Error callback of the third-party verification stream. accept delegates to handleError, which
 * logs the message and emits a failed result with code -3 instead of terminating the emitter.
 */
package faceverify

import io.reactivex.functions.Consumer
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyResult
import com.velvatra.avenger.base.PatchDispatcher
import logging.Logger2
import io.reactivex.FlowableEmitter

class VerifyErrorConsumer(
    private val emitter: FlowableEmitter<VerifyResult?>
) : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
        AppMethodBeat.i(70168);
        handleError(t)
        AppMethodBeat.o(70168);
    }

    fun handleError(t: Throwable ?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 4397, 0).isSupported) {
            return
        }
        AppMethodBeat.i(70170);
        Logger2.error("FaceVerify", "三方人脸认证异常, ${t?.message}")
        emitter.onNext(VerifyResult(false, -3));
        AppMethodBeat.o(70170);
    }
}
