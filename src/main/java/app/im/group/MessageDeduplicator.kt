/*
 * Remembers the messages it has already passed, so each one gets through only once. filterNew and
 * filterNewMessages add to a shared set and keep only the items the set did not already hold.
 * remove and removeAll take messages out of the set so they can pass again. Whether two messages
 * count as the same depends on the equality that IMMessageBase defines.
 */
package app.im.group

import com.bx.baseim.msg.IMMessageBase
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult

class MessageDeduplicator {
    private val seenMessages: MutableSet<IMMessageBase>

    init {
        AppMethodBeat.i(160036)
        seenMessages = mutableSetOf()
        AppMethodBeat.o(160036)
    }

    fun filterNew(imMessageBase: IMMessageBase): IMMessageBase? {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(imMessageBase), this, false, 1137, 1)
        if (patchResult.isSupported) {
            return patchResult.result as IMMessageBase?
        }
        AppMethodBeat.i(160031)
        // add returns false for a message already in the set, so a repeat yields null.
        val x = if (!seenMessages.add(imMessageBase)) {
            null
        } else {
            imMessageBase
        }

        AppMethodBeat.o(160031)
        return x
    }

    fun filterNewMessages(list: List<IMMessageBase>): List<IMMessageBase> {
        val patchResult: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 1137, 0)
        if (patchResult.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return patchResult.result as List<IMMessageBase>
        }
        AppMethodBeat.i(160030)
        val finalList = mutableListOf<IMMessageBase>()
        // Duplicates within the same list are dropped too: for [a, b, a] with nothing seen yet,
        // the result is [a, b] and the set gains a and b.
        list.forEach {
            if (seenMessages.add(it)) {
                finalList.add(it)
            }
        }
        AppMethodBeat.o(160030)

        return finalList
    }

    fun removeAll(list: List<IMMessageBase>) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(list), this, false, 1137, 2).isSupported) {
            return
        }
        AppMethodBeat.i(160033)

        list.forEach {
            // Removing a message that was never added leaves the set unchanged.
            seenMessages.remove(it)
        }
        AppMethodBeat.o(160033)

    }


    fun remove(message: IMMessageBase) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(message), this, false, 1137, 3).isSupported) {
            return
        }
        AppMethodBeat.i(160035)
        seenMessages.remove(message)
        AppMethodBeat.o(160035)

    }
}
