/*
 * Request carrying a key, a value and an extra map, all nullable.
 */
package com.zalvozo.songroom.model

import com.bx.core.net.BxBaseRequest

data class EntsUserEditInfoRequest constructor(
    val key: String?, val value: String?, val extra: Map<*, *>?

) : BxBaseRequest() {

}
