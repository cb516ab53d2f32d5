/*
 * Keeps one shared key-value store: the companion's instance getter creates a single
 * GangUpStoreHelper on first access, and add, get and clear all work on a HashMap that is built
 * only the first time one of them reads it. All three methods are synchronized on that instance,
 * so writes, reads and clears from different threads never interleave.
 */
package com.zalvozo.songroom.helper

import com.bx.soraka.trace.core.AppMethodBeat
import java.util.HashMap

class GangUpStoreHelper {
    /**
     * Assigned in init rather than at declaration, so the HashMap is created only when add, get or
     * clear first reads map.
     */
    private val mapDelegate: Lazy<HashMap<String, Any>>

    private val map: HashMap<String, Any>
        get() {
            AppMethodBeat.i(33299)
            val value = mapDelegate.value
            AppMethodBeat.o(33299)
            return value
        }

    /**
     * Adding a key that is already present replaces its old value.
     */
    @Synchronized
    fun add(key: String, value: Any) {
        AppMethodBeat.i(33300)
        map[key] = value
        AppMethodBeat.o(33300)
    }

    /**
     * Returns null when the key was never added or was removed by clear.
     */
    @Synchronized
    fun get(key: String): Any? {
        AppMethodBeat.i(33303)
        val result = map[key]
        AppMethodBeat.o(33303)
        return result
    }

    @Synchronized
    fun clear() {
        AppMethodBeat.i(33306)
        map.clear()
        AppMethodBeat.o(33306)
    }

    companion object {
        /**
         * Key constant that callers can pass to add and get.
         */
        const val KEY_USER_KICKED: String = "userKicked"
        /**
         * SYNCHRONIZED mode means concurrent first reads of instance still build only one helper.
         */
        private val instanceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AppMethodBeat.i(33265)
            val helper = GangUpStoreHelper()
            AppMethodBeat.o(33265)
            helper
        }

        val instance: GangUpStoreHelper
            get() {
                AppMethodBeat.i(33274)
                val value = instanceDelegate.value
                AppMethodBeat.o(33274)
                return value
            }
    }

    init {
        AppMethodBeat.i(33308)
        mapDelegate = lazy(
            initializer = {
                AppMethodBeat.i(33285)
                val result = HashMap<String, Any>()
                AppMethodBeat.o(33285)
                return@lazy result
            },
        )
        AppMethodBeat.o(33308)
    }
}
