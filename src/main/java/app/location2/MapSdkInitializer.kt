/*
 * Builds an AMap location client from the context that EnvironmentService provides. It also
 * records privacy consent as shown and agreed in the location, maps and search-services SDKs. Both
 * methods first ask PatchDispatcher. When it reports the call as supported, they return its result
 * (or nothing) and skip their own body.
 */
package app.location2

import com.amap.api.location.AMapLocationClient
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

object MapSdkInitializer {

    /**
     * 地址定位回话
     */
    fun createLocationClient(): AMapLocationClient? {
        // A supported dispatch result replaces the whole method, and its result is cast to a
        // nullable client.
        val patchResult = PatchDispatcher.dispatch(arrayOf(), this, false, 6835, 0)
        if (patchResult.isSupported) {
            return patchResult.result as AMapLocationClient?
        } else {
            AppMethodBeat.i(34691)
            return try {
                val context = EnvironmentService.getInstance().getContext()
                val client = AMapLocationClient(context)
                AppMethodBeat.o(34691)
                client
            } catch (e: Exception) {
                e.printStackTrace()
                AppMethodBeat.o(34691)
                null
            }
        }
    }

    /**
     * 同意高德地图隐私政策
     */
    fun initPrivacy() {
        if (PatchDispatcher.dispatch(arrayOf(), this, false, 6835, 2).isSupported) {
            return
        }
        AppMethodBeat.i(34693)
        val context = EnvironmentService.getInstance().getContext()

        // Each SDK has its own try block, so a failure in one still lets the other two record
        // consent.
        try {
            AMapLocationClient.updatePrivacyShow(context, true, true)
            AMapLocationClient.updatePrivacyAgree(context, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            MapsInitializer.updatePrivacyShow(context, true, true)
            MapsInitializer.updatePrivacyAgree(context, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            ServiceSettings.updatePrivacyShow(context, true, true)
            ServiceSettings.updatePrivacyAgree(context, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        AppMethodBeat.o(34693)
    }
}
