/*
 * Bridges Rx Flowable streams of ResponseResult to LiveData holding ApiResponse, and LiveData back
 * to plain lambdas. subscribeResult picks the LiveData and subscribes through subscribeWith2,
 * whose subscriber turns each success, failure or error into an ApiResponse set on that LiveData;
 * it then registers the Disposable with the view model. observeResult attaches an
 * ApiResponseObserver that forwards to the caller's lambdas. Each function first consults
 * PatchDispatcher and, when it reports isSupported, returns the dispatch result instead of running
 * the body, while matching AppMethodBeat.i and .o calls bracket every body.
 */
package app.net.livedata

import android.text.TextUtils
import androidx.annotation.CheckResult
import androidx.lifecycle.LiveData
import com.bx.core.base.viewmodel.BXBaseViewModel
import com.bx.core.net.ApiResponse
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable

fun <T> createLiveData(): MutableLiveData<T> {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), null, true, 3031, 0)
    if (patchResult.isSupported) { return patchResult.result as MutableLiveData<T> }

AppMethodBeat.i(33284)
    val liveData= MutableLiveData<T>()
AppMethodBeat.o(33284)
 return liveData
}

@JvmOverloads
fun <T> observeResult(
    data: LiveData<ApiResponse<T>>?,
    owner: LifecycleOwner,
    onValue: (T)->Unit,
    onResult: ((ApiResponse<T>)->Unit)?=null,
    onEmpty:(()->Unit)?=null) {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(data, owner, onValue, onResult, onEmpty), null, true, 3031, 8)
    if (patchResult.isSupported) { return }

AppMethodBeat.i(33314)
    // A null source, or one where hasObservers() is true, gets no observer and no callback ever fires.
    if (data==null || data.hasObservers()) {
// Closing the bracket here keeps the i/o calls paired on the early return.
AppMethodBeat.o(33314)
        return
    }
    // The observer is tied to the owner's lifecycle, so callbacks fire only while it is active and
    // stop once it is destroyed.
    data.observe(owner, object : ApiResponseObserver<T>() {

        override fun onData(t: T) {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(t), this, false, 3028, 0)
            if (patchResult.isSupported) { return }

            AppMethodBeat.i(33237)
            onValue(t)
            AppMethodBeat.o(33237)
        }

        override fun onEmpty() {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 3028, 1)
            if (patchResult.isSupported) { return }

AppMethodBeat.i(33240)
            // With no onEmpty lambda, a successful response without a result is dropped silently.
            onEmpty?.invoke()
AppMethodBeat.o(33240)
        }

        override fun onFailure(result: ApiResponse<T>) {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 3028, 2)
            if (patchResult.isSupported) { return }

AppMethodBeat.i(33243)
            // onResult sees failures only, never successful responses, and runs after the base
            // class's own failure handling.
            super.onFailure(result)
            onResult?.invoke(result)
AppMethodBeat.o(33243)
        }
    })
AppMethodBeat.o(33314)
}

@JvmOverloads
fun <T> subscribeEmpty(source: Flowable<ResponseResult<T>>, showErrorToast: Boolean): Disposable {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(source, showErrorToast), null, true, 3031, 1)
    if (patchResult.isSupported) return patchResult.result as Disposable

AppMethodBeat.i(33288)
    val subscriber= object :ResultSubscriber<T>(showErrorToast){}
    source.subscribeWith(subscriber)
    val disposable= subscriber as Disposable
AppMethodBeat.o(33288)
 return disposable
}

/**
 * The returned LiveData is the only channel through which results reach callers, so ignoring it
 * loses them.
 */
@CheckResult
@JvmOverloads
fun <T,VM:BXBaseViewModel> subscribeResult(source: Flowable<ResponseResult<T>>,model: VM,key: String?,showErrorToast:Boolean):LiveData<ApiResponse<T>> {
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(source, model, key, showErrorToast), null, true, 3031, 5)
    if (patchResult.isSupported) return patchResult.result as LiveData<ApiResponse<T>>

AppMethodBeat.i(33302)
    // A null or empty key gets a fresh LiveData on each call; otherwise the model supplies one by
    // key, and the !! cannot fail because TextUtils.isEmpty is true for null.
    val liveData= if (TextUtils.isEmpty(key)) createLiveData<ApiResponse<T>>() else model.getLiveData<ApiResponse<T>>(key!!)
    // A null from the model's lookup ends the call with NullPointerException before anything
    // subscribes.
    if (liveData==null) {
        throw NullPointerException()
    }
    model.register(subscribeWith2(source,liveData,showErrorToast))
AppMethodBeat.o(33302)
 return liveData
}

@CheckResult
@JvmOverloads
fun <T> subscribeWith2(source: Flowable<ResponseResult<T>>,liveData: MutableLiveData<ApiResponse<T>>,showErrorToast:Boolean): Disposable{
    val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(source, liveData, showErrorToast), null, true, 3031, 3)
    if (patchResult.isSupported) return patchResult.result as Disposable

AppMethodBeat.i(33294)
    // Each override runs the superclass handling first and then calls setValue, which LiveData
    // accepts only on the main thread, so the source must deliver there.
    val subscriber=object :ResultSubscriber<T>(showErrorToast){
        override fun onError(error: Throwable) {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(error), this, false, 3030, 2)
            if (patchResult.isSupported) { return }

AppMethodBeat.i(33269)
            super.onError(error)
            // An error becomes an ApiResponse built from the throwable's message, with no data or
            // ext attached.
            liveData.setValue(ApiResponse("",error.message))
AppMethodBeat.o(33269)
        }

        override fun onFailure(responseResult: ResponseResult<T>?) {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(responseResult), this, false, 3030, 1)
            if (patchResult.isSupported) { return }

AppMethodBeat.i(33267)
            super.onFailure(responseResult)
            // A null responseResult still yields a value, with every copied field null.
            liveData.setValue(ApiResponse(responseResult?.code,responseResult?.msg,responseResult?.data,responseResult?.ext))
AppMethodBeat.o(33267)
        }

        override fun onSuccess(model: T) {
            val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(model), this, false, 3030, 0)
            if (patchResult.isSupported) { return }

AppMethodBeat.i(33262)
            super.onSuccess(model)
            liveData.setValue(ApiResponse<T>(model))
AppMethodBeat.o(33262)
        }
    }
    source.subscribeWith(subscriber)
    val disposable= subscriber as Disposable
AppMethodBeat.o(33294)
 return disposable
}

/** The receiver form of [observeResult], as callers write `data.observeResult(owner, ...)`. */
@JvmName("observeResultOn")
fun <T> LiveData<ApiResponse<T>>?.observeResult(
    owner: LifecycleOwner,
    onValue: (T)->Unit,
    onResult: ((ApiResponse<T>)->Unit)?=null,
    onEmpty:(()->Unit)?=null) = observeResult(this, owner, onValue, onResult, onEmpty)

/** The receiver form of [subscribeResult], as callers write `source.subscribeResult(model, key, toast)`. */
@CheckResult
@JvmName("subscribeResultOn")
fun <T,VM:BXBaseViewModel> Flowable<ResponseResult<T>>.subscribeResult(model: VM,key: String?,showErrorToast:Boolean):LiveData<ApiResponse<T>> =
    subscribeResult(this, model, key, showErrorToast)
