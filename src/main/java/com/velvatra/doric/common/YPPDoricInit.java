/*
 * Process-wide holder, created eagerly in a static initializer, for a factory of loading and error
 * views. getInstance always returns that one instance. The creator stays null until
 * setDefaultStatusViewCreator is called, so readers get null before then.
 */
package com.velvatra.doric.common;

import android.content.Context;
import android.view.View;

import com.bx.soraka.trace.core.AppMethodBeat;

public class YPPDoricInit {

    private static YPPDoricInit instance;

    static {
        AppMethodBeat.i(122899);
        instance = new YPPDoricInit();
        AppMethodBeat.o(122899);
    }

    public static YPPDoricInit getInstance() {
        return instance;
    }

    private DefaultStatusViewCreator defaultStatusViewCreator;

    public DefaultStatusViewCreator getDefaultStatusViewCreator() {
        return defaultStatusViewCreator;
    }

    public void setDefaultStatusViewCreator(DefaultStatusViewCreator defaultStatusViewCreator) {
        this.defaultStatusViewCreator = defaultStatusViewCreator;
    }

    /**
     * Supplies a loading view and an error view for a given Android context.
     */
    public interface DefaultStatusViewCreator {
        View createLoadingView(Context context);

        View createErrorView(Context context);
    }
}
