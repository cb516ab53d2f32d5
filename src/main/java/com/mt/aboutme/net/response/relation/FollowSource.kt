package com.mt.aboutme.net.response.relation

/**
 * Where a follow request comes from; source is the "source" sent with it.
 */
enum class FollowSource(val source: String) {
    SOURCE_FANS("fans")
}
