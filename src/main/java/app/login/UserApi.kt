/*
 * Declares user-profile calls against a second host: nickname checks and recommendations,
 * recommended user info, user creation and password editing. Each call returns a Flowable of
 * ResponseResult.
 */
package app.login

import com.mt.login.repository.model.CreateInfoModel
import com.mt.login.repository.model.EditPwdRequest
import com.mt.login.repository.model.RecommendUserInfo
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable as ResultStream

@Host("https://gateway.service.example")
interface UserApi {
    @POST("/commonUser/user/nickname/is/exists")
    fun isNicknameExists(@Body body: RequestBody?): ResultStream<ResponseResult<String>>

    @POST("/commonUser/user/create")
    fun createUser(@Body body: RequestBody?): ResultStream<ResponseResult<CreateInfoModel>>

    @POST("/commonUser/query/recommended/userInfo")
    fun queryRecommendedUserInfo(@Body body: RequestBody?): ResultStream<ResponseResult<RecommendUserInfo>>

    @POST("/commonUser/query/recommended/nickname")
    fun queryRecommendedNickname(@Body body: RequestBody?): ResultStream<ResponseResult<String>>

    /**
     * Takes a typed EditPwdRequest, which Retrofit's converter serializes, and answers with a
     * Boolean result.
     */
    @POST("/passport/account/v2/edit")
    fun editPassword(@Body body: EditPwdRequest?): ResultStream<ResponseResult<Boolean>>
}
