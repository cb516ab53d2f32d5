/*
 * Reads one string from a private shared-preferences file through the environment service's
 * context. A supported dispatcher result is returned instead.
 */
package app.prefs2

import android.content.Context
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.environment.EnvironmentService

fun getPreferenceValue(): String {
    val patchResult = PatchDispatcher.dispatch(emptyArray<Any>(), null, true, 25, 0)
    return if (patchResult.isSupported) {
        patchResult.result as String
    } else {
        AppMethodBeat.i(1721)
        val d =
            EnvironmentService.getInstance().context.getSharedPreferences(
                "bixin_preference",
                Context.MODE_PRIVATE
            )
                .getString(
                    "f883726315a9a3f59d9e8d1049a43d9b",
                    ""
                )
        // getString may return null, so null becomes an empty string and the function never
        // returns null.
        val replace: String = d ?: "";
        AppMethodBeat.o(1721)
        replace
    }
}
