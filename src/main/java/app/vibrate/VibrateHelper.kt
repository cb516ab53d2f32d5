/*
 * Vibrates the device once for durationMs milliseconds through the system Vibrator service, which
 * requires the VIBRATE permission.
 */
package app.vibrate

import android.content.Context
import android.os.Vibrator
import com.bx.soraka.trace.core.AppMethodBeat

/**
 * 震动辅助类
 */

object VibrateHelper {

    fun vibrate4(context: Context, durationMs: Long) {
        AppMethodBeat.i(58760)
        val vibrator: Vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(durationMs)
        AppMethodBeat.o(58760)
    }
}
