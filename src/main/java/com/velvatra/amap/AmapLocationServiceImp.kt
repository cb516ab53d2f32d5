/*
 * Two pieces of state are shared between startOnceLocation and onFix: the client, which is
 * non-null from the start of a fix until it arrives, and the set of waiting listeners. A fix goes
 * from onFix through the address request into located. Each way out of onFix ends in deliver,
 * which drains the listener set, so each listener hears one result per registration.
 */
package com.velvatra.amap

import android.content.Context
import app.location2.LocationStore
import app.location2.MapSdkInitializer
import app.location3.LocationRequests
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.elralix.net.lift.ResultSubscriber
import com.velvatra.amap.network.model.AddressInfo
import com.velvatra.locationservice.ILocationService
import com.velvatra.locationservice.Location
import location.LocationListener

/**
 * Locating through the map SDK: one fix at a time, its address asked of the server, then the
 * location is stored (the cached location of later starts), reported to the server and handed to
 * every listener waiting. A failed fix is handed over with its error code and is not stored.
 */
@Route(path = "/amap/location")
class AmapLocationServiceImp : ILocationService {
    private val store by lazy { LocationStore() }
    /**
     * As a LinkedHashSet, a listener added twice is called once, and listeners are called in the
     * order they were added.
     */
    private val listeners = LinkedHashSet<LocationListener>()
    private var client: AMapLocationClient? = null

    override fun init(context: Context?) {
    }

    override fun getCachedLocation(): Location? = store.getLocation()

    /**
     * A listener removed before its fix arrives is not called; after deliver it is already gone.
     */
    override fun removeListener(listener: LocationListener) {
        listeners.remove(listener)
    }

    override fun startOnceLocation(listener: LocationListener) {
        listeners.add(listener)
        // While a fix is pending, a new caller only joins the listeners; no second client is
        // started.
        if (client != null) {
            return
        }
        val locationClient = MapSdkInitializer.createLocationClient()
        // The client stays null here, so the next call tries to create one again.
        if (locationClient == null) {
            deliver(Location().apply { erroCode = 12 })
            return
        }
        client = locationClient
        locationClient.setLocationListener { fix -> onFix(fix) }
        locationClient.startLocation()
    }

    private fun onFix(fix: AMapLocation?) {
        // Clearing the client before the address request lets a startOnceLocation made meanwhile
        // start a new fix; that caller's listener is also drained by this fix's deliver.
        client?.stopLocation()
        client?.onDestroy()
        client = null
        // A null fix gets code 12, and a fix with a nonzero errorCode passes on its own code.
        if (fix == null || fix.errorCode != 0) {
            deliver(Location().apply { erroCode = fix?.errorCode ?: 12 })
            return
        }
        val location = Location().apply {
            latitude = fix.latitude
            longitude = fix.longitude
            time = fix.time
        }
        // All three outcomes reach located; address fields are filled only on success with a
        // non-null model.
        LocationRequests.fetchAddressInfo(location).subscribe(object : ResultSubscriber<AddressInfo?>() {
            override fun onSuccesses(model: AddressInfo?) {
                model?.let {
                    location.country = it.country
                    location.province = it.province
                    location.city = it.city
                    location.district = it.district
                }
                located(location)
            }

            override fun onFailure(code: String?, msg: String?) {
                located(location)
            }

            override fun onError(e: Throwable) {
                located(location)
            }
        })
    }

    private fun located(location: Location) {
        store.saveLocation(location)
        // The report's result is not awaited or checked.
        LocationRequests.reportLocation(location).subscribe(ResultSubscriber<String?>())
        deliver(location)
    }

    private fun deliver(location: Location) {
        // Copying before clearing means a listener that calls startOnceLocation from its callback
        // waits for a new fix instead of joining this round.
        val waiting = listeners.toList()
        listeners.clear()
        waiting.forEach { it.onLocationResult(location) }
    }
}
