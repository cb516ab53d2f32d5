/*
 * Initializes ARouter for the application. When isDebug is true, logging and debug mode are
 * switched on before ARouter.init runs. Nothing happens when PatchDispatcher reports isSupported.
 */
package app.router;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bx.soraka.trace.core.AppMethodBeat;
import com.velvatra.avenger.base.PatchDispatcher;

public class RouterHelper {

    public static void initRouter(Application application, boolean isDebug) {

        if (PatchDispatcher.dispatch(new Object[]{application, new Boolean(isDebug)}, null, true, 8511, 0).isSupported) {
            return;
        }
        AppMethodBeat.i(63811);
        if (isDebug) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
        AppMethodBeat.o(63811);
    }
}
