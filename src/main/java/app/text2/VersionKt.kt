/*
 * Reports whether the device runs Android P (API 28) or newer by checking Build.VERSION.SDK_INT on
 * each call.
 */
package app.text2

import android.os.Build
import com.bx.soraka.trace.core.AppMethodBeat

object VersionUtils {

    init {
        AppMethodBeat.i(141496);
        AppMethodBeat.o(141496);
    }

    /**
     * 是否安卓P+版本
     */
    @JvmStatic
    fun isAndroidP(): Boolean {
        var bln = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
        return bln
    }
}
