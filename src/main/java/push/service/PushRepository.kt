/*
 * Wraps the PushApi calls. Each method first asks PatchDispatcher and returns its result when
 * isSupported. Otherwise it obtains PushApi from ApiServiceManager, builds the request Flowable,
 * applies the RxSchedulers.ioToMain transformer and returns the Flowable to the caller.
 */
package push.service

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import com.velvatra.pushservice.repository.model.PushSwitchRequest
import com.velvatra.pushservice.repository.model.RegistrationRequest
import io.reactivex.Flowable

object PushRepository {

    fun registerDevice(registrationRequest: RegistrationRequest): Flowable<ResponseResult<Boolean?>> {
        // This instance call passes this and false, while the @JvmStatic setPushSwitch passes null
        // and true. Both use 6868, with indices 0 and 1.
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(registrationRequest), this, false, 6868, 0)
        if (result.isSupported) {
            // Only the raw Flowable type is checked at runtime, so a patch result of any other
            // class throws ClassCastException here.
            return result.result as Flowable<ResponseResult<Boolean?>>
        }
        AppMethodBeat.i(119924)

        val observable = ApiServiceManager.getInstance()
                .obtainService(PushApi::class.java)
                .registerDevice(registrationRequest)
                .compose(RxSchedulers.ioToMain())
        // AppMethodBeat.o runs right after the Flowable is built, so the traced span does not
        // cover work done when the caller subscribes.
        AppMethodBeat.o(119924)
        return observable
    }

    @JvmStatic
    fun setPushSwitch(pushSwitchRequest: PushSwitchRequest): Flowable<ResponseResult<Boolean?>> {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any>(pushSwitchRequest), null, true, 6868, 1)
        if (result.isSupported) {
            return result.result as Flowable<ResponseResult<Boolean?>>
        }
        AppMethodBeat.i(119927)

        val observable: Flowable<ResponseResult<Boolean?>> = ApiServiceManager.getInstance()
                .obtainService(PushApi::class.java)
                .setPushSwitch(pushSwitchRequest)
                .compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(119927)
        return observable
    }
}
