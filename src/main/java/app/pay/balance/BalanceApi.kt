/*
 * Declares the single POST endpoint for account info, where the caller supplies the encoded body
 * and receives a Flowable of ResponseResult wrapping a possibly null AccountBalance.
 */
package app.pay.balance

import com.elralix.net.annotations.ApplicationId
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.pay.api.model.AccountBalance
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.service.example")
@ApplicationId("com.example.app")
interface BalanceApi {

    /**
     * 获取余额
     */
    @POST("/trade/account/info")
    fun fetchAccountInfo(@Body requestBody: RequestBody)
            : Flowable<ResponseResult<AccountBalance?>>

}
