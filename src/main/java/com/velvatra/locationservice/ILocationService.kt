package com.velvatra.locationservice

import com.alibaba.android.arouter.facade.template.IProvider
import location.LocationListener

/** The device's location service (route /amap/location). */
interface ILocationService : IProvider {
    /** The last location found, kept across starts; empty when none. */
    fun getCachedLocation(): Location?

    /** Locates once; every listener waiting then gets the result. */
    fun startOnceLocation(listener: LocationListener)

    fun removeListener(listener: LocationListener)
}
