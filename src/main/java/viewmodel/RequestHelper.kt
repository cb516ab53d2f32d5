package viewmodel

import android.app.Activity
import app.dialog2.DialogTransformer
import app.vm.DisposableViewModel
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber
import io.reactivex.Flowable

/**
 * Runs a request for a page: the page's view model keeps the subscription, a loading dialog shows
 * while it runs, and the answer goes to a success or a failure block.
 */
object RequestHelper {

    /** A failed answer: the server's code, message and extra values. */
    class RequestError(private val code: String, private val desc: String?, private val ext: Map<String, String>?) {
        fun code(): String = code
        fun desc(): String? = desc
        fun ext(): Map<String, String>? = ext
    }

    class Request<T>(val flowable: Flowable<ResponseResult<T>>, val viewModel: DisposableViewModel)

    @JvmStatic
    fun <T> request(flowable: Flowable<ResponseResult<T>>, viewModel: DisposableViewModel): Request<T> =
        Request(flowable, viewModel)

    @JvmStatic
    fun <T> subscribe(request: Request<T>, activity: Activity, onSuccess: (T) -> Unit, onFailure: (RequestError) -> Unit) {
        val subscriber = object : ResultSubscriber<T>(true) {
            override fun onSuccesses(model: T?) {
                model?.let(onSuccess)
            }

            override fun onFailure(rX2NetResult: ResponseResult<T>?) {
                onFailure(RequestError(rX2NetResult?.code ?: "", rX2NetResult?.msg, rX2NetResult?.ext))
            }
        }
        request.flowable.compose(DialogTransformer<ResponseResult<T>>(activity)).subscribeWith(subscriber)
        request.viewModel.register(subscriber)
    }
}
