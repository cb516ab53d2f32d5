/*
 * Runs a request supplied by a listener off the main thread, retries it, and reports the outcome
 * back to the same listener. fetch starts from a single value and concatMaps it through
 * FetchMapper into the listener's source. It retries through RetryTransformer and subscribes a
 * FetchSubscriber. That subscriber forwards a result to onSuccess, and both thrown errors and
 * failure codes to onError.
 */
package app.net.fetch

import io.reactivex.functions.Function
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import retry.RetryTransformer

object FetchHelper {

    // Builds the request from the listener and reports its outcome back to the listener.
    fun <T> fetch(onFetchListener: FetchListener<T>, time: Int = 3, dur: Int = 3000) {
        // retryWhen resubscribes from just(true), so createSource is called again on each retry;
        // dur is widened to Long for RetryTransformer.
        Flowable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).concatMap(FetchMapper(onFetchListener))
            .retryWhen(RetryTransformer(time, dur.toLong()))
            .subscribe(FetchSubscriber(onFetchListener))
    }


    private class FetchSubscriber<T>(private val listener: FetchListener<T>) :
        ResultSubscriber<T>() {
        override fun onSuccesses(model: T?) {
            super.onSuccesses(model)
            listener.onSuccess(model)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            listener.onError()
        }

        override fun onFailure(code: String?, msg: String?) {
            super.onFailure(code, msg)
            listener.onError()
        }
    }

    private class FetchMapper<T>(private val listener: FetchListener<T>) :
        Function<Boolean, Flowable<ResponseResult<T>>> {
        override fun apply(t: Boolean): Flowable<ResponseResult<T>> {
            return listener.createSource()
        }
    }

    interface FetchListener<T> {
        fun createSource(): Flowable<ResponseResult<T>>
        fun onSuccess(data: T?)
        fun onError()
    }
}
