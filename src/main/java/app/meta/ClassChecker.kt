/*
 * Checks whether a class name can be loaded through the current thread's context class loader. In
 * debug environments, it turns a class that cannot be loaded into an exception.
 */
package app.meta

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

object ClassChecker {
    init {
        AppMethodBeat.i(39315)
        AppMethodBeat.o(39315)
    }

    /**
     * Returns the name unchanged so callers can use it inline. Outside debug it never loads the
     * class and never throws here; in debug a class that cannot be loaded raises
     * ClassNotFoundException.
     */
    fun checkClassExists(clazzFullName: String): String {
        val obj = PatchDispatcher.dispatch(arrayOf(clazzFullName), this, false, 8566, 0)
        if (obj.isSupported) {
            return obj.result as String
        }
        AppMethodBeat.i(39310)
        // 非调试环境直接返回
        if (!EnvironmentService.getInstance().isDebug()) {
            AppMethodBeat.o(39310)
            return clazzFullName
        }
        if (!isClassLoadable(clazzFullName)) {
            val exception = ClassNotFoundException("class not found: $clazzFullName")
            AppMethodBeat.o(39310)
            throw exception
        }
        AppMethodBeat.o(39310)
        return clazzFullName
    }

    fun isClassLoadable(clazzFullName: String): Boolean {
        val obj = PatchDispatcher.dispatch(arrayOf(clazzFullName), this, false, 8566, 1)
        if (obj.isSupported) {
            return obj.result as Boolean
        }
        AppMethodBeat.i(39313)
        try {
            // A null context class loader skips loadClass and yields false. Only
            // ClassNotFoundException is caught, so other loading errors propagate to the caller.
            val loadClass = Thread.currentThread().contextClassLoader?.loadClass(clazzFullName)
            AppMethodBeat.o(39313)
            return null != loadClass
        } catch (e: ClassNotFoundException) {
            AppMethodBeat.o(39313)
            return false
        }
    }
}
