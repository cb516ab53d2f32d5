package com.velvatra.locationservice

/**
 * A located position with its address. erroCode 0 is a fix; another code is the map SDK's error
 * (12: no location permission or source), and the position is then 0,0.
 */
class Location {
    var erroCode: Int = 0
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var country: String? = null
    var province: String? = null
    var city: String? = null
    var district: String? = null
    var time: Long = 0

    /** No position known (nothing located yet, or the locating failed). */
    fun isEmpty(): Boolean = latitude == 0.0 && longitude == 0.0
}
