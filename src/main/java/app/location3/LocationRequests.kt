/*
 * Wraps the two location endpoints of LocationService as Flowables that run on an IO scheduler and
 * deliver on the main thread. Both methods send the coordinates as a two-entry lat/lng body built
 * with RequestParam. Reporting also picks an app path segment from the running package. Each
 * method can be replaced by a PatchDispatcher result, which is checked before any work.
 */
package app.location3

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.net.ApiServiceManager
import com.elralix.net.bean.ResponseResult
import com.elralix.net.lift.RxSchedulers
import com.elralix.net.params.RequestParam
import com.velvatra.amap.network.model.AddressInfo
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService
import com.velvatra.locationservice.Location
import io.reactivex.Flowable

object LocationRequests {
    @JvmStatic
    fun reportLocation(param: Location): Flowable<ResponseResult<String?>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(param), null, true, 6837, 0)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<ResponseResult<String?>>
        }
        AppMethodBeat.i(34776);
        // Coordinates are sent as strings via toString, so a latitude of 31.2 becomes "31.2";
        // capacity 2 matches the two keys.
        val locationMap: MutableMap<String?, Any?> = HashMap(2)
        locationMap["lat"] = param.latitude.toString()
        locationMap["lng"] = param.longitude.toString()
        val mAppService: EnvironmentService = EnvironmentService.getInstance()
        val context = mAppService.context
        // The segment keeps this default unless the package matches the second known name, so any
        // unrecognized package also reports under the default.
        var app = "bxuser"
        when (context.packageName) {
            "com.yitantech.gaigai" -> app = "bxuser"
            "com.zaixintech.mvp" -> app = "mvpuser"
        }
        // The request is only assembled here; nothing is sent until the returned Flowable is
        // subscribed, and ioToMain sets where it runs and where it delivers.
        val r = ApiServiceManager.getInstance().obtainService(LocationService::class.java)
            .reportLocation(app, RequestParam.paramBuilder().putParam(locationMap).build().requestBody)
            .compose(RxSchedulers.ioToMain<ResponseResult<String?>>())
        AppMethodBeat.o(34776);
        return r
    }

    @JvmStatic
    fun fetchAddressInfo(param: Location): Flowable<ResponseResult<AddressInfo?>> {
        val patchResult = PatchDispatcher.dispatch(arrayOf<Any>(param), null, true, 6837, 1)
        if (patchResult.isSupported) {
            return patchResult.result as Flowable<ResponseResult<AddressInfo?>>
        }
        AppMethodBeat.i(34781);
        val locationMap: MutableMap<String?, Any> = HashMap(2)
        locationMap["lat"] = param.latitude.toString()
        locationMap["lng"] = param.longitude.toString()
        val r = ApiServiceManager.getInstance().obtainService(LocationService::class.java)
            .fetchLocationConfig(RequestParam.paramBuilder().putParam(locationMap).build().requestBody)
            .compose(RxSchedulers.ioToMain<ResponseResult<AddressInfo?>>())
        AppMethodBeat.o(34781);
        return r
    }
}
