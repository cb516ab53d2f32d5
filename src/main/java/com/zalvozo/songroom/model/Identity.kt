package com.zalvozo.songroom.model

/**
 * What a user is in a room, as the numbers in a message's identity list: a plain user (shown by
 * level), the room's owner, a host or an admin. An unknown number reads as LEVEL.
 */
enum class Identity(val code: String) {
    LEVEL("0"),
    OWNER("1"),
    HOST("2"),
    ADMIN("3");

    companion object {
        @JvmStatic
        fun getIdentity(code: Int): Identity = values().firstOrNull { it.code == code.toString() } ?: LEVEL

        @JvmStatic
        fun isOwner(ids: IntArray?): Boolean = has(ids, OWNER)

        @JvmStatic
        fun isHost(ids: IntArray?): Boolean = has(ids, HOST)

        @JvmStatic
        fun isAdmin(ids: IntArray?): Boolean = has(ids, ADMIN)

        private fun has(ids: IntArray?, identity: Identity): Boolean =
            ids?.any { it.toString() == identity.code } == true
    }
}
