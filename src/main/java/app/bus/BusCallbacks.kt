/*
 * Delivers results to callbacks kept in WalletBusTrunk.INSTANCE.callbacks by posting runnables to
 * its mainThreadHandler, so each callback runs on that handler's thread, not the caller's. Each
 * public method and each run first calls PatchDispatcher.dispatch and returns at once when the
 * result isSupported. Otherwise the body runs between AppMethodBeat.i and AppMethodBeat.o calls
 * that share a number. dispatchResult and postCancelResult look up the callback by key when they
 * are called, and the key is removed once the posted runnable has run. postSubCodeResult takes the
 * callback directly and leaves the map untouched.
 */
package app.bus

import com.oblaria.core.Result
import com.bx.basewallet.bus.WalletBusTrunk
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object BusCallbacks {

    /**
     * Calls the captured callback with Result(1), then removes the key from the map; a null
     * callback is skipped, but the key is still removed.
     */
    private class CancelRunnable(

            private val callback: Function1<Result, Unit>?,

            private val key: String?
    ) : Runnable {

        @Override
        override fun run() {
            if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2697, 0).isSupported) {
                return
            }
            AppMethodBeat.i(111086)
            val callback = callback
            if (callback != null) callback(Result(1))
            BusCallbacks.removeCallback(key)
            AppMethodBeat.o(111086)
        }

    }

    /**
     * Passes the callback a Result(2) carrying subCode; for example, subCode 5 gives a Result(2)
     * whose subCode is 5. It never touches the callback map.
     */
    private class SubCodeRunnable(

            private val subCode: Int,

            private val callback: Function1<Result, Unit>?
    ) : Runnable {

        @Override
        override fun run() {
            if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2695, 0).isSupported) {
                return
            }
            AppMethodBeat.i(111084)
            val result = Result(2)
            result.subCode = subCode
            val callback = callback
            if (callback != null) callback(result)
            AppMethodBeat.o(111084)
        }

    }
    init {
        AppMethodBeat.i(111094)
        AppMethodBeat.o(111094)
    }

    @JvmStatic
    fun dispatchResult(key: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(key), null, true, 2698, 3).isSupported) {
            return
        }
        AppMethodBeat.i(111091)
        val trunk = WalletBusTrunk.INSTANCE
        // The lookup happens now, not when the runnable runs. A callback stored under the key in
        // between is therefore not invoked, yet removeCallback below still removes it.
        val callbacks = trunk.callbacks[key]
        trunk.mainThreadHandler.post(object : Runnable {
            @Override
            override fun run() {
                if (PatchDispatcher.dispatch(arrayOf<Any>(), this, false, 2694, 0).isSupported) {
                    return
                }
                AppMethodBeat.i(111083)
                callbacks?.invoke(Result(3))
                BusCallbacks.removeCallback(key)
                AppMethodBeat.o(111083)
            }

        })
        AppMethodBeat.o(111091)

    }

    fun postSubCodeResult(callback: Function1<Result, Unit>?, subCode: Int) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(callback, subCode), this, false, 2698, 1).isSupported) {
            return
        }
        AppMethodBeat.i(111088)
        WalletBusTrunk.INSTANCE.mainThreadHandler.post(SubCodeRunnable(subCode, callback))
        AppMethodBeat.o(111088)
    }

    fun postCancelResult(key: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(key), this, false, 2698, 0).isSupported) {
            return
        }
        AppMethodBeat.i(111087)
        val trunk = WalletBusTrunk.INSTANCE
        val callback = trunk.callbacks[key]
        trunk.mainThreadHandler.post(CancelRunnable(callback, key))
        AppMethodBeat.o(111087)

    }

    fun removeCallback(key: String?) {
        if (PatchDispatcher.dispatch(arrayOf<Any?>(key), this, false, 2698, 4).isSupported) {
            return
        }
        AppMethodBeat.i(111092)
        WalletBusTrunk.INSTANCE.callbacks.remove(key)
        AppMethodBeat.o(111092)
    }
}
