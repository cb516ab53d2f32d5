/*
 * Wraps the two teen-mode password calls. Each one gets the TeenagerPasswordService proxy from
 * ApiServiceManager, wraps the raw password in a PasswordRequest body and returns the resulting
 * Flowable.
 */
package app.teenager

import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.teenager.PasswordRequest
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import io.reactivex.Flowable

/**
 * Both calls apply RxSchedulers.ioToMain() before returning. Nothing here subscribes, so the
 * caller must.
 */
object TeenagerPasswordApi {
    init {
        AppMethodBeat.i(14684)
        AppMethodBeat.o(14684)
    }

    @JvmStatic
    fun setTeenagerPassword(pass: String): Flowable<ResponseResult<Any>> {
        AppMethodBeat.i(14678)
        val request = ApiServiceManager.getInstance().obtainService(
            TeenagerPasswordService::class.java
        ).setPassword(PasswordRequest(pass))
            .compose(RxSchedulers.ioToMain())
        // The request is held in a local so this o call, paired by id with the i call above, runs
        // before the return.
        AppMethodBeat.o(14678)
        return request
    }

    /**
     * The password is sent to the checkAndClean endpoint, as mapped in TeenagerPasswordService.
     */
    @JvmStatic
    fun checkTeenagerPassword(pass: String): Flowable<ResponseResult<Any>> {
        AppMethodBeat.i(14681)
        val request = ApiServiceManager.getInstance().obtainService(
            TeenagerPasswordService::class.java
        ).checkAndCleanPassword(PasswordRequest(pass))
            .compose(RxSchedulers.ioToMain())
        // Same ordering as in setTeenagerPassword: the o call uses the same id as the i call and
        // runs before the request is returned.
        AppMethodBeat.o(14681)
        return request
    }
}
