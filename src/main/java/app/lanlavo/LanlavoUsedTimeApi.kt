package app.lanlavo

import com.mt.teenager.LanlavoUsedTime
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 * Requests go to this host plus the path below; the body is sent unchanged.
 */
@Host("https://gateway.service.example")
interface LanlavoUsedTimeApi {

    @POST("/teen/reportUsedTime")
    fun reportUsedTime(@Body body: RequestBody): Flowable<ResponseResult<LanlavoUsedTime>>

}
