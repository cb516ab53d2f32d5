package api

import app.recharge2.RechargeRiskApi
import com.bx.basewallet.model.RechargePostSuccessRequest
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import io.reactivex.Flowable

/** Tells the payment risk service that a recharge was paid (the success page sends it once). */
object RechargeService {

    @JvmStatic
    fun postRechargeSuccess(request: RechargePostSuccessRequest): Flowable<ResponseResult<Boolean>> {
        @Suppress("UNCHECKED_CAST")
        val answer = ApiServiceManager.getInstance().obtainService(RechargeRiskApi::class.java)
            .postRechargeSuccess(request) as Flowable<ResponseResult<Boolean>>
        return answer.compose(RxSchedulers.ioToMain())
    }
}
