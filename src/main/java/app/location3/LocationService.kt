/*
 * Retrofit declaration of the location API on the @Host base. One POST reports a location under a
 * per-app path segment; the other fetches AddressInfo.
 */
package app.location3

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.amap.network.model.AddressInfo
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import io.reactivex.Flowable

@Host("https://api.location-service.example")
interface LocationService {
    @POST("{app}/v1/location/report")
    fun reportLocation(@Path("app") app: String, @Body body: RequestBody?): Flowable<ResponseResult<String?>>

    @POST("/config/v1/location")
    fun fetchLocationConfig(@Body body: RequestBody?): Flowable<ResponseResult<AddressInfo?>>
}
