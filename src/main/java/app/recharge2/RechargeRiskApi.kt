/*
 * Declares a Retrofit service whose one call POSTs a recharge-success request as the body and
 * returns a Flowable of ResponseResult wrapping a nullable Boolean.
 */
package app.recharge2

import com.bx.basewallet.model.RechargePostSuccessRequest
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://gateway.example")
interface RechargeRiskApi {

    @POST("/payment/risk/v1/recharge/postSuccess")
    fun postRechargeSuccess(@Body param: RechargePostSuccessRequest?): Flowable<ResponseResult<Boolean?>?>?
}
