package app.net.fetch

import io.reactivex.functions.Function
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

object FetchHelper {

    // Builds the request from the listener and reports its outcome back to the listener.
    fun <T> fetch(onFetchListener: FetchListener<T>, time: Int = 3, dur: Int = 3000) {
        Flowable.just(true)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io()).concatMap(FetchMapper(onFetchListener))
            .retryWhen(FetchDelay(time, dur))
            .subscribe(FetchSubscriber(onFetchListener))
    }


    private class FetchSubscriber<T>(private val listener: FetchListener<T>) :
        ResultSubscriber() {
        override fun onSuccesses(model: Any?) {
            super.onSuccesses(model)
            // The cast is unchecked because T is erased, so a mismatched model fails only where
            // the listener uses the value.
            listener.onSuccess(model as T)
        }

        /**
         * Thrown errors and failure codes both reach the listener as a bare onError(); code and
         * msg are dropped.
         */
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
        /**
         * The Boolean input is ignored, so each call asks the listener for a new source.
         */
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
