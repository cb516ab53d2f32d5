/*
 * Wraps an Observable so that its errors cause resubscription up to a limit: retry hands a new
 * RetryWithDelay to retryWhen, whose handler turns each upstream error into either a value, which
 * resubscribes to origin at once, or the same error, which ends the stream.
 */
package com.zalvozo.basicroom.util

import io.reactivex.functions.Function
import com.bx.soraka.trace.core.AppMethodBeat
import io.reactivex.Observable

class RetryObservable<T>(private val origin: Observable<T>) {

    fun retry(count: Int): Observable<T> {
        AppMethodBeat.i(98012)
        val result = origin.retryWhen(RetryWithDelay(count))
        AppMethodBeat.o(98012)
        return result
    }

    class RetryWithDelay(private val maxRetries: Int) :
        Function<Observable<out Throwable>, Observable<Any>> {
        /**
         * Counts errors seen by this handler instance and is never reset.
         */
        private var retryCount: Int = 0
        override fun apply(t: Observable<out Throwable>): Observable<Any> {
            AppMethodBeat.i(98010)
            val result: Observable<Any> = t.flatMap { e: Throwable ->
                AppMethodBeat.i(98009)
                // With maxRetries 3, the first and second errors bring counts 1 and 2 and
                // resubscribe, while the third brings 3 and passes the error on, so origin is
                // subscribed three times in all.
                retryCount++
                if (retryCount < maxRetries) {
                    // 如果retryCount小于maxRetries, 则重新发射一个值, 重新触发重试
                    val result = Observable.just(1)
                    AppMethodBeat.o(98009)
                    return@flatMap result
                } else {
                    // retryCount 达到最大重试次数 直接返回异常信号
                    val result = Observable.error<Any>(e)
                    AppMethodBeat.o(98009)
                    return@flatMap result
                }
            }
            AppMethodBeat.o(98010)
            return result
        }
    }

}
