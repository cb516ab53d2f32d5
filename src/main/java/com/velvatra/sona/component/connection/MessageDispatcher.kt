package com.velvatra.sona.component.connection

/**
 * Turns what a connection's SDK delivers into room messages, off the caller's thread.
 */
interface MessageDispatcher {
    fun dispatch(message: Any)
    fun release()
}
