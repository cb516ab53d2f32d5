/*
 * Declares the teen-mode password endpoints. Each one POSTs a PasswordRequest body to the @Host
 * gateway plus its path and returns a Flowable of ResponseResult<Any>.
 */
package app.teenager

import com.mt.teenager.PasswordRequest
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://gateway.example")
interface TeenagerPasswordService {
    @POST("/commonUser/teenMode/set/password")
    fun setPassword(@Body passwordRequest: PasswordRequest): Flowable<ResponseResult<Any>>

    @POST("/commonUser/teenMode/checkAndClean/password")
    fun checkAndCleanPassword(@Body passwordRequest: PasswordRequest): Flowable<ResponseResult<Any>>
}
