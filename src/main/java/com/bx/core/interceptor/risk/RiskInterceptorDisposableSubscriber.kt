/*
 * Catches results whose code is "9011" or "9012" and whose ext map RiskControlManager treats as
 * risk control, passes them to RiskControlManager.handleRisk, and replays the held request when
 * its callback fires. retryRequest takes the pending Call from extCallMap keyed by that ext, tags
 * the next request to its path with riskTraceId, executes a clone and hands the outcome to
 * RiskResultSubscriber. A retried result that still carries a risk code is stored again for
 * another round.
 */
package com.bx.core.interceptor.risk

import lifecycle.AppLifecycleManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.interceptor.InterceptorDisposableSubscriber
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.retrofit.modify.BodyModifyInterceptorManager
import lifecycle.LifecycleTransformers
import oa0.e
import qb0.a
import retrofit2.Call
import riskcontrol.RiskControlManager

/**
 * desc:处理风控拦截
 */
class RiskInterceptorDisposableSubscriber : InterceptorDisposableSubscriber {
    /**
     * Returns true only once the response has been passed to handleRisk; any other code, a
     * non-risk ext, or a thrown exception returns false.
     */
    override fun <T : Any?> onInterceptor(
        resultCode: String?,
        data: Any?,
        resultMessage: String?,
        ext: MutableMap<String, String>?,
        netSubscriber: a<T>?,
    ): Boolean {
        try {
            if (!"9011".equals(resultCode) && !"9012".equals(resultCode)) {
                return false
            }
            if (!RiskControlManager.isRiskControl(ext)) {
                return false
            }
            // The retry runs only when handleRisk invokes this callback; netSubscriber is passed
            // by name so resultSubscriber stays null.
            RiskControlManager.handleRisk(ext, resultMessage) {
                retryRequest(ext, netSubscriber = netSubscriber)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return false
        }
        return true
    }

    override fun <T : Any?> onInterceptor(
        result: ResponseResult<T>?,
        resultSubscriber: a<ResponseResult<T>>?,
    ): Boolean {
        try {
            if (!"9011".equals(result?.code) && !"9012".equals(result?.code)) {
                return false
            }
            if (!RiskControlManager.isRiskControl(result?.ext)) {
                return false
            }
            // result cannot be null here, since a null result gives a null code and already
            // returned false above.
            RiskControlManager.handleRisk(result!!.ext, result.msg) {
                retryRequest(result.ext, resultSubscriber)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return false
        }
        return true
    }

    // Re-sends the call that was held back by risk control, carrying its riskTraceId
    private fun <T : Any?> retryRequest(
        ext: MutableMap<String, String>?,
        resultSubscriber: a<ResponseResult<T>>? = null,
        netSubscriber: a<T>? = null,
    ) {
        // remove lets each stored call replay at most once per entry; with no entry for this ext,
        // nothing is retried.
        val call = RiskControlManager.extCallMap.remove(ext) ?: return
        val apiUrl = call.request().url().encodedPath()
        val riskTraceId = ext?.get("riskTraceId") ?: ""
        // Registered before execution so the retried request to this encoded path carries
        // riskTraceId; a missing value is sent as an empty string.
        BodyModifyInterceptorManager.nextRequestModify(apiUrl, "riskTraceId", riskTraceId)

        // The clone is executed because a Retrofit Call can run only once, and the original has
        // already run.
        e.L(call.clone()).M<ResponseResult<T>?> {
            val retryCall = it as Call<ResponseResult<T>>
            val response = retryCall.execute()

            // Either body type becomes the net ResponseResult that RiskResultSubscriber expects;
            // any other body yields null.
            when (val result: Any? = response?.body()) {
                is com.bx.repository.net.ResponseResult<*> -> {
                    cacheRiskCall(result.code, result.ext, retryCall)
                    ResponseResult.create(
                        result.code,
                        result.code,
                        result.msg,
                        result.data as T,
                        result.ext
                    )
                }
                is ResponseResult<*> -> {
                    cacheRiskCall(result.code, result.ext, retryCall)
                    result as ResponseResult<T>
                }
                else -> null
            }
        }.f(RxSchedulers.ioToMain())
            .f(LifecycleTransformers.bindTo(AppLifecycleManager.getInstance().getLifecycleProvider()))
            .e0(RiskResultSubscriber(resultSubscriber, netSubscriber))
    }

    private fun cacheRiskCall(
        code: String?,
        ext: MutableMap<String, String>?,
        call: Call<*>
    ) {
        if (code == "9011" || "9012" == code) {
            RiskControlManager.extCallMap[ext] = call
        }
    }
}
