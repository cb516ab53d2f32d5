/*
 * Declares a POST endpoint, bound to its host through the @Host annotation, that sends a request
 * body and emits the JSON config response as a Flowable.
 */
package app.api

import com.alibaba.fastjson.JSONObject
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.service.example")
interface ConfigApi {

    /**
     * 获取app config数据
     */
    @POST("/config/client/appconfig")
    fun fetchAppConfig(@Body body: RequestBody?): Flowable<ResponseResult<JSONObject>>

}
