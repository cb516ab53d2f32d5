package com.daltedex.andoridclient.init

import com.alibaba.fastjson.JSONObject

/**
 * The long connection's exception report (mercury-report): the tunnel it came from and one entry
 * per exception.
 */
class Report {
    var common: Common? = null
    var data: Array<Data> = emptyArray()

    class Common {
        var tunneltype: String? = null
    }

    class Data {
        var time: Long = 0
        var key: String? = null
        var details: JSONObject? = null
    }
}
