/*
 * Mutable holder for left, right and background entry-effect resources, their types and local file
 * paths; every property starts null.
 */
package com.zalvozo.songroom.model

class EnterEffectEntity {
    var leftEffect: String? = null
    var rightEffect: String? = null
    var duration: Long? = null
    var backgroundImg: String? = null
    var backgroundFilePath: String? = null
    var leftFilePath: String? = null
    var rightFilePath: String? = null
    var leftEffectType: String? = null
    var rightEffectType: String? = null
}
