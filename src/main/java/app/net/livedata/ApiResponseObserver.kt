/*
 * Routes each ApiResponse emitted by a LiveData to one of three subclass callbacks: unsuccessful
 * responses go to onFailure, successful ones with a result go to onData, and the rest go to
 * onEmpty. Every method first asks PatchDispatcher, and when the dispatch reports isSupported, its
 * result replaces the method body.
 */
package app.net.livedata

import com.bx.core.net.ApiResponse
import com.velvatra.avenger.base.PatchDispatcher
import androidx.lifecycle.Observer

abstract class ApiResponseObserver<T> : Observer<ApiResponse<T>> {
    abstract fun onData(t: T)
    abstract fun onEmpty()
    open fun onFailure(result: ApiResponse<T>){
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 3032, 2)
        if (patchResult.isSupported) { return }

    }

    open fun hasResult(result: ApiResponse<T>):Boolean{
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(result), this, false, 3032, 1)
        if (patchResult.isSupported) return patchResult.result as Boolean
 return result.success&&result.result!=null
    }

    override fun onChanged(it: ApiResponse<T>?) {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(it), this, false, 3032, 0)
        if (patchResult.isSupported) { return }

if (it==null) {
    return
}
        if (!it.success) {
            onFailure(it)
        } else if (hasResult(it)) {
 // Overriding hasResult to return true for a null result makes this line throw.
 onData(it.result ?: throw NullPointerException())
        } else {
            onEmpty()
        }
    }
}
