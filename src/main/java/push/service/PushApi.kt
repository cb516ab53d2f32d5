/*
 * Retrofit service with two POST endpoints, one registering device push data and one switching
 * push on or off. Each sends its request as the body and returns a Flowable of ResponseResult.
 */
package push.service

import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import com.velvatra.pushservice.repository.model.PushSwitchRequest
import com.velvatra.pushservice.repository.model.RegistrationRequest
import retrofit2.http.Body
import retrofit2.http.POST
import io.reactivex.Flowable

@Host("https://api.example")
interface PushApi {

    /**
     * 上报厂商推送服务及deviceToken
     */
    @POST("config/push/deviceinfo/register")
    fun registerDevice(@Body registerRequest: RegistrationRequest): Flowable<ResponseResult<Boolean?>>

    /**
     * 开启/关闭推送
     */
    @POST("config/push/pushswitch")
    fun setPushSwitch(@Body pushSwitchRequest: PushSwitchRequest): Flowable<ResponseResult<Boolean?>>

}
