/*
 * Supplies the network type and device location to the bridge. getNetworkType asks NetworkUtils
 * using the EnvironmentService context. getLocation wraps the caller's eight-argument callback in
 * LocationCallbackAdapter and hands it to the location service, which later turns a Location
 * result into a success flag and strings.
 */
package app.scheme

import app.bridge.NetworkInfoProvider
import app.meta.NetworkUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.environment.EnvironmentService
import com.velvatra.locationservice.Location
import location.LocationListener
import location.LocationServiceProvider

class NetworkLocationProvider : NetworkInfoProvider {
    override fun getNetworkType(): String {
        AppMethodBeat.i(150910)
        val environmentService = EnvironmentService.getInstance()
        val networkType = NetworkUtils.getNetWorkType(environmentService.context)
        AppMethodBeat.o(150910)
        return networkType
    }

    override fun getLocation(callback: (Boolean, String, String, String, String, String, String, String) -> Unit) {
        AppMethodBeat.i(150912)
        LocationServiceProvider.getInstance().requestLocation(
            LocationCallbackAdapter(
                callback
            )
        )
        AppMethodBeat.o(150912)
    }

    /**
     * Arguments go in this order: success flag, longitude, latitude, country, province, city,
     * district, then a final string that is always empty. A null Location means the callback is
     * never invoked, so a caller waiting on it gets no answer.
     */
    class LocationCallbackAdapter(private val callback: (Boolean, String, String, String, String, String, String, String) -> Unit) :
        LocationListener {
        override fun onLocationResult(location: Location?) {
            AppMethodBeat.i(150907)
            if (location != null) {
                // Success means erroCode equals 0. Any other code still sends the coordinates and
                // names with false. For example, code 0 with longitude 120.5 sends (true, "120.5",
                // ...), and missing names become empty strings.
                val state = location.erroCode
                val nation = location.country ?: ""
                val province = location.province ?: ""
                val city = location.city ?: ""
                val district = location.district ?: ""
                val longitude = location.longitude
                val latitude = location.latitude
                callback.invoke(
                    state == 0,
                    longitude.toString(),
                    latitude.toString(),
                    nation,
                    province,
                    city,
                    district,
                    ""
                )
            }
            AppMethodBeat.o(150907)
        }

    }
}
