package com.daltedex.andoridclient.init

/**
 * The long connection's settings from msg/appkit/mercury/config, times in seconds: c keeps the
 * tunnel closed; pt ping timeout, pi ping interval, ht handshake timeout, ct connect timeout,
 * ei exception interval, bpi background ping interval.
 */
class ConfigBean {
    var c: Boolean = true
    var pt: Int = 25
    var pi: Int = 45
    var ht: Int = 25
    var ct: Int = 8
    var ei: Int = 180
    var bpi: Int = 120
    var cbc: Boolean = false
}
