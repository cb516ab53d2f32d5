/*
 * Declares an event bus contract where observers subscribe by key, posts push values to them, get
 * reads a key's latest value, and clear drops keys.
 */
package com.elralix.gaia.bus

import androidx.lifecycle.Observer

interface IEventBus {

    fun <T> observe(boardID: String, msgType: Int, observer: Observer<T>)

    fun <T> observe(msgType: String, observer: Observer<T>)

    fun post(boardID: String, msgType: Int, value: Any? = null)

    fun post(msgType: Int, value: Any? = null)

    fun <T> get(msgType: Int): T?

    fun clear(except: List<Int>? = null)

    fun <T> removeObserver(
        msgType: Int,
        observer: Observer<T>
    )
}
