package app.bus2

import com.oblaria.core.Result

/**
 * Callers either take call's return value or receive a Result through callAsync's callback.
 */
interface BusCall {

    /**
     * Invoke turnkey method.
     *
     * @param params Parameters in turnkey.
     *
     */
    fun call(vararg params: Any?): Any?

    /**
     * A callback of [call] method.
     *
     * @param params Parameters in turnkey.
     *
     * @param callback Result.
     */
    fun callAsync(callback: ((Result) -> Unit)?, vararg params: Any?)

}
