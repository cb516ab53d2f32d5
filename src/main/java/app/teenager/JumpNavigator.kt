/*
 * Opens the route named by the auth component's jumpScheme through ARouter, taking it from
 * TeenagerModeManager on each call.
 */
package app.teenager

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.bx.soraka.trace.core.AppMethodBeat

object JumpNavigator {
    init {
        AppMethodBeat.i(14697)
        AppMethodBeat.o(14697)
    }

    fun navigateToJumpScheme(context: Context) {
        AppMethodBeat.i(14694)
        val authComponent = TeenagerModeManager.getAuthComponent()
        // Nothing happens without an auth component, or when its jumpScheme is null.
        if (authComponent == null) {
            // The early return still calls AppMethodBeat.o with the same id as the i call above,
            // so each exit closes the trace.
            AppMethodBeat.o(14694)
            return
        }
        val jumpScheme = authComponent.jumpScheme
        if (jumpScheme != null) {
            // NEW_TASK lets a non-Activity context start the screen, and greenChannel makes
            // ARouter skip its interceptors.
            ARouter.getInstance().build(jumpScheme).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP).greenChannel()
                .navigation(context)
        }
        AppMethodBeat.o(14694)
    }
}
