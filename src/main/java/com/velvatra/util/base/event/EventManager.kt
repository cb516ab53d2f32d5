/*
 * Dispatches named events to callbacks kept in a nested map from event name to owner hash code to
 * handler. A handler is reached by postEvent or postSignal only after addHandler or registEvent
 * has stored it under that name. unregistEvent and unregistAny remove entries by the same owner
 * hash code, so owners with equal hash codes count as one owner. One HashMap, held by this object,
 * is shared by every caller.
 */
package com.velvatra.util.base.event

import android.util.Log
import java.lang.reflect.ParameterizedType
import java.util.HashMap

object EventManager {
    /**
     * The outer key is the event name and the inner key is the owner's hashCode(), so each owner
     * holds at most one handler per event.
     */
    private val handlers = HashMap<String, HashMap<Int, (Any) -> Unit>>()

    // Compares the handler's declared parameter type with the runtime type of the event data
    private fun <T> canHandle(v:T, handler: (Any)->Unit):Boolean {
        // Reads the lambda class's first generic interface and takes its first type argument as
        // the event type the handler accepts.
        val genericType = handler.javaClass.genericInterfaces[0]
        val eventType = (genericType as ParameterizedType).actualTypeArguments[0] as Class<*>
        // For example, a Unit handler accepts postSignal's Unit, while a String handler rejects an
        // Int, and postEvent logs the mismatch.
        return eventType.isAssignableFrom(v!!.javaClass)
    }

    fun postSignal(eventName: String) {
        // A signal is an event carrying Unit, so only handlers whose parameter type accepts Unit
        // run.
        postEvent(eventName, Unit)
    }

    fun <T:Any> postEvent(eventName: String, data: T) {
        val table = handlers[eventName]
        // Unknown event names and names whose handlers were all removed are ignored without
        // logging.
        if (table == null || table.isEmpty()) {
            return
        }

        table.entries.forEach {
            val handler = it.value
            if (handler == null) {
                Log.e("EventManager", "postEvent receive handler is null: $eventName, ${it.key}, data: $data.")
                return@forEach
            }

            // A handler with a mismatched type is skipped and logged, and the remaining handlers
            // for the event still run.
            if (canHandle(data, handler)) {
                (handler as? (T) -> Unit)?.invoke(data)
            } else {
                Log.e("EventManager", "postEvent error type: $eventName, data: $data, handler: $handler")
            }
        }

    }

    fun registEvent(eventName: String, any: Any, handler: () -> Unit) {
        // Wraps the no-argument handler in a Unit-typed lambda so it passes postSignal's type
        // check.
        addHandler<Unit>(eventName, any) { handler() }
    }

    // Handlers are keyed by the hash code of their owner; an owner already registered for the event is not replaced
    fun <T> addHandler(eventName: String, any: Any, handler: (T) -> Unit) {
        val events = handlers[eventName]
        val targetHash = any.hashCode()
        if (events == null) {
            val localHandlerMap = HashMap<Int, (Any) -> Unit>()
            localHandlerMap[targetHash] = handler as (Any)->Unit
            handlers[eventName] = localHandlerMap
        } else {
            if (!events.containsKey(targetHash)) {
                events[targetHash] = handler as (Any)->Unit
            }
        }
    }

    fun unregistEvent(eventName: String, any: Any) {
        // The != false test returns early both when the event is unknown (null) and when it has no
        // handlers.
        if (handlers[eventName]?.isEmpty() != false) {
            return
        }

        handlers[eventName]?.remove(any.hashCode())
    }

    fun unregistAny(any: Any) {
        val targetHash = any.hashCode()
        // Removes the owner from every event and leaves any emptied inner maps in place, which
        // postEvent treats as having no handlers.
        for (item in handlers.values) {
            if (item.containsKey(targetHash)) {
                item.remove(targetHash)
            }
        }
    }
}
