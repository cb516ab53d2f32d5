/*
 * buildFromLocation copies a Location's seven fields into this holder, and buildLocation copies
 * the same fields back into a new Location.
 */
package com.velvatra.amap

import com.velvatra.locationservice.Location

/** The stored (JSON) form of the last location. */
class SPLocation {
    var lat: Double = 0.0
    var lng: Double = 0.0
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var time: Long = 0

    fun buildLocation(): Location = Location().also {
        it.latitude = lat
        it.longitude = lng
        it.country = country
        it.province = province
        it.city = city
        it.district = district
        it.time = time
    }

    fun buildFromLocation(location: Location?) {
        // A null location leaves every field as it was, either its earlier values or the zero and
        // null defaults.
        location ?: return
        lat = location.latitude
        lng = location.longitude
        country = location.country
        province = location.province
        city = location.city
        district = location.district
        time = location.time
    }
}
