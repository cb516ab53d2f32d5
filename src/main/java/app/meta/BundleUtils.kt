/*
 * Reads values from a Bundle that may be null, falling back to a caller default.
 */
package app.meta

import android.os.Bundle
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.Serializable

object BundleUtils {
    init {
        AppMethodBeat.i(39304)
        AppMethodBeat.o(39304)
    }

    /**
     * Never returns null. With a null bundle, a missing key and a null default, for example
     * getString(null, "k"), the result is "".
     */
    @JvmOverloads
    @JvmStatic
    fun getString(bundle: Bundle?, key: String?, defaultValue: String? = null): String {
        val obj = PatchDispatcher.dispatch(arrayOf(bundle, key, defaultValue), null, true, 8565, 16)
        if (obj.isSupported) {
            return obj.result as String
        }
        AppMethodBeat.i(39243)
        var value = defaultValue
        if (null != bundle) {
            // Bundle.getString with a default returns that default for an absent key, so value
            // changes only when something non-null comes back.
            bundle.getString(key, defaultValue)?.let { value = it }
        }
        val result = value ?: ""
        AppMethodBeat.o(39243)
        return result
    }

    /**
     * Returns the serializable argument when the bundle is null or has nothing under key; unlike
     * getString, the result can be null.
     */
    @JvmOverloads
    @JvmStatic
    fun getSerializable(bundle: Bundle?, key: String?, serializable: Serializable?): Serializable? {
        val obj = PatchDispatcher.dispatch(arrayOf(bundle, key, serializable), null, true, 8565, 26)
        if (obj.isSupported) {
            return obj.result as Serializable?
        }
        AppMethodBeat.i(39261)
        var value = serializable
        if (null != bundle) {
            bundle.getSerializable(key)?.let { value = it }
        }
        AppMethodBeat.o(39261)
        return value
    }
}
