package com.velvatra.hermes.adapter.message

/**
 * What to do with a received message, as the bits of the code the message scorer gives it: 2 (on
 * its own) drops the message; otherwise 4 updates its session, 8 stores it, 16 counts it as unread,
 * 32 hands it to the message receivers and 64 stores it as deleted. The default code 60 does all
 * but the last.
 */
object MsgReceiverInterceptCode {
    const val INTERCEPT = 2
    const val UPDATE_SESSION = 4
    const val PERSIST = 8
    const val COUNT_UNREAD = 16
    const val NOTIFY = 32
    const val DELETED = 64

    @JvmStatic
    fun hasFlag(code: Int, flag: Int): Boolean = code != INTERCEPT && (code and flag) == flag

    @JvmStatic
    fun hasCode(code: Int, flag: Int): Boolean = hasFlag(code, flag)
}
