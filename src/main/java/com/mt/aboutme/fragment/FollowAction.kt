package com.mt.aboutme.fragment

/**
 * What a follow request does; value is the "action" sent with it.
 */
enum class FollowAction(val value: Int) {
    ADD(1),
    REMOVE(0)
}
