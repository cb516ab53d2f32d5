package com.bx.im.model

import java.io.Serializable

/**
 * Payload of custom notification 1022 (GodWarmHandler): the encouragement window GodWarmManager
 * shows (titles, background picture and colour, the page its tap opens) and its show period in ms.
 */
class GodWarmBean : Serializable {
    var mainTitle: String? = null
    var subTitle: String? = null
    var bgPic: String? = null
    var color: String? = null
    var scheme: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
}
