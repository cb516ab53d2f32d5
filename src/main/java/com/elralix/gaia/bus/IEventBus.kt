package com.elralix.gaia.bus

import app.lifecycle4.w_2

interface IEventBus {

    /**
     * Observers bind to the lifecycle owner the bus holds, which callers do not pass here.
     */
    fun <T> observe(boardID: String, msgType: Int, observer: w_2<T>)

    fun <T> observe(msgType: String, observer: w_2<T>)

    fun post(boardID: String, msgType: Int, value: Any? = null)

    fun post(msgType: Int, value: Any? = null)

    fun <T> get(msgType: Int): T?

    fun clear(except: List<Int>? = null)

    fun <T> removeObserver(
        msgType: Int,
        observer: w_2<T>
    )
}
