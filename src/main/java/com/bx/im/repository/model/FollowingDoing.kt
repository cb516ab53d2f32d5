package com.bx.im.repository.model

/**
 * One user of the "following doing" row (FollowingDoingAdapter): dataType -1 is a placeholder
 * item, 0 a real one with its avatar, activity icon and floating tag.
 */
class FollowingDoing {
    var nickname: String? = null
    var dataType: Int = 0
    var avatar: String? = null
    var iconUrl: String? = null
    var floatIcon: String? = null
}
