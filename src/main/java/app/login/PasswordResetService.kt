/*
 * Declares the Retrofit POST that resets an account password, sending a prebuilt request body and
 * returning a Boolean result Flowable.
 */
package app.login

import io.reactivex.Flowable
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

@Host("https://gateway.example")
interface PasswordResetService {
    @POST("/passport/account/v2/reset")
    fun resetPassword(@Body jsonString: RequestBody?): Flowable<ResponseResult<Boolean>>
}
