package app.userconfig

import com.mt.repository.model.StartUpUserSetting
import com.elralix.net.annotations.Host
import com.elralix.net.bean.ResponseResult
import retrofit2.http.POST
import io.reactivex.Flowable

/**
 * description: 用户配置接口
 */
@Host("https://gateway.example")
interface UserConfigApi {

    /**
     * 查询用户配置
     */
    @POST("/commonUser/query/user/config")
    fun queryUserConfig(): Flowable<ResponseResult<StartUpUserSetting>>
}
