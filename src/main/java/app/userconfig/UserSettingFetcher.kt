/*
 * Obtains the UserConfigApi service, builds its user config query and composes it with
 * RxSchedulers.ioToMain. The caller subscribes to the returned Flowable and handles the
 * ResponseResult.
 */
package app.userconfig

import com.bx.soraka.trace.core.AppMethodBeat
import com.mt.repository.model.StartUpUserSetting
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import io.reactivex.Flowable

object UserSettingFetcher {

    /**
     * 查询用户配置信息
     */
    @JvmStatic
    fun fetchUserSetting(): Flowable<ResponseResult<StartUpUserSetting>> {
        AppMethodBeat.i(60708)
        val map = ApiServiceManager.getInstance().obtainService(UserConfigApi::class.java)
            .queryUserConfig().compose(RxSchedulers.ioToMain())
        AppMethodBeat.o(60708)
        return map
    }
}
