/*
 * Sets up the app router at startup, passing whether the build runs in debug mode; asyncInit does
 * nothing.
 */
package app.startup;

import android.app.Application;

import util.DebugChecker;

import app.router.RouterHelper;

import com.bx.soraka.trace.core.AppMethodBeat;

import moduleinit.BaseModuleInit;

/**
 * Type: RouterInitializer
 * Desc: 初始化路由组件
 */
public class RouterInitializer extends BaseModuleInit {
    @Override
    public void init(Application context) {
        AppMethodBeat.i(2);
        // Any Throwable from router setup is printed and swallowed so the rest of startup still
        // runs.
        try {
            RouterHelper.initRouter(context, DebugChecker.isDebugMode());
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
        AppMethodBeat.o(2);
    }

    @Override
    public String tag() {
        return "YppRouter";
    }

    @Override
    public void asyncInit(Application context) {

    }
}
