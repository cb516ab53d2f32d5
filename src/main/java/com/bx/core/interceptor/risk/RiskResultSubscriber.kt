/*
 * Delivers the retried result to whichever original subscriber was supplied: a ResultSubscriber
 * gets the whole ResponseResult, while a NetSubscriber gets it wrapped as a repository
 * ResponseResult and passed through ResponseFunc.
 */
package com.bx.core.interceptor.risk

import com.elralix.net.bean.ResponseResult
import com.bx.baseim.net.ApiException
import com.elralix.net.lift.NetSubscriber
import com.elralix.net.lift.ResultSubscriber
import com.elralix.net.response.ResponseFunc
import qb0.a

/**
 * desc:重试请求订阅者
 */
class RiskResultSubscriber<T : Any?>(
    private val resultSubscriber: a<ResponseResult<T>>?,
    private val netSubscriber: a<T>?,
) : a<ResponseResult<T>?>() {

    /**
     * Completion and stream errors go to whichever subscriber is set.
     */
    override fun onComplete() {
        resultSubscriber?.onComplete()
        netSubscriber?.onComplete()
    }

    override fun onError(t: Throwable?) {
        resultSubscriber?.onError(t)
        netSubscriber?.onError(t)
    }

    /**
     * The resultSubscriber branch wins when both are set; a null result for NetSubscriber, or
     * neither type matching, raises ApiException "-4002".
     */
    override fun onNext(result: ResponseResult<T>?) {
        try {
            when {
                resultSubscriber is ResultSubscriber -> {
                    resultSubscriber.onNext(result)
                }
                netSubscriber is NetSubscriber -> {
                    result?.let {
                        netSubscriber.onNext(
                            ResponseFunc<T>().apply(
                                com.bx.repository.net.ResponseResult.create(it) as ResponseResult<T>
                            )
                        )
                    } ?: throw ApiException("-4002", "请求异常，请稍后再试")
                }
                else -> throw ApiException("-4002", "请求异常，请稍后再试")
            }
        } catch (t: Throwable) {
            // Anything thrown while dispatching, including that ApiException or an error from
            // ResponseFunc, is reported through onError of each non-null subscriber.
            resultSubscriber?.onError(t)
            netSubscriber?.onError(t)
        }
    }
}
