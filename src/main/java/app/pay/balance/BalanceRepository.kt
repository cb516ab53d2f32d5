/*
 * Fetches account info for a scene by sending the scene to BalanceApi and returning the resulting
 * stream after applying the ioToMain scheduler transformer.
 */
package app.pay.balance

import com.elralix.net.lift.RxSchedulers
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.params.RequestParam
import com.velvatra.pay.api.model.AccountBalance
import io.reactivex.Flowable

object BalanceRepository {

    fun fetchBalance(scene: Int): Flowable<ResponseResult<AccountBalance?>> {
        AppMethodBeat.i(59941);
        val balanceApi: BalanceApi =
            ApiServiceManager.getInstance().obtainService(BalanceApi::class.java)
        // The request body carries only the scene parameter, and no request is sent until the
        // returned Flowable is subscribed.
        val result: Flowable<ResponseResult<AccountBalance?>> =
            balanceApi.fetchAccountInfo(
                requestBody = RequestParam.paramBuilder()
                    .putParam("scene", scene)
                    .build()
                    .requestBody)
                .compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(59941);
        return result;
    }

}
