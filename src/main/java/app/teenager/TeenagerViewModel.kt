/*
 * Exposes the password set and check calls as LiveData results for a screen. Each call builds a
 * subscriber, subscribes it to the TeenagerPasswordApi Flowable and hands it to register from
 * DisposableViewModel. Success sets true, while failure and error set null rather than false, so
 * observers must treat null as a failed attempt. teenagerModeState is filled once at construction
 * from TeenagerModeManager.
 */
package app.teenager

import android.app.Application

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.ResultSubscriber

import androidx.lifecycle.MutableLiveData
import app.lux2.LuxToast
import app.vm.DisposableViewModel

@Suppress("UNCHECKED_CAST")
class TeenagerViewModel(application: Application) : DisposableViewModel(application) {

    var message: String? = null


    val changeResult = MutableLiveData<Boolean>()

    val verifyResult = MutableLiveData<Boolean>()

    var teenagerModeState: MutableLiveData<Int> = MutableLiveData()

    fun changePassword(password: String) {
        AppMethodBeat.i(15245)
        val subscriber = object : ResultSubscriber<Any>(true) {
            override fun onSuccesses(model: Any?) {
                AppMethodBeat.i(15223)
                super.onSuccesses(model)
                changeResult.setValue(true)
                AppMethodBeat.o(15223)
            }

            override fun onFailure(responseResult: ResponseResult<Any>?) {
                AppMethodBeat.i(15225)
                super.onFailure(responseResult)
                // A server-side failure shows the server message as a toast, while onError only
                // sets null.
                changeResult.setValue(null)
                LuxToast.showText(responseResult?.msg)
                AppMethodBeat.o(15225)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(15228)
                super.onError(e)
                changeResult.setValue(null)
                AppMethodBeat.o(15228)
            }
        }
        TeenagerPasswordApi.setTeenagerPassword(password).subscribeWith(subscriber)
        // register is called after subscribeWith, passing the active subscriber to the base class.
        register(subscriber)
        AppMethodBeat.o(15245)
    }

    fun verifyPassword(password: String) {
        AppMethodBeat.i(15248)
        val subscriber = object : ResultSubscriber<Any>(true) {
            override fun onSuccesses(model: Any?) {
                AppMethodBeat.i(15213)
                super.onSuccesses(model)
                verifyResult.setValue(true)
                AppMethodBeat.o(15213)
            }

            override fun onFailure(responseResult: ResponseResult<Any>?) {
                AppMethodBeat.i(15215)
                super.onFailure(responseResult)
                // A failed check shows no toast here, unlike changePassword.
                verifyResult.setValue(null)
                AppMethodBeat.o(15215)
            }

            override fun onError(e: Throwable) {
                AppMethodBeat.i(15216)
                super.onError(e)
                verifyResult.setValue(null)
                AppMethodBeat.o(15216)
            }
        }
        TeenagerPasswordApi.checkTeenagerPassword(password).subscribeWith(subscriber)
        register(subscriber)
        AppMethodBeat.o(15248)
    }

    fun isTeenagerModeOn(): Boolean {
        AppMethodBeat.i(15251)
        val result = TeenagerModeManager.isTeenagerMode
        AppMethodBeat.o(15251)
        return result
    }

    init {
        AppMethodBeat.i(15253)
        // This is a snapshot: with the flag off and status 2, isTeenagerMode is true, so the value
        // is 3; this class never updates it afterwards.
        teenagerModeState.setValue(if (isTeenagerModeOn()) 3 else 1)
        AppMethodBeat.o(15253)
    }
}
