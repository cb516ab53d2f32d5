/*
 * Turns an RxJava stream of Response wrappers into Callback2 calls. Each emitted item is checked
 * in handleResponse, and its result goes through the converter into onResult. Every failure path
 * ends in onFailure, which reports an event and then calls onError: a rejected response, a null
 * item, a null converted value, or a stream error. The request is serialized to JSON once, at
 * construction, and reused in each log and report.
 */
package app.im.session

import app.hermes.log.HermesLogger
import app.meta.JsonUtils
import io.reactivex.subscribers.DisposableSubscriber
import com.velvatra.hermes.channel.repository.model.Response
import com.velvatra.hermes.comm.consts.HermesException

open class HttpCallbackSubscriber<R, T, CT>(
    private val request: R,
    private val callBack: im.session.Callback2<R, CT>,
    private val convert: (T?) -> CT?,
    private val tag: String?
) :
    DisposableSubscriber<Response<T>>() {
    private val logTag = "HttpSubscriber"
    /**
     * Serialized once here so that logs and error events show the same request text without
     * converting it again.
     */
    private val requestDesc = JsonUtils.toJson(request)

    open fun handleResponse(t: Response<T>?) {
        // The message is built before branching because HermesException carries it. It is logged
        // only after the callback has run, so callback work happens before this log line.
        val message = "$tag request=${requestDesc} response=${JsonUtils.toJson(t)}"
        if (t != null) {
            // only a successful response carrying code "8000" is treated as a result
            if (t.success && t.code == "8000") {
                onSuccess(t.result)
            } else {
                onFailure(HermesException(t.success, t.code, message))
            }
        } else {
            // A null item means no response at all, so it fails with a fixed message instead of a
            // HermesException.
            onFailure(Throwable("Empty Response"))
        }
        HermesLogger.info(logTag, message)
    }

    open fun onSuccess(result: T?) {
        // The converter may return null even when the result is non-null, and that is also treated
        // as a failure rather than passed on.
        val resp = convert(result)
        if (resp != null) {
            callBack.onResult(request, resp)
        } else {
            onFailure(Throwable("result==null"))
        }
    }

    fun onFailure(t: Throwable?) {
        HermesLogger.reportEvent(
            logTag, "HM_NET_ERROR", "tag=$tag",
            "error = ${t?.message} , request = ${requestDesc}"
        )
        callBack.onError(request, t)
    }

    override fun onNext(body: Response<T>?) {
        handleResponse(body)
    }

    override fun onError(throwable: Throwable?) {
        onFailure(throwable)
    }

    /**
     * Completion does nothing, so the callback hears only from onNext or onError.
     */
    override fun onComplete() {

    }
}
