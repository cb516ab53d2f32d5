/*
 * Entry point of a face verification chain that runs on one FlowableEmitter. createVerifyFlowable
 * returns a lazy Flowable, and subscribing to it runs FaceVerifyEmitter. That flow later calls
 * verifyWithEmitter to subscribe a third-party verification stream with VerifyResultConsumer and
 * VerifyErrorConsumer. The result consumer then calls verifyFace to ask the server for the outcome
 * through QueryResultSubscriber. Each stage writes its VerifyResult to the same emitter and
 * returns a Disposable that the caller sets with emitter.setDisposable, so a newer stage replaces
 * and disposes the one before it. verifyFace and verifyWithEmitter only wrap the private methods
 * in AppMethodBeat calls.
 */
package faceverify

import androidx.fragment.app.FragmentActivity
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.verification.VerifyExtra
import com.elralix.verification.VerifyResult
import com.velvatra.avenger.base.PatchDispatcher
import io.reactivex.BackpressureStrategy
import verifyapi.VerifyRepository
import app.ui3.LoadingDialogs
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable

/**
 * Description: 人脸认证
 */
object FaceVerifier {

    @JvmOverloads
    fun createVerifyFlowable(
        activity: FragmentActivity, sceneCode: Int?, traceId: String?,
        extra: VerifyExtra? = null
    ): Flowable<VerifyResult?> {
        // When PatchDispatcher reports the call as supported, its result replaces the whole method
        // body. This holds here and in every other method that starts this way.
        val result = PatchDispatcher.dispatch(arrayOf<Any?>(activity, sceneCode, traceId, extra), this, false, 4402, 0)
        if (result.isSupported) {
            return result.result as Flowable<VerifyResult?>
        }
        AppMethodBeat.i(70220);
        val flowable = Flowable.create(FaceVerifyEmitter(extra, traceId, sceneCode, activity), BackpressureStrategy.LATEST
        )
        AppMethodBeat.o(70220);
        return flowable;
    }

    fun verifyFace(
        activity: FragmentActivity,
        sceneCode: Int?,
        traceId: String?,
        orderNo: String?,
        extra: Map<String, String>?,
        emitter: FlowableEmitter<VerifyResult?>
    ): Disposable {
        AppMethodBeat.i(70237);
        val disposable = queryVerifyResult(
            activity,
            sceneCode,
            traceId,
            orderNo,
            extra,
            emitter
        )
        AppMethodBeat.o(70237);
        return disposable;
    }

    fun verifyWithEmitter(
        verifyFlowable: Flowable<out VerifyResult?>?,
        activity: FragmentActivity,
        sceneCode: Int?,
        traceId: String?,
        orderNo: String?,
        extra: Map<String, String>?,
        emitter: FlowableEmitter<VerifyResult?>
    ): Disposable? {
        AppMethodBeat.i(70234);
        val disposable = subscribeVerifyResult(verifyFlowable, activity, sceneCode, traceId, orderNo, extra, emitter);
        AppMethodBeat.o(70234);
        return disposable;
    }

    /**
     * 按订单号查询人脸认证结果
     */
    private fun queryVerifyResult(
        activity: FragmentActivity,
        sceneCode: Int?,
        traceId: String?,
        orderNo: String?,
        extra: Map<String, String>?,
        emitter: FlowableEmitter<VerifyResult?>
    ): Disposable {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(activity, sceneCode, traceId, orderNo, extra, emitter), this, false, 4402, 3
        )
        if (result.isSupported) {
            return result.result as Disposable
        }
        AppMethodBeat.i(70229);
        // A null sceneCode is sent as an empty string. The response flow is composed with the
        // dialog transformer bound to activity before it is subscribed.
        val verifyFlowable = VerifyRepository.queryFaceVerifyResult(traceId, sceneCode?.toString()
            ?: "", 1, orderNo, extra
        ).compose(LoadingDialogs.dialogTransformer(activity))
        val subscriber = QueryResultSubscriber(emitter, activity)
        verifyFlowable.subscribeWith(subscriber)
        // Returning the subscriber itself lets the caller cancel the query. The cast throws
        // ClassCastException if QueryResultSubscriber is not a Disposable.
        val disposable = subscriber as Disposable;
        AppMethodBeat.o(70229);
        return disposable
    }

    private fun subscribeVerifyResult(
        verifyFlowable: Flowable<out VerifyResult?>?,
        activity: FragmentActivity,
        sceneCode: Int?,
        traceId: String?,
        orderNo: String?,
        extra: Map<String, String>?,
        emitter: FlowableEmitter<VerifyResult?>
    ): Disposable? {
        val result = PatchDispatcher.dispatch(
            arrayOf<Any?>(verifyFlowable, activity, sceneCode, traceId, orderNo, extra, emitter), this, false, 4402, 2
        )
        if (result.isSupported) {
            return result.result as Disposable?
        }
        AppMethodBeat.i(70227);
        // A null verifyFlowable skips the subscription and returns null. Items go to
        // VerifyResultConsumer and errors go to VerifyErrorConsumer, so a stream error becomes a
        // -3 result instead of reaching the emitter's onError.
        val disposable = verifyFlowable?.subscribe(VerifyResultConsumer(
                emitter,
                activity,
                sceneCode,
                traceId,
                orderNo,
                extra
            ), VerifyErrorConsumer(emitter)
        )
        AppMethodBeat.o(70227);
        return disposable
    }

}
