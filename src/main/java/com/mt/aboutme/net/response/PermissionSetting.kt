/*
 * Serializable model of one permission entry: display text, key, scheme and a mutable granted flag
 * defaulting to false. The companion constants list the recognised keys, and isPermissionValid
 * tests a key against them.
 */
package com.mt.aboutme.net.response

import java.io.Serializable

/**
 *  Description: 权限设置
 */
data class PermissionSetting(
    var title: String?,
    var desc: String?,
    var key: String?,
    val scheme: String?,
    var granted: Boolean = false, // 是否已授权
) : Serializable {

    companion object {
        const val LOCATION = "LOCATION" //位置
        const val FLOATING_WINDOW = "FLOATING_WINDOW" // 悬浮窗
        const val CALL = "CALL" // 拨打电话
        const val FILE = "FILE"   // 储存空间
        const val PHONE = "PHONE" // 读写/拨打电话
        const val CALENDAR = "CALENDAR" // 日历
        const val MICROPHONE = "MICROPHONE" // 麦克风
        const val CAMERA = "CAMERA" // 相机
        const val COMMON = "COMMON"  // 普通权限
    }

    /**
     * Checks the argument rather than this object's key; null or any string outside the nine
     * constants, such as "SMS", yields false.
     */
    fun isPermissionValid(key: String?): Boolean {
        return key != null && when (key) {
            LOCATION, FLOATING_WINDOW, CALL, FILE, PHONE, CALENDAR,
            MICROPHONE, CAMERA, COMMON -> true
            else -> false
        }
    }
}
