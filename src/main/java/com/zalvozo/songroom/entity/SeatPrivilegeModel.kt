/*
 * A serializable seat permission model that defaults to clickable, seat type 8 and an empty
 * refuseDesc.
 */
package com.zalvozo.songroom.entity

import java.io.Serializable

class SeatPrivilegeModel:Serializable {

    /**
     * 是否可点击
     */
    var enable: Int = 1

    /**
     * Any enable value other than 1, such as 0 or 2, makes the seat not clickable.
     */
    fun clickable(): Boolean {
        return enable == 1
    }

    /**
     * 麦位类型
     */
    var seatType: Int = 8

    var refuseDesc: String? = ""
}
