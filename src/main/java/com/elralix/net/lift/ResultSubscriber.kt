/*
 * An RxJava subscriber for ResponseResult streams that sorts each emission into success or failure
 * by its code, where only "8000" counts as success. On success the data goes to both onSuccess(T)
 * and onSuccesses. On failure the code and message go to onFailure(String?, String?), and then the
 * response is passed to every registered interceptor. Stream errors show a disconnection toast
 * when the constructor flag is set and the device is offline. Otherwise, in debug builds only,
 * they show a message chosen by the exception type.
 */
package com.elralix.net.lift

import android.net.ParseException
import android.text.TextUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.google.gson.JsonParseException
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.interceptor.YppRetrofitInterceptorsStaticHolder
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import util.UsedTimeApi
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subscribers.DisposableSubscriber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONException

open class ResultSubscriber<T> @JvmOverloads constructor(private val netErrorToast: Boolean = false) :
    DisposableSubscriber<ResponseResult<T>>() {
    fun needNetErrorToast(): Boolean {
        PatchDispatcher.dispatch(arrayOf(), this, false, 8065, 1).run {
            if (isSupported) return result as Boolean
        }
        AppMethodBeat.i(9883);
        // True only when the caller asked for network toasts and the device reports no connection;
        // with the default false flag, this is always false.
        var b = netErrorToast && !UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().context)
        AppMethodBeat.o(9883);
        return b
    }


    override fun onNext(rX2NetResult: ResponseResult<T>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(rX2NetResult), this, false, 8065, 0).isSupported) {
            return
        }
        AppMethodBeat.i(9881);
        try {
            // A null emission counts as a failure and reaches subclasses as empty code and
            // message.
            if (rX2NetResult == null) {
                onFailure(null)
            } else {
                if (isSuccess(rX2NetResult.code)) {
                    onSuccess(rX2NetResult)
                } else {
                    // onFailure runs before the interceptors, so subclass handling sees the failed
                    // response first.
                    onFailure(rX2NetResult)
                    // let the registered interceptors react to the failed response
                    for (interceptorDisposableSubscriber in YppRetrofitInterceptorsStaticHolder.mInterceptorDisposableSubscribers) {
                        interceptorDisposableSubscriber.onInterceptor(rX2NetResult, this)
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by subclass callbacks or interceptors go to RxJavaPlugins' global
            // error handler rather than propagating out of onNext.
            RxJavaPlugins.onError(e)
        }
        AppMethodBeat.o(9881);
    }

    override fun onError(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 8065, 2).isSupported) {
            return
        }
        AppMethodBeat.i(9884);
        // The offline toast takes precedence. In a release build where the flag is off or the
        // device is online, no toast is shown at all.
        if (needNetErrorToast()) {
            showToast("网络已断开，请检查网络连接")
        } else if (EnvironmentService.getInstance().isDebug()) {
            showExceptionToast(e)
        }
        AppMethodBeat.o(9884);
    }

    /**
     * Completion needs no handling here; results arrive only through onNext.
     */
    override fun onComplete() {}
    @Deprecated("请重写onSuccesses()方法，5月15号移除此方法")
    open fun onSuccess(model: T) {}
    open fun onSuccesses(model: T?) {}

    open fun onFailure(code: String?, msg: String?) {}

    open fun onFailure(rX2NetResult: ResponseResult<T>?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(rX2NetResult), this, false, 8065, 4).isSupported) {
            return
        }
        AppMethodBeat.i(9887);
        if (rX2NetResult != null) {
            onFailure(rX2NetResult.code, rX2NetResult.msg)
        } else {
            // With no response, subclasses receive empty strings for both code and message.
            onFailure("", "")
        }
        AppMethodBeat.o(9887);
    }

    open fun onSuccess(responseResult: ResponseResult<T>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(responseResult), this, false, 8065, 3).isSupported) {
            return
        }
        AppMethodBeat.i(9886);
        // Both callbacks run, in this order, so a subclass that overrides both receives the same
        // data twice.
        onSuccess(responseResult.data)
        onSuccesses(responseResult.data)
        AppMethodBeat.o(9886);
    }

    open fun showToast(message: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 8065, 5).isSupported) {
            return
        }
        AppMethodBeat.i(9889);
        ApiServiceManager.getInstance().showToast(message)
        AppMethodBeat.o(9889);
    }

    fun showExceptionToast(e: Throwable) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(e), this, false, 8065, 6).isSupported) {
            return
        }
        AppMethodBeat.i(9893);
        // Exceptions that match none of these types show no toast.
        if (e is JsonParseException || e is JSONException || e is ParseException) {
            showToast("json解析异常，请检查数据模型是否有问题")
        } else if (e is UnknownHostException) {
            showToast("DNS解析有问题，请检查网络")
        } else if (e is SocketTimeoutException) {
            showToast("网络连接超时，请检查网络")
        } else if (e is ConnectException) {
            // A ConnectException is reported as a server failure when the device is online, and as
            // a disconnection otherwise.
            if (UsedTimeApi.isNetworkConnected(EnvironmentService.getInstance().context)) {
                showToast("服务器连接失败")
            } else {
                showToast("网络已断开，请检查网络连接")
            }
        }
        AppMethodBeat.o(9893);
    }

    companion object {
        const val CODE_SUCCESS_8000: String = "8000"

        init {
            AppMethodBeat.i(9897);
            AppMethodBeat.o(9897);
        }

        fun isSuccess(code: String?): Boolean {
            PatchDispatcher.dispatch(arrayOf<Any?>(code), this, false, 8064, 0).run {
                if (isSupported) return result as Boolean
            }
            AppMethodBeat.i(9862);
            // TextUtils.equals accepts null, so a null code simply fails. Only the exact string
            // matches: "8000" succeeds, while "08000" fails.
            var b = TextUtils.equals(CODE_SUCCESS_8000, code)
            AppMethodBeat.o(9862);
            return b
        }
    }
}
