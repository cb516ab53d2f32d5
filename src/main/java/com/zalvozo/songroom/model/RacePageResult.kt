/*
 * Wraps one page of RaceListDTO entries with paging fields, all nullable and null by default.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

class RacePageResult : Serializable {

    var count: Int? = null
    var end: Boolean? = null
    var anchor: String? = null
    var list: List<RaceListDTO>? = null
    var emptyMsg: String? = null
}
