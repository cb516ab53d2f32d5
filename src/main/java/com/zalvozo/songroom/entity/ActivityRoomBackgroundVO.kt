/*
 * Serializable holder of nullable image and color strings for an activity room's background, all
 * defaulting to null.
 */
package com.zalvozo.songroom.entity

import java.io.Serializable

/**
 * 活动房间背景配置
 */
class ActivityRoomBackgroundVO : Serializable{
    /** 麦序上方背景 */
    var topBgImg: String? = null
    var topBgColor: String? = null
    /** 麦序下方背景 */
    var bottomBgImg: String? = null
    var bgColor: String? = null
    /** 灯带效果图片 */
    var ledEffectImg: String? = null
}
