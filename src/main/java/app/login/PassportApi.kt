/*
 * Declares the passport endpoints as Retrofit calls against the @Host value. They cover fetching
 * an OAuth key, several login and registration variants, sending and checking verification codes,
 * and the national code list. Each call returns an RxJava Flowable of ResponseResult wrapping the
 * typed model. Most calls take a RequestBody that the caller builds.
 */
package app.login

import com.mt.login.repository.model.CheckCodeModel
import com.mt.login.repository.model.CountryResult
import com.mt.login.repository.model.OauthBean
import com.mt.login.repository.model.SendCodeModel
import com.mt.login.repository.model.ThirdBindReq
import com.mt.repository.model.LoginResponseModel
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import io.reactivex.Flowable as ResultStream

@Host("https://api.service.example")
interface PassportApi {
    /**
     * 获取oauthKey
     */
    @POST("passport/oauth/v1/oauthKey")
    fun fetchOauthKey(@Body responseBody: RequestBody?): ResultStream<ResponseResult<OauthBean>>

    @POST("/passport/login/v1/gt/login")
    fun loginByGt(@Body body: RequestBody?): ResultStream<ResponseResult<LoginResponseModel>>

    @POST("/passport/verification/v2/check")
    fun checkVerificationCode(@Body body: RequestBody?): ResultStream<ResponseResult<CheckCodeModel>>


    /**
     * Unlike its neighbours, this call takes a typed ThirdBindReq, so the JSON body is written by
     * Retrofit's converter.
     */
    @POST("/passport/register/v1/union/gt")
    fun registerUnionGt(@Body req: ThirdBindReq?): ResultStream<ResponseResult<LoginResponseModel>>

    @POST("/passport/register/v1/union")
    fun registerUnion(@Body req: RequestBody?): ResultStream<ResponseResult<LoginResponseModel>>

    /**
     * 验证码登录
     */
    @POST("/passport/login/v2/code")
    fun loginByCode(@Body req: RequestBody?): ResultStream<ResponseResult<LoginResponseModel>>


    @POST("/passport/login/v1/union")
    fun loginByUnion(@Body req: RequestBody?): ResultStream<ResponseResult<LoginResponseModel>>

    /**
     * This is a GET with no body, and the country codes come back as a CountryResult.
     */
    @GET("/passport/register/mobile/nationalCode")
    fun getNationalCodes(): ResultStream<ResponseResult<CountryResult>>

    @POST("/passport/login/v1/mobile")
    fun loginByMobile(@Body req: RequestBody?): ResultStream<ResponseResult<LoginResponseModel>>

    /**
     * 发送验证码
     */
    @POST("/passport/verification/v2/send")
    fun sendVerificationCode(@Body requestBody: RequestBody?): ResultStream<ResponseResult<SendCodeModel>>
}
