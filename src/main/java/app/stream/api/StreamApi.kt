/*
 * Retrofit interface with two POST endpoints; each takes a raw RequestBody and returns a Flowable
 * of ResponseResult.
 */
package app.stream.api

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

@Host("https://api.service.example")
interface StreamApi {
    /**
     * 语音混流
     */
    @POST("/sona/stream/remixed")
    fun remixStream(@Body param: RequestBody): Flowable<ResponseResult<Any>>

    /**
     * 修改流
     */
    @POST("/sona/stream/change")
    fun changeStream(@Body param: RequestBody): Flowable<ResponseResult<Boolean>>
}
