package app.api

import com.alibaba.fastjson.JSONObject
import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import io.reactivex.Flowable

fun requestAppConfig(): Flowable<ResponseResult<JSONObject>> {
    AppMethodBeat.i(202)
    val service = ApiServiceManager.getInstance().obtainService(ConfigApi::class.java)
    val requestParam: RequestParam = RequestParam.paramBuilder().build()
    // Params are built with no extra fields, and RxSchedulers.ioToMain() is applied through compose
    // before the value is returned.
    val observable = service
            .fetchAppConfig(requestParam.getRequestBody())
            .compose(RxSchedulers.ioToMain())
    AppMethodBeat.o(202)
    return observable
}
