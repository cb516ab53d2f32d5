/*
 * Reports the device's supported ABIs as a list. It returns null below Lollipop or if reading
 * Build.SUPPORTED_ABIS throws.
 */
package app.meta

import android.os.Build
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

class AbiUtils {
    companion object {
        init {
            AppMethodBeat.i(39345)
            AppMethodBeat.o(39345)
        }

        @JvmStatic
        val supportedAbis: List<String>?
            get() {
                val obj = PatchDispatcher.dispatch(arrayOf(), this, false, 8568, 1)
                // A dispatcher result is returned as-is, cast to a nullable list.
                if (obj.isSupported) {
                    @Suppress("UNCHECKED_CAST")
                    return obj.result as List<String>?
                }
                AppMethodBeat.i(39329)
                // SUPPORTED_ABIS exists only from Lollipop on, so older levels return null without
                // touching it.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    AppMethodBeat.o(39329)
                    return null
                }
                try {
                    // Null entries are dropped, and a null array gives a null result rather than
                    // an empty list.
                    val abis = Build.SUPPORTED_ABIS?.toList()?.filterNotNull()
                    AppMethodBeat.o(39329)
                    return abis
                } catch (e: Throwable) {
                    AppMethodBeat.o(39329)
                    return null
                }
            }
    }
}
