/*
 * Keeps a map from message-type keys to lists of GaiaElement receivers and delivers messages to
 * those receivers on the main dispatcher. One shared instance is created lazily and reached
 * through the companion's instance getter. registerMessage adds a receiver inside a launched
 * coroutine, so the entry exists only after that coroutine runs. dispatchMessage reads the list
 * when it is called and invokes each receiver later, in a coroutine. Each entry point returns
 * early when PatchDispatcher reports isSupported, and wraps its body in AppMethodBeat.i and
 * AppMethodBeat.o calls with matching ids.
 */
package com.elralix.gaia.message

import com.bx.soraka.trace.core.AppMethodBeat
import com.elralix.gaia.elements.GaiaElement
import com.velvatra.avenger.base.PatchDispatcher
import java.util.Arrays
import java.util.concurrent.ConcurrentHashMap
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/***
 * 消息中心
 */
class GaiaMessageCenter private constructor() {

    /**
     * Passed to every launch in this class, so an exception thrown by a receiver or by a map
     * update is printed rather than left unhandled.
     */
    val exceptionHandler: CoroutineExceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            if (PatchDispatcher.dispatch(arrayOf<Any?>(context, exception), this, false, 8491, 0).isSupported) {
                return
            }
            AppMethodBeat.i(108834)
            val string = exception.toString()
            // Gives the suppressed exceptions as an array string, for example "[]" when none were
            // attached.
            val suppressed = Arrays.toString(exception.suppressed)
            println("CoroutineExceptionHandler got $string with suppressed $suppressed")
            AppMethodBeat.o(108834)
        }
    }

    //消息池
    private val mMessagePool = ConcurrentHashMap<Any, MutableList<GaiaElement?>?>()

    companion object {

        val instance: GaiaMessageCenter?
            get() {
                val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 8493, 0)
                if (result.isSupported) {
                    return result.result as GaiaMessageCenter?
                }
                AppMethodBeat.i(108839)
                // The SYNCHRONIZED lazy builds the center at most once, even when several threads
                // reach this getter together; every later call gets that same object.
                val value = instanceDelegate.value
                AppMethodBeat.o(108839)
                return value
            }

        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // When PatchDispatcher reports isSupported, its result is stored as the instance
            // instead of a new center.
            val result = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 8492, 0)
            if (result.isSupported) {
                return@lazy result.result as GaiaMessageCenter
            }
            AppMethodBeat.i(108836)
            val center = GaiaMessageCenter()
            AppMethodBeat.o(108836)
            center
        }
    }

    /**
     * 发出消息给所有注册了相关消息的GaiaElement
     *
     * @param messageType 消息类型
     * @param msg         消息体(可为空)
     */
    fun dispatchMessage(messageType: Any, msg: Any? = null) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(messageType, msg), this, false, 8499, 1).isSupported) {
            return
        }
        AppMethodBeat.i(108890)
        // A type with no registrations, or with a null list, is ignored. The lookup happens now,
        // but the receivers are called later, inside the coroutine.
        mMessagePool[messageType]?.also {
            val mCoroutineScope = MainScope()
            mCoroutineScope.launch(exceptionHandler) {
                // Null receivers are skipped. Receivers run in registration order, and an element
                // registered twice receives the message twice.
                for (message in it) {
                    message?.onReceiveMessage(messageType, msg)
                }
            }
        }
        AppMethodBeat.o(108890)
    }

    /**
     * 向消息中心注册消息（将某个类型的消息注册到消息中心）
     *
     * @param messageType 消息类型
     */
    fun registerMessage(messageType: Any, gaiaElement: GaiaElement?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(messageType, gaiaElement), this, false, 8499, 0).isSupported) {
            return
        }
        AppMethodBeat.i(108888)
        val mCoroutineScope = MainScope()
        mCoroutineScope.launch(exceptionHandler) {
            // List updates run on the main dispatcher, the same one that runs dispatchMessage's
            // loop.
            withContext(Dispatchers.Main) {
                if (mMessagePool.containsKey(messageType)) {
                    val messageList = mMessagePool[messageType]
                    // For a key whose list is null, the safe call makes this registration do
                    // nothing.
                    messageList?.add(gaiaElement)
                } else {
                    // The first registration for a key creates that key's list with this element
                    // in it, even if the element is null.
                    mMessagePool[messageType] = mutableListOf(gaiaElement)
                }
            }
        }
        AppMethodBeat.o(108888)
    }

    //重置Message
    fun clearMessage() {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 8499, 2).isSupported) {
            return
        }
        AppMethodBeat.i(108894)
        val mCoroutineScope = MainScope()
        mCoroutineScope.launch(exceptionHandler) {
            withContext(Dispatchers.Main) {
                for ((_, value) in mMessagePool) {
                    value?.clear()
                }
            }
        }
        // The map is cleared on the calling thread without waiting for the launched coroutine
        // above.
        mMessagePool.clear()
        AppMethodBeat.o(108894)
    }

}
