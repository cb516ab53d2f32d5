/*
 * Serializable mutable holder; msgFlowList starts as an empty array, while both bubble fields
 * start as null.
 */
package com.zalvozo.songroom.model

import java.io.Serializable

//麦位上某个人的身份信息
class MyIdentity : Serializable {
    var msgFlowList: IntArray? = IntArray(0)
    var msgBubbleId: Long? = null
    var msgBubbleImg: String? = null
}
