/*
 * Starts a one-shot device vibration of a given length through the system Vibrator service.
 */
package app.h52

import android.content.Context
import android.os.Vibrator
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object VibrateHelper {
    init {
        AppMethodBeat.i(90217)
        AppMethodBeat.o(90217)
    }

    /**
     * duration goes straight to Vibrator.vibrate(long), which takes milliseconds. A patch that
     * handles the call replaces the vibration entirely.
     */
    fun vibrate3(context: Context, duration :Long) {
        val patchDispatch = PatchDispatcher.dispatch(arrayOf(context, duration), this, false, 3443, 0)
        if (patchDispatch.isSupported) return
        AppMethodBeat.i(90215)
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(duration)
        AppMethodBeat.o(90215)
    }

}
