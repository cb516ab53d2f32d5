/*
 * Confirms a user agreement version through UserAgreementService. It returns a Flowable that works
 * on IO and delivers on main, or null when the service returns null. When PatchDispatcher reports
 * isSupported, its result replaces the whole method body.
 */
package dialog

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.velvatra.android.dialog.net.ConfirmUserAgreementRequest
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import io.reactivex.Flowable

class UserAgreementRepo {
    /**
     * 已确认协议
     */
    fun confirmAgreement(version: String?): Flowable<ResponseResult<Boolean>>? {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(version), this, false, 131, 0)
        if (result.isSupported) {
            return result.result as Flowable<ResponseResult<Boolean>>?
        }
        AppMethodBeat.i(49417)
        // The version is set even when it is null. The service declares a nullable body.
        val request = ConfirmUserAgreementRequest()
        request.version = version
        val observable: Flowable<ResponseResult<Boolean>>? = ApiServiceManager.getInstance()
            .obtainService(UserAgreementService::class.java)
            .confirmAgreement(request)
            ?.compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(49417)
        return observable
    }
}
