/*
 * Writes one log line to two sinks: the optional NetworkMonitor.logListener and the Logan client.
 * Every line is tagged with the identity hash of the logging object, so lines from one instance
 * can be grouped.
 */
package app.log2

import app.logan.LoganManager
import app.network.NetworkMonitor
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

/**
 * 全局日志
 */
object MercuryLogger {

    init {
        AppMethodBeat.i(39714)
        AppMethodBeat.o(39714)
    }

    /**
     * 输出日志
     *
     * @param instance 输出日志的实例
     * @param priority 日志级别
     * @param log 日志信息
     */
    fun log(instance: Any, priority: Int, log: String) {
        val patchResult = PatchDispatcher.dispatch(arrayOf(instance, priority, log), this, false, 8187, 0)
        if (patchResult.isSupported) {
            return
        }
        AppMethodBeat.i(39713)
        val hashCode = System.identityHashCode(instance)
        val mercuryLogger = NetworkMonitor.logListener
        // Skipped when no listener is set; unlike the Logan call below, anything thrown here
        // reaches the caller.
        mercuryLogger?.invoke(priority, "Mercury@$hashCode: $log")
        try {
            LoganManager.logClient("Mercury@$hashCode: $log", 7)
        } catch (e: Exception) {
            e.printStackTrace()
        } catch (e: Error) {
            e.printStackTrace()
        }
        AppMethodBeat.o(39713)
    }
}
