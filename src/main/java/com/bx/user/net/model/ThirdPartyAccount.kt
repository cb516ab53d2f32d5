package com.bx.user.net.model

import java.io.Serializable

/**
 * A third-party account kind (unionType 1 WeChat, 2 QQ) with whether the user bound one and under
 * which name. showBottomLine is set by the list that shows it.
 */
data class ThirdPartyAccount(
    val unionType: Int = 0,
    val unionName: String? = null,
    val unionIcon: String? = null,
    val userName: String? = null,
    val bind: Boolean? = null
) : Serializable {
    var showBottomLine: Boolean = false
}
