/*
 * Declares one POST endpoint; the caller builds the RequestBody and gets a Flowable of
 * ResponseResult wrapping TeenagerUsedTime.
 */
package app.teenager

import com.mt.teenager.TeenagerUsedTime
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://gateway.service.example")
interface TeenagerUsedTimeApi {

    @POST("/teen/reportUsedTime")
    fun reportUsedTime(@Body body: RequestBody): Flowable<ResponseResult<TeenagerUsedTime>>

}
