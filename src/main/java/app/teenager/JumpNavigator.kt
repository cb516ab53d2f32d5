package app.teenager

import android.content.Context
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
            AppMethodBeat.o(14694)
            return
        }
        val jumpScheme = authComponent.jumpScheme
        if (jumpScheme != null) {
            ARouter.getInstance().build(jumpScheme).withFlags(335544320).greenChannel()
                .navigation(context)
        }
        AppMethodBeat.o(14694)
    }
}
