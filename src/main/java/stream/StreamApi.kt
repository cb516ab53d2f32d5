/*
 * Declares the Retrofit POST endpoint that takes a prebuilt request body and emits the server's
 * wrapped Boolean result as an RxJava Flowable.
 */
package stream

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.example")
interface StreamApi {
    @POST("/sona/stream/change")
    fun changeStream(@Body requestBody: RequestBody): Flowable<ResponseResult<Boolean>>
}
